/*
 * Restart lambda that calls SignUpScreens.InfoCard again with the captured modifier, enabled flag,
 * title, subtitle, icon, action label and click callback.
 */
package app.participant.ui;

public final class ContentAction implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String actionLabel;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * On each invoke a copy gets its low bit ORed in before updateChangedFlags; the field is not
     * changed.
     */
    public final int changed;
    /**
     * Passed to InfoCard unchanged as the last argument, unlike changed, which is rewritten into
     * flags first.
     */
    public final int defaults;

    public ContentAction(androidx.compose.ui.Modifier modifier, boolean enabled, String title, String subtitle, androidx.compose.ui.graphics.vector.ImageVector icon, String actionLabel, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.actionLabel = actionLabel;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * InfoCard takes the composer and flags before the defaults value, so the argument order
     * differs from the field order. A changedArg that is not an Integer fails its cast first.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        androidx.compose.ui.graphics.vector.ImageVector icon = this.icon;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        int defaults = this.defaults;
        SignUpScreens.InfoCard(this.modifier, this.enabled, title, subtitle, icon, this.actionLabel, onClick, composer, flags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
