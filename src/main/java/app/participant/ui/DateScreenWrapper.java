/*
 * Restartable call for the statLine composable. It keeps the label, value, color and changed flags
 * from the original call, so the runtime can invoke it again with a new Composer and redraw that
 * one line with the same arguments.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Recomposition lambda that calls statLine again with the captured label, value and color.
 */
public final class DateScreenWrapper implements Function2 {
    /**
     * Flags captured from the first call. invoke sets their lowest bit and normalises them with
     * updateChangedFlags before passing them back, so for example 4 goes in as 5.
     */
    public final int $$changed;
    public final String label;
    public final String value;
    public final long color;

    public DateScreenWrapper(String label, String value, long color, int changed) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LotteryUiKt.statLine(this.label, this.value, this.color, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
