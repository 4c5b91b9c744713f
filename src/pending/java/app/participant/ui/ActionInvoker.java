/*
 * Restart lambda that calls one of four composables with the captured modifier, chosen by variant:
 * 0 is ProofColumn, 1 is ScreenBody, 2 is Spacer and any other value is drawDivider. Each one
 * receives the composer and the stored mask with its low bit set, passed through M.e_2.c0.
 */
package app.participant.ui;

public final class ActionInvoker implements u3.e_2 {
    public final int variant;
    public final Y.q_2 modifier;
    public final int changed;

    public ActionInvoker(Y.q_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * A changedArg that is not an Integer fails its cast before any composable runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        M.n_2 composer = (M.n_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = this.changed;
        Y.q_2 modifier = this.modifier;
        switch (variant) {
            case 0:
                DailyLoginScreensKt.ProofColumn(modifier, composer, M.e_2.c0(changed | 1));
                break;
            case 1:
                DailyLoginScreensKt.ScreenBody(modifier, composer, M.e_2.c0(changed | 1));
                break;
            case 2:
                UiUtilsKt.Spacer(modifier, composer, M.e_2.c0(changed | 1));
                break;
            default:
                NewsComposables.drawDivider(modifier, composer, M.e_2.c0(changed | 1));
                break;
        }
        return h3.G.a;
    }
}
