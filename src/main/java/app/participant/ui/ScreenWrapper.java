/*
 * Restartable call for LoginScreen.LabeledTextField. It holds the field's text, change callback,
 * label, keyboard options and actions, visual transformation, modifier and trailing content.
 * invoke passes them back unchanged, together with the Composer, the captured changed flags with
 * the lowest bit set, and the defaults mask.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

public final class ScreenWrapper implements Function2 {
    public final int changed;
    /**
     * Default-argument mask from the first call. Unlike changed, it is passed through without
     * adjustment, so the restarted call sees the same mask as the first.
     */
    public final int defaults;
    public final String text;
    public final Function1 onTextChange;
    public final String label;
    public final KeyboardOptions keyboardSettings;
    public final KeyboardActions keyboardCallbacks;
    public final VisualTransformation inputStyle;
    public final Modifier modifier;
    public final Function2 trailing;

    public ScreenWrapper(String text, Function1 onTextChange, String label, KeyboardOptions keyboardSettings, KeyboardActions keyboardCallbacks, VisualTransformation inputStyle, Modifier modifier, Function2 trailing, int changed, int defaults) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.label = label;
        this.keyboardSettings = keyboardSettings;
        this.keyboardCallbacks = keyboardCallbacks;
        this.inputStyle = inputStyle;
        this.modifier = modifier;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // For changed 0, the restarted call receives the result of updateChangedFlags(1).
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoginScreen.LabeledTextField(this.text, this.onTextChange, this.label, this.keyboardSettings, this.keyboardCallbacks, this.inputStyle, this.modifier, this.trailing, (Composer) composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
