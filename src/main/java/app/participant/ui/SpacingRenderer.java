/*
 * Stores a ratio, a composable content lambda and flags, and on each invoke passes them with the
 * given composer to NewsComposables.aspectRatioBox.
 */
package app.participant.ui;

/**
 * Replays an aspectRatioBox call with the captured ratio and content.
 */
public final class SpacingRenderer implements kotlin.jvm.functions.Function2 {
    public final float ratio;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's changed value is unboxed and discarded in favour of the stored flags, which
        // have bit 0 ORed in first.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // content is passed as a plain Function2, the two-argument form that aspectRatioBox takes
        // here.
        NewsComposables.aspectRatioBox(this.ratio, (kotlin.jvm.functions.Function2) this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }

    public SpacingRenderer(float ratio, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        this.ratio = ratio;
        this.content = content;
        this.flags = flags;
    }
}
