package app.participant.ui;

/**
 * Repeats ProgressBar with the captured color, alignment, offsetY and dotAlpha. Values pass through
 * unchecked, so any limit on dotAlpha is left to ProgressBar.
 */
public final class TimedAction implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final androidx.compose.ui.Alignment alignment;
    public final float offsetY;
    public final float dotAlpha;
    public final int changed;

    public TimedAction(long color, androidx.compose.ui.Alignment alignment, float offsetY, float dotAlpha, int changed) {
        this.color = color;
        this.alignment = alignment;
        this.offsetY = offsetY;
        this.dotAlpha = dotAlpha;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IntroScreenKt.ProgressBar(this.color, this.alignment, this.offsetY, this.dotAlpha, (androidx.compose.runtime.Composer) composerArg, flags);
        return kotlin.Unit.INSTANCE;
    }
}
