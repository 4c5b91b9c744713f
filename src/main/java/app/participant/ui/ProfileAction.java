package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for SearchField, replaying all captured arguments.
 */
public final class ProfileAction implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final String subtitle;
    public final androidx.compose.ui.Modifier style;
    public final String hint;
    public final androidx.compose.foundation.text.KeyboardOptions leading;
    public final androidx.compose.foundation.text.KeyboardActions trailing;
    public final androidx.compose.ui.text.input.VisualTransformation modifier;
    public final Function2 content;
    public final Function2 footer;
    public final boolean visible;
    public final int flags;
    public final int flags2;
    public final int flags3;

    public ProfileAction(String title, Function1 onClick, String subtitle, androidx.compose.ui.Modifier style, String hint, androidx.compose.foundation.text.KeyboardOptions leading,
                         androidx.compose.foundation.text.KeyboardActions trailing, androidx.compose.ui.text.input.VisualTransformation modifier, Function2 content, Function2 footer, boolean visible,
                         int flags, int flags2, int flags3) {
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.style = style;
        this.hint = hint;
        this.leading = leading;
        this.trailing = trailing;
        this.modifier = modifier;
        this.content = content;
        this.footer = footer;
        this.visible = visible;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // Only the first flags word gets bit 1 set; flags2 goes through c0 as is and flags3 is
        // passed raw.
        int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags2);
        String subtitle = this.subtitle;
        boolean visible = this.visible;
        RegistrationComposablesKt.SearchField(title, onClick, subtitle, style, hint, leading, trailing, modifier, content, footer, visible, composer, changedBits, changedBits2, flags3);
        return Unit.INSTANCE;
    }
}
