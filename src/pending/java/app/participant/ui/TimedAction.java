package app.participant.ui;

/**
 * Repeats ProgressBar with the captured color, brush, progress and height. Values pass through
 * unchecked, so any limit on progress is left to ProgressBar.
 */
public final class TimedAction implements functions.ComposableSlot {
    public final long color;
    public final ui.Brush brush;
    public final float progress;
    public final float height;
    public final int changed;

    public TimedAction(long color, ui.Brush brush, float progress, float height, int changed) {
        this.color = color;
        this.brush = brush;
        this.progress = progress;
        this.height = height;
        this.changed = changed;
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        int flags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
        IntroScreenKt.ProgressBar(this.color, this.brush, this.progress, this.height, (runtime.Composer) composerArg, flags);
        return core.Unit.INSTANCE;
    }
}
