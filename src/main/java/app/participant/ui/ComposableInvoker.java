/*
 * Re-invokes LotteryUiKt.balanceSummary with three captured ints on the given Composer, ignoring
 * the second argument. The fourth int, with bit 0 set and passed through updateChangedFlags,
 * serves as the change mask; for example, 4 becomes 5.
 */
package app.participant.ui;

public final class ComposableInvoker implements kotlin.jvm.functions.Function2 {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public ComposableInvoker(int first, int second, int third, int fourth) { this.first = first; this.second = second; this.third = third; this.fourth = fourth; }

    @Override public Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        LotteryUiKt.balanceSummary(first, second, third, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(fourth | 1));
        return kotlin.Unit.INSTANCE;
    }
}
