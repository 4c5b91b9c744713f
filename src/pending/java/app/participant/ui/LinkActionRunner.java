package app.participant.ui;

/**
 * Re-invokes the input field composable with every captured argument. The defaults mask is passed
 * through as is, so parameters left at their defaults stay defaulted on recomposition.
 */
public final class LinkActionRunner implements u3.e_2 {
    public final String value;
    public final u3.c_2 onValueChange;
    public final String label;
    public final A.x0_2 keyboard;
    public final String placeholder;
    public final String hint;
    public final l0.f_2 icon;
    public final L0.H textStyle;
    public final u3.e_2 trailing;
    public final int changed;
    public final int defaults;

    public LinkActionRunner(String value, u3.c_2 onValueChange, String label, A.x0_2 keyboard, String placeholder, String hint, l0.f_2 icon, L0.H textStyle, u3.e_2 trailing, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.keyboard = keyboard;
        this.placeholder = placeholder;
        this.hint = hint;
        this.icon = icon;
        this.textStyle = textStyle;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.n_2 composer = (M.n_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the changed flags, while defaults is forwarded unmodified.
        int flags = M.e_2.c0(this.changed | 1);
        String label = this.label;
        A.x0_2 keyboard = this.keyboard;
        u3.e_2 trailing = this.trailing;
        int defaults = this.defaults;
        SignUpScreens.InputField(this.value, this.onValueChange, label, keyboard, this.placeholder, this.hint, this.icon, this.textStyle, trailing, composer, flags, defaults);
        return h3.G.a;
    }
}
