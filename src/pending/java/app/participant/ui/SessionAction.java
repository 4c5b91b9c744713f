package app.participant.ui;

/**
 * Re-invokes the link text composable with the captured text, a long value, the click callback and
 * the modifier.
 */
public final class SessionAction implements u3.e_2 {
    public final String text;
    public final long value;
    public final u3.a_2 onClick;
    public final Y.q_2 modifier;
    public final int changed;

    public SessionAction(String text, long value, u3.a_2 onClick, Y.q_2 modifier, int changed) {
        this.text = text;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.n_2 composer = (M.n_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored changed flags before recomposing, as in the other
        // re-invokers.
        int flags = M.e_2.c0(this.changed | 1);
        String text = this.text;
        u3.a_2 onClick = this.onClick;
        Y.q_2 modifier = this.modifier;
        SignUpScreens.LinkText(text, this.value, onClick, modifier, composer, flags);
        return h3.G.a;
    }
}
