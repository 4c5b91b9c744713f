/*
 * Restart lambda that calls SignUpScreens.InputField again with the captured value, change
 * callback, label, keyboard options, placeholder, hint, icon, visual transformation and trailing
 * content.
 */
package app.participant.ui;

public final class LinkActionRunner implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String label;
    public final androidx.compose.foundation.text.KeyboardOptions keyboard;
    public final String placeholder;
    public final String hint;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    /**
     * Holds a VisualTransformation, passed to InputField right after the icon.
     */
    public final androidx.compose.ui.text.input.VisualTransformation textStyle;
    /**
     * Composable lambda for the trailing content, forwarded as it is.
     */
    public final kotlin.jvm.functions.Function2 trailing;
    public final int changed;
    /**
     * Forwarded unchanged as InputField's last argument, after the composer and flags.
     */
    public final int defaults;

    public LinkActionRunner(String value, kotlin.jvm.functions.Function1 onValueChange, String label, androidx.compose.foundation.text.KeyboardOptions keyboard, String placeholder, String hint, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.text.input.VisualTransformation textStyle, kotlin.jvm.functions.Function2 trailing, int changed, int defaults) {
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

    /**
     * A changedArg that is not an Integer fails its cast. The changed field gets its low bit set
     * on a copy before updateChangedFlags. The remaining fields go to InputField in constructor
     * order.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String label = this.label;
        androidx.compose.foundation.text.KeyboardOptions keyboard = this.keyboard;
        kotlin.jvm.functions.Function2 trailing = this.trailing;
        int defaults = this.defaults;
        SignUpScreens.InputField(this.value, this.onValueChange, label, keyboard, this.placeholder, this.hint, this.icon, this.textStyle, trailing, composer, flags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
