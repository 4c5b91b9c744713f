/*
 * A composable slot that calls NewsComposables.linkifiedText again with the query and four long
 * values captured at construction, kept in constructor order. The Composer comes from the first
 * argument. The changed value passed down is the stored one with bit 1 set, run through
 * ComposeRuntime.updateChangedFlags.
 */
package app.participant.ui;

import app.compose.ComposeRuntime;
import app.compose.Composer;
import app.core.Unit;
import app.functions.ComposableSlot;

public final class NewsLoadRunner implements ComposableSlot {
    public final long $end;
    public final long $limit;
    public final long $offset;
    public final String $query;
    public final long $start;
    public final int $$changed;

    public NewsLoadRunner(String str, long j, long j2, long j3, long j4, int i) {
        this.$query = str;
        this.$offset = j;
        this.$limit = j2;
        this.$start = j3;
        this.$end = j4;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $composer1 = ComposeRuntime.updateChangedFlags(this.$$changed | 1);
        NewsComposables.linkifiedText(this.$query, this.$offset, this.$limit, this.$start, this.$end, composer, $composer1);
        return Unit.INSTANCE;
    }
}
