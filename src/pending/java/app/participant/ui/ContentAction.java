package app.participant.ui;

/**
 * Re-invokes the info card composable with all captured arguments. The defaults mask is forwarded
 * unchanged, so parameters left at their defaults keep their defaults on recomposition.
 */
public final class ContentAction implements u3.e_2 {
    public final Y.q_2 modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final l0.f_2 icon;
    public final String actionLabel;
    public final u3.a_2 onClick;
    public final int changed;
    public final int defaults;

    public ContentAction(Y.q_2 modifier, boolean enabled, String title, String subtitle, l0.f_2 icon, String actionLabel, u3.a_2 onClick, int changed, int defaults) {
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

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.n_2 composer = (M.n_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the changed flags; the defaults mask is left as it was.
        int flags = M.e_2.c0(this.changed | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        l0.f_2 icon = this.icon;
        u3.a_2 onClick = this.onClick;
        int defaults = this.defaults;
        SignUpScreens.InfoCard(this.modifier, this.enabled, title, subtitle, icon, this.actionLabel, onClick, composer, flags, defaults);
        return h3.G.a;
    }
}
