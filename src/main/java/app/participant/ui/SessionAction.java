/*
 * Restart lambda for the link text. It rebuilds the flags from the stored mask with the low bit
 * set and passes them along with the composer.
 */
package app.participant.ui;

/**
 * Re-invokes the link text composable with the captured text, the color, the click callback and
 * the modifier.
 */
public final class SessionAction implements kotlin.jvm.functions.Function2 {
    public final String text;
    /**
     * Color kept as a raw long and forwarded unchanged.
     */
    public final long color;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public SessionAction(String text, long color, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.text = text;
        this.color = color;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * A changedArg that is not an Integer fails its cast before LinkText is called.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String text = this.text;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        androidx.compose.ui.Modifier modifier = this.modifier;
        SignUpScreens.LinkText(text, this.color, onClick, modifier, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
