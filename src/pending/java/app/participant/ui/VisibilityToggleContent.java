/*
 * Every case first applies the same early return: when the low two bits of the second argument
 * equal 2 and C() returns true, it calls P() and returns h3.G.a. Cases 0, 3 and 6 draw J.f0_2.a
 * with an icon and a Masquer or Afficher label, both picked by the visible state, so they flip
 * together. Cases 1, 4, 5, 7 and the default build or reuse a click action over the same state and
 * pass it to J.p0_2.c or J.p0_2.e. Cases 1, 4 and 7 nest a new instance of this class, of kind 0,
 * 3 or 6, as the button's content.
 */
package app.participant.ui;

import app.participant.theme.ThemeColors;

/** Slot bodies that read the captured visibility state; {@code kind} selects the body. */
public final class VisibilityToggleContent implements u3.e_2 {
    /**
     * Case number for invoke; any value outside 0 to 7, such as 8 or -1, runs the default body.
     */
    public final int kind;
    /**
     * Cast to Boolean wherever a case reads its value, so it must hold a Boolean or the cast
     * throws.
     */
    public final M.e0_2 visibleState;

    public VisibilityToggleContent(M.e0_2 visibleState, int kind) { this.kind = kind; this.visibleState = visibleState; }

    @Override public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                M.n_2 slotComposer = (M.n_2) p1;
                // Low two bits equal to 2, as in 2 or 6, allow the early return; 0, 1 or 3 always
                // go on to draw.
                if ((((Number) p2).intValue() & 3) == 2) {
                    M.r_2 compose = (M.r_2) slotComposer;
                    if (compose.C()) {
                        compose.P();
                        return h3.G.a;
                    }
                }
                // Here style is read from PreferenceKeys, while cases 3 and 6 read
                // LoginScreenKt.flags and RegistrationComposablesKt.fieldStyle; the drawing call
                // is the same in all three.
                z.d_2 style = PreferenceKeys.fieldStyle;
                // visibleState is read twice, once for the icon and once for the label; true gives
                // a.a_2.v() with Masquer, and false gives X3.l_2.C() with Afficher.
                J.f0_2.a(((Boolean) visibleState.getValue()).booleanValue() ? a.a_2.v() : X3.l_2.C(),
                        ((Boolean) visibleState.getValue()).booleanValue() ? "Masquer" : "Afficher", null, ThemeColors.iconTint, slotComposer, 3072,
                        4);
                return h3.G.a;
            }
            case 1: {
                M.n_2 slotComposer = (M.n_2) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    M.r_2 compose = (M.r_2) slotComposer;
                    if (compose.C()) {
                        compose.P();
                        return h3.G.a;
                    }
                }
                M.r_2 composer = (M.r_2) slotComposer;
                composer.W(1562323002);
                Object obj = composer.L();
                // A FlagToggleAction with 0 as its second argument is created only when L()
                // returns M.m_2.a and is then passed to g0; otherwise the object from L() is
                // reused, with no check on visibleState.
                if (obj == M.m_2.a) {
                    obj = new FlagToggleAction(visibleState, 0);
                    composer.g0(obj);
                }
                u3.a_2 onClick = (u3.a_2) obj;
                composer.p(false);
                // The button content is a kind-0 instance over the same state, wrapped by U.c_2.c,
                // so the button shows case 0's icon and label.
                J.p0_2.c(onClick, null, false, null, null, U.c_2.c(-66940342, new VisibilityToggleContent(visibleState, 0), composer), composer, 196614);
                return h3.G.a;
            }
            case 2: {
                M.n_2 slotComposer = (M.n_2) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    M.r_2 compose = (M.r_2) slotComposer;
                    if (compose.C()) {
                        compose.P();
                        return h3.G.a;
                    }
                }
                // Passes the state value to J.O_2.a_3.a as a Boolean object, without unboxing it.
                J.O_2.a_3.a((Boolean) visibleState.getValue(), null, slotComposer, 0);
                return h3.G.a;
            }
            case 3: {
                M.n_2 slotComposer = (M.n_2) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    M.r_2 compose = (M.r_2) slotComposer;
                    if (compose.C()) {
                        compose.P();
                        return h3.G.a;
                    }
                }
                int flags = LoginScreenKt.flags;
                J.f0_2.a(((Boolean) visibleState.getValue()).booleanValue() ? a.a_2.v() : X3.l_2.C(),
                        ((Boolean) visibleState.getValue()).booleanValue() ? "Masquer" : "Afficher", null, ThemeColors.iconTint, slotComposer, 3072,
                        4);
                return h3.G.a;
            }
            case 4: {
                M.n_2 slotComposer = (M.n_2) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    M.r_2 compose = (M.r_2) slotComposer;
                    if (compose.C()) {
                        compose.P();
                        return h3.G.a;
                    }
                }
                M.r_2 composer = (M.r_2) slotComposer;
                composer.W(1141642223);
                Object obj = composer.L();
                if (obj == M.m_2.a) {
                    // Same pattern as case 1, but the action gets 22 as its second argument and
                    // the nested content is kind 3.
                    obj = new FlagToggleAction(visibleState, 22);
                    composer.g0(obj);
                }
                u3.a_2 onClick = (u3.a_2) obj;
                composer.p(false);
                J.p0_2.c(onClick, null, false, null, null, U.c_2.c(593826646, new VisibilityToggleContent(visibleState, 3), composer), composer, 196614);
                return h3.G.a;
            }
            case 5: {
                M.n_2 slotComposer = (M.n_2) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    M.r_2 compose = (M.r_2) slotComposer;
                    if (compose.C()) {
                        compose.P();
                        return h3.G.a;
                    }
                }
                M.r_2 composer = (M.r_2) slotComposer;
                composer.W(1234817645);
                Object obj = composer.L();
                if (obj == M.m_2.a) {
                    // Here the action gets 25, the button content is
                    // ButtonLabels.toggleButtonContent instead of a nested instance, and the call
                    // goes to J.p0_2.e.
                    obj = new FlagToggleAction(visibleState, 25);
                    composer.g0(obj);
                }
                u3.a_2 onClick = (u3.a_2) obj;
                composer.p(false);
                J.p0_2.e(onClick, null, false, null, null, null, null, null, null, ButtonLabels.toggleButtonContent, composer, 805306374);
                return h3.G.a;
            }
            case 6: {
                M.n_2 slotComposer = (M.n_2) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    M.r_2 compose = (M.r_2) slotComposer;
                    if (compose.C()) {
                        compose.P();
                        return h3.G.a;
                    }
                }
                z.d_2 style = RegistrationComposablesKt.fieldStyle;
                J.f0_2.a(((Boolean) visibleState.getValue()).booleanValue() ? a.a_2.v() : X3.l_2.C(),
                        ((Boolean) visibleState.getValue()).booleanValue() ? "Masquer" : "Afficher", null, ThemeColors.iconTint, slotComposer, 3072,
                        4);
                return h3.G.a;
            }
            case 7: {
                M.n_2 slotComposer = (M.n_2) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    M.r_2 compose = (M.r_2) slotComposer;
                    if (compose.C()) {
                        compose.P();
                        return h3.G.a;
                    }
                }
                M.r_2 composer = (M.r_2) slotComposer;
                composer.W(-1730883540);
                Object obj = composer.L();
                if (obj == M.m_2.a) {
                    // Uses FormStateSetter with 7 instead of FlagToggleAction, and nests kind 6 as
                    // the content.
                    obj = new FormStateSetter(visibleState, 7);
                    composer.g0(obj);
                }
                u3.a_2 onClick = (u3.a_2) obj;
                composer.p(false);
                J.p0_2.c(onClick, null, false, null, null, U.c_2.c(385835628, new VisibilityToggleContent(visibleState, 6), composer), composer, 196614);
                return h3.G.a;
            }
            default: {
                M.n_2 slotComposer = (M.n_2) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    M.r_2 compose = (M.r_2) slotComposer;
                    if (compose.C()) {
                        compose.P();
                        return h3.G.a;
                    }
                }
                M.r_2 composer = (M.r_2) slotComposer;
                composer.W(1313266330);
                Object obj = composer.L();
                if (obj == M.m_2.a) {
                    // Reached for any kind not listed above; passes a FormStateSetter with 9, and
                    // FilterKeys.toggleButtonContent, to J.p0_2.e.
                    obj = new FormStateSetter(visibleState, 9);
                    composer.g0(obj);
                }
                u3.a_2 onClick = (u3.a_2) obj;
                composer.p(false);
                J.p0_2.e(onClick, null, false, null, null, null, null, null, null, FilterKeys.toggleButtonContent, composer, 805306374);
                return h3.G.a;
            }
        }
    }
}
