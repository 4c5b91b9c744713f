/*
 * Replays one of five composables that each take only an onClick callback: an intro screen, a
 * got-it button, an add button, a read button and a privacy screen. mode picks the target. The
 * stored changed word, with its low bit set, goes through updateChangedFlags and on to the target,
 * while the Integer passed to invoke is only dereferenced.
 */
package app.participant.ui;

public final class NavigationAction2 implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    /**
     * The parameter order is changed, mode, onClick, which differs from the field order.
     */
    public NavigationAction2(int changed, int mode, kotlin.jvm.functions.Function0 onClick) {
        this.mode = mode;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Modes 0 to 3 have fixed targets. Mode 4 and every other value, including negatives, fall
        // through to privacyScreen.
        switch (mode) {
            case 0:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IntroScreenKt.IntroScreen(this.onClick, composer, flags);
                return unit;
            case 1:
                boxedChanged.getClass();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuScreensKt.GotItButton(this.onClick, (androidx.compose.runtime.Composer) composer, flags);
                return unit;
            case 2:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DailyLoginScreensKt.AddButton(this.onClick, composer, flags);
                return unit;
            case 3:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // readButton is reached through the NewsComposables singleton instance rather than
                // through a static call.
                NewsComposables.INSTANCE.readButton(this.onClick, composer, flags);
                return unit;
            default:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PrivacyContent.privacyScreen(this.onClick, composer, flags);
                return unit;
        }
    }
}
