package app.participant.ui;

/**
 * Repeats one of five single-callback composables. Mode 0 is IntroScreen, 1 GotItButton, 2
 * AddButton, 3 readButton, and any other value privacyScreen.
 */
public final class NavigationAction2 implements functions.ComposableSlot {
    public final int mode;
    public final functions.Function0 onClick;
    public final int changed;

    public NavigationAction2(int changed, int mode, functions.Function0 onClick) {
        this.mode = mode;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        int mode = this.mode;
        runtime.Composer composer = (runtime.Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        core.Unit unit = core.Unit.INSTANCE;
        // Every branch sets bit 0 on the stored flags and passes only onClick on. The incoming
        // changedArg value is ignored, but a null one still throws when unboxed.
        switch (mode) {
            case 0:
                boxedChanged.intValue();
                flags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
                IntroScreenKt.IntroScreen(this.onClick, composer, flags);
                return unit;
            case 1:
                boxedChanged.getClass();
                flags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
                MenuScreensKt.GotItButton(this.onClick, (runtime.Composer) composer, flags);
                return unit;
            case 2:
                boxedChanged.intValue();
                flags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
                DailyLoginScreensKt.AddButton(this.onClick, composer, flags);
                return unit;
            case 3:
                boxedChanged.intValue();
                flags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
                NewsComposables.readButton(this.onClick, composer, flags);
                return unit;
            default:
                boxedChanged.intValue();
                flags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
                PrivacyContent.privacyScreen(this.onClick, composer, flags);
                return unit;
        }
    }
}
