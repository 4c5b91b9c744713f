/*
 * Replays one of four composables from captured values: a submit button, a success screen, a share
 * panel or a navigation row. All four take the same enabled and highlighted flags and an onClick
 * callback. The item is cast to String, or to CabinetPanel in the default branch. mode chooses the
 * target, and each branch forwards the stored changed word, not the Integer passed to invoke.
 */
package app.participant.ui;

public final class DialogAction implements kotlin.jvm.functions.Function2 {
    public final int mode;
    /**
     * Untyped because modes 0 to 2 need a String and the default branch needs a CabinetPanel. A
     * mismatch fails only at the cast in invoke.
     */
    public final Object item;
    public final boolean enabled;
    public final boolean highlighted;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    /**
     * General constructor. It is the only one that can set mode 1 or a value that reaches the
     * default branch.
     */
    public DialogAction(Object item, boolean enabled, boolean highlighted, kotlin.jvm.functions.Function0 onClick, int changed, int mode) {
        this.mode = mode;
        this.item = item;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Fixes mode 2, the SharePanel branch. Its parameter order (item, enabled, onClick,
     * highlighted) differs from the other constructors.
     */
    public DialogAction(String item, boolean enabled, kotlin.jvm.functions.Function0 onClick, boolean highlighted, int changed) {
        this.mode = 2;
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    /**
     * Fixes mode 0, the SubmitButton branch, and takes both flags before the label.
     */
    public DialogAction(boolean enabled, boolean highlighted, String item, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.mode = 0;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean enabled = this.enabled;
        boolean highlighted = this.highlighted;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        // Each callee takes the same four values in a different order, so the argument order in
        // each call follows that callee's own parameters. For example, SuccessScreen puts the item
        // first and SubmitButton puts it third.
        switch (mode) {
            case 0:
                boxedChanged.intValue();
                int submitFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SignUpScreens.SubmitButton(enabled, highlighted, (String) this.item, onClick, (androidx.compose.runtime.Composer) composer, submitFlags);
                return unit;
            case 1:
                boxedChanged.intValue();
                int successFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SignUpScreens.SuccessScreen((String) this.item, enabled, highlighted, onClick, (androidx.compose.runtime.Composer) composer, successFlags);
                return unit;
            case 2:
                boxedChanged.getClass();
                int referralFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileWidgetsKt.SharePanel((String) this.item, onClick, enabled, highlighted, (androidx.compose.runtime.Composer) composer, referralFlags);
                return unit;
            default:
                boxedChanged.getClass();
                int navFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuScreensKt.NavItemRow((CabinetPanel) this.item, enabled, highlighted, onClick, (androidx.compose.runtime.Composer) composer, navFlags);
                return unit;
        }
    }
}
