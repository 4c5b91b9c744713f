/*
 * Re-invokes LotteryUiKt.lotteryScreen with the captured view model, item index and two callbacks
 * on the supplied Composer, ignoring the second argument and returning Unit.
 */
package app.participant.ui;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final DashboardViewModel viewModel;
    public final int itemIndex;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;
    /**
     * Change mask; bit 0 is set before updateChangedFlags, so 4 becomes 5.
     */
    public final int flags;
    /**
     * Passed to lotteryScreen unchanged as its last argument, unlike flags, which is adjusted
     * first.
     */
    public final int mask;

    public ContentLambda(DashboardViewModel viewModel, int itemIndex, kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, int flags, int mask) {
        this.viewModel = viewModel;
        this.itemIndex = itemIndex;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
        this.mask = mask;
    }

    @Override public Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        LotteryUiKt.lotteryScreen(viewModel, itemIndex, onPrimary, onSecondary, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), mask);
        return kotlin.Unit.INSTANCE;
    }
}
