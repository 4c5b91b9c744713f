package app.participant.ui;

/**
 * mode picks the composable and item's type. 0 SubmitButton, 1 SuccessScreen and 2
 * ReferralLinkCard take a String item. Any other value uses NavItemRow with a CabinetPanel item,
 * and the wrong type fails at invoke.
 */
public final class DialogAction implements functions.ComposableSlot {
    public final int mode;
    public final Object item;
    public final boolean enabled;
    public final boolean highlighted;
    public final functions.Function0 onClick;
    public final int changed;

    public DialogAction(Object item, boolean enabled, boolean highlighted, functions.Function0 onClick, int changed, int mode) {
        this.mode = mode;
        this.item = item;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Mode 2 shortcut. Its parameters take onClick before highlighted, unlike the mode 0 shortcut,
     * though both set the same fields.
     */
    public DialogAction(String item, boolean enabled, functions.Function0 onClick, boolean highlighted, int changed) {
        this.mode = 2;
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    /**
     * Mode 0 shortcut. Mode 1 and the NavItemRow branch are reachable only through the general
     * constructor.
     */
    public DialogAction(boolean enabled, boolean highlighted, String item, functions.Function0 onClick, int changed) {
        this.mode = 0;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        runtime.Composer composer = (runtime.Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        core.Unit unit = core.Unit.INSTANCE;
        boolean enabled = this.enabled;
        boolean highlighted = this.highlighted;
        functions.Function0 onClick = this.onClick;
        switch (mode) {
            // The first three composables take flags and composer first, then item, onClick,
            // enabled, highlighted. NavItemRow puts the booleans before onClick and the flags
            // last, so the orders differ.
            case 0:
                boxedChanged.intValue();
                int submitFlags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
                SignUpScreens.SubmitButton(submitFlags, (runtime.Composer) composer, (String) this.item, onClick, enabled, highlighted);
                return unit;
            case 1:
                boxedChanged.intValue();
                int successFlags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
                SignUpScreens.SuccessScreen(successFlags, (runtime.Composer) composer, (String) this.item, onClick, enabled, highlighted);
                return unit;
            case 2:
                boxedChanged.getClass();
                int referralFlags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
                CabinetScreens.ReferralLinkCard(referralFlags, (runtime.Composer) composer, (String) this.item, onClick, enabled, highlighted);
                return unit;
            default:
                boxedChanged.getClass();
                int navFlags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
                MenuScreensKt.NavItemRow((CabinetPanel) this.item, enabled, highlighted, onClick, (runtime.Composer) composer, navFlags);
                return unit;
        }
    }
}
