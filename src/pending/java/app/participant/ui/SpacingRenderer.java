package app.participant.ui;

/**
 * Replays an aspectRatioBox call with the captured size and content; the field called style
 * carries the composable content.
 */
public final class SpacingRenderer implements u3.ComposableSlot {
    public final float size;
    public final U.ComposableLambda style;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.Composer composer = (M.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are ORed with 1 before being passed down.
        int changed = M.ComposeFlags.updateChangedFlags(this.flags | 1);
        float size = this.size;
        U.ComposableLambda composableLambda = this.style;
        NewsComposables.aspectRatioBox(size, composableLambda, composer, changed);
        return h3.Unit.INSTANCE;
    }

    public SpacingRenderer(float size, U.ComposableLambda composableLambda, int flags) {
        this.size = size;
        this.style = composableLambda;
        this.flags = flags;
    }
}
