/*
 * Stores a slot number, a callback and Compose flags, and when invoked with a composer redraws the
 * home screen's notification bell from them.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotLambda implements Function2 {
    public final int slot;
    public final Function0 onAction;
    public final int flags;

    public SlotLambda(int slot, int flags, Function0 onAction) {
        this.slot = slot;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        ((Integer) p2).intValue();
        // The passed integer is only type-checked; the bell gets the stored flags OR 1, so 0
        // becomes 1.
        HomeScreenKt.NotificationBell(this.slot, this.onAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
