package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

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
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LotteryUiKt.statLine(this.title, this.text, this.time, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
