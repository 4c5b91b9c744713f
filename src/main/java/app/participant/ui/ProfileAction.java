/*
 * Captures every argument of RegistrationComposablesKt.SearchField, including three int masks, so
 * the Compose runtime can call it again with a Composer. The mask the runtime passes in is only
 * cast and dropped; the stored masks are used instead.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileAction implements Function2 {
    public final String text;
    public final Function1 onTextChanged;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final String placeholder;
    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;
    public final androidx.compose.foundation.text.KeyboardActions keyboardActions;
    public final androidx.compose.ui.text.input.VisualTransformation visualTransformation;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    /**
     * Passed through to SearchField unchanged; its effect is decided there.
     */
    public final boolean cursorAtEnd;
    public final int flags;
    public final int flags2;
    public final int flags3;

    public ProfileAction(String text, Function1 onTextChanged, String label, androidx.compose.ui.Modifier modifier, String placeholder, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
                         androidx.compose.foundation.text.KeyboardActions keyboardActions, androidx.compose.ui.text.input.VisualTransformation visualTransformation, Function2 leadingIcon, Function2 trailingIcon, boolean cursorAtEnd,
                         int flags, int flags2, int flags3) {
        this.text = text;
        this.onTextChanged = onTextChanged;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.cursorAtEnd = cursorAtEnd;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // Only the first mask gets bit value 1, the bit Compose reads as forced recomposition;
        // flags 16 becomes 17 before updateChangedFlags.
        int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The second mask goes through updateChangedFlags with no bit added, and flags3 is passed
        // raw as the last argument.
        int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags2);
        RegistrationComposablesKt.SearchField(text, onTextChanged, label, modifier, placeholder, keyboardOptions, keyboardActions, visualTransformation, leadingIcon, trailingIcon, cursorAtEnd, composer, changedBits, changedBits2, flags3);
        return Unit.INSTANCE;
    }
}
