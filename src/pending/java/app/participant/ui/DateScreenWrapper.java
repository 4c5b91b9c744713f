package app.participant.ui;

import core.Unit;
import functions.Function2;
import runtime.ComposeFlags;
import runtime.Composer;

/**
 * Recomposition lambda that calls statLine again with the captured title, text and time.
 */
public final class DateScreenWrapper implements Function2 {
    public final int $$changed;
    public final String title;
    public final String text;
    public final long time;

    public DateScreenWrapper(String title, String text, long time, int changed) {
        this.title = title;
        this.text = text;
        this.time = time;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        int updatedFlags = ComposeFlags.updateChangedFlags(this.$$changed | 1);
        LotteryUiKt.statLine(this.title, this.text, this.time, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
