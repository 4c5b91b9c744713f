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
    public final Y.q_2 style;
    public final String hint;
    public final A.x0_2 leading;
    public final A.w0_2 trailing;
    public final L0.H modifier;
    public final Function2 content;
    public final Function2 footer;
    public final boolean visible;
    public final int flags;
    public final int flags2;
    public final int flags3;

    public ProfileAction(String title, Function1 onClick, String subtitle, Y.q_2 style, String hint, A.x0_2 leading,
                         A.w0_2 trailing, L0.H modifier, Function2 content, Function2 footer, boolean visible,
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
        M.n_2 composer = (M.n_2) composerParam;
        ((Integer) changedParam).getClass();
        // Only the first flags word gets bit 1 set; flags2 goes through c0 as is and flags3 is
        // passed raw.
        int changedBits = M.e_2.c0(flags | 1);
        int changedBits2 = M.e_2.c0(flags2);
        String subtitle = this.subtitle;
        boolean visible = this.visible;
        RegistrationComposablesKt.SearchField(title, onClick, subtitle, style, hint, leading, trailing, modifier, content, footer, visible, composer, changedBits, changedBits2, flags3);
        return Unit.INSTANCE;
    }
}
