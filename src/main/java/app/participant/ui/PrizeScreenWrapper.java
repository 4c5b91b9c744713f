/*
 * Restartable call for the prizeItem composable. It holds every argument of one prize row,
 * including the balance, the current and previous requests, the reserved and suspended flags and
 * both callbacks, so the runtime can redraw that row alone with identical inputs. invoke passes
 * them back in the original order with the captured changed flags, the lowest bit set.
 */
package app.participant.ui;

import cg.avenir.participant.data.PrizeRequest;
import cg.avenir.participant.data.PrizeRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PrizeScreenWrapper implements Function2 {
    public final PrizeRow row;
    public final String imageUrl;
    public final int balance;
    public final PrizeRequest request;
    public final PrizeRequest previousRequest;
    public final boolean isReserved;
    public final boolean suspended;
    public final Function0 onClick;
    public final Function1 onDismiss;
    /**
     * Changed flags from the first composition. The Integer given to invoke is unboxed but not
     * used, so only this captured value reaches prizeItem; for example, 8 is sent as 9.
     */
    public final int $$changed;

    public PrizeScreenWrapper(PrizeRow row, String imageUrl, int balance, PrizeRequest request, PrizeRequest previousRequest, boolean isReserved, boolean suspended, Function0 onClick, Function1 onDismiss,
            int changed) {
        this.row = row;
        this.imageUrl = imageUrl;
        this.balance = balance;
        this.request = request;
        this.previousRequest = previousRequest;
        this.isReserved = isReserved;
        this.suspended = suspended;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LotteryUiKt.prizeItem(this.row, this.imageUrl, this.balance, this.request, this.previousRequest, this.isReserved, this.suspended, this.onClick, this.onDismiss, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
