package app.participant.ui;

/**
 * Replays an aspectRatioBox call with the captured size and content; the field called style
 * carries the composable content.
 */
public final class SpacingRenderer implements kotlin.jvm.functions.Function2 {
    public final float size;
    public final androidx.compose.runtime.internal.ComposableLambda style;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are ORed with 1 before being passed down.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        float size = this.size;
        androidx.compose.runtime.internal.ComposableLambda composableLambda = this.style;
        NewsComposables.aspectRatioBox(size, (kotlin.jvm.functions.Function2) composableLambda, composer, changed);
        return kotlin.Unit.INSTANCE;
    }

    public SpacingRenderer(float size, androidx.compose.runtime.internal.ComposableLambda composableLambda, int flags) {
        this.size = size;
        this.style = composableLambda;
        this.flags = flags;
    }
}
