package app.participant.ui;

/**
 * Restart block for LogoMark; changed carries the change bits and mask the default-argument mask.
 */
public final class ModifierContent implements u3.e_2 {
    public final float width;
    public final Y.q_2 modifier;
    public final boolean enabled;
    public final int changed;
    public final int mask;

    public ModifierContent(float width, Y.q_2 modifier, boolean enabled, int changed, int mask) {
        this.width = width;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.mask = mask;
    }

    @Override public Object invoke(Object o, Object o2) {
        M.n_2 c = (M.n_2) o;
        ((Integer) o2).intValue();
        // mask goes through untouched; only changed gets bit 0 forced.
        DailyLoginScreensKt.LogoMark(width, modifier, enabled, c, M.e_2.c0(changed | 1), mask);
        return h3.G.a;
    }
}
