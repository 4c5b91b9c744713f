package app.participant.ui;

import cg.avenir.participant.data.PrizeRequest;
import cg.avenir.participant.data.PrizeRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Recomposition lambda that calls prizeItem again with the same captured arguments.
 */
public final class PrizeScreenWrapper implements Function2 {
    public final PrizeRow row;
    public final String label;
    public final int count;
    public final PrizeRequest request;
    public final PrizeRequest currentRequest;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final int $$changed;

    public PrizeScreenWrapper(PrizeRow row, String label, int count, PrizeRequest request, PrizeRequest currentRequest, boolean enabled, boolean loading, Function0 onClick, Function1 onSelect,
            int changed) {
        this.row = row;
        this.label = label;
        this.count = count;
        this.request = request;
        this.currentRequest = currentRequest;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The low bit is set before updating flags, marking the call as forced.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LotteryUiKt.prizeItem(this.row, this.label, this.count, this.request, this.currentRequest, this.enabled, this.loading, this.onClick, this.onSelect, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
