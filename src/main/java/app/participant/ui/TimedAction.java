package app.participant.ui;

/**
 * Repeats ProgressBar with the captured color, brush, progress and height. Values pass through
 * unchecked, so any limit on progress is left to ProgressBar.
 */
public final class TimedAction implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final androidx.compose.ui.Alignment brush;
    public final float progress;
    public final float height;
    public final int changed;

    public TimedAction(long color, androidx.compose.ui.Alignment brush, float progress, float height, int changed) {
        this.color = color;
        this.brush = brush;
        this.progress = progress;
        this.height = height;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IntroScreenKt.ProgressBar(this.color, this.brush, this.progress, this.height, (androidx.compose.runtime.Composer) composerArg, flags);
        return kotlin.Unit.INSTANCE;
    }
}
