package app.participant.ui;

/**
 * Restart block for lotteryScreen: it re-invokes the composable with the same captured arguments
 * when the composer asks to recompose this scope.
 */
public final class ContentLambda implements u3.e_2 {
    public final DashboardViewModel viewModel;
    public final int itemIndex;
    public final u3.a_2 onPrimary;
    public final u3.a_2 onSecondary;
    public final int flags;
    public final int mask;

    public ContentLambda(DashboardViewModel viewModel, int itemIndex, u3.a_2 onPrimary, u3.a_2 onSecondary, int flags, int mask) {
        this.viewModel = viewModel;
        this.itemIndex = itemIndex;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
        this.mask = mask;
    }

    @Override public Object invoke(Object o, Object o2) {
        M.n_2 c = (M.n_2) o;
        ((Integer) o2).intValue();
        // OR-ing 1 into flags before c0 marks the call as forced, so the recomposition is not
        // skipped on unchanged arguments.
        LotteryUiKt.lotteryScreen(viewModel, itemIndex, onPrimary, onSecondary, c, M.e_2.c0(flags | 1), mask);
        return h3.G.a;
    }
}
