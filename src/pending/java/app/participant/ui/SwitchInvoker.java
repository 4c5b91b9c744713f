/*
 * Re-invokes one of two composables chosen by kind. Kind 0 calls DailyLoginScreensKt.ContentBox
 * with value cast to Y.q_2, and any other kind calls AppUtils.backHandler with value cast to
 * u3.a_2. Both pass enabled, flags, and changed with bit 0 set through M.e_2.c0.
 */
package app.participant.ui;

public final class SwitchInvoker implements u3.e_2 {
    public final int kind;
    public final boolean enabled;
    /**
     * Its runtime type must match the branch that kind selects, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object value;
    public final int changed;
    public final int flags;

    public SwitchInvoker(boolean enabled, Object value, int changed, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.value = value;
        this.changed = changed;
        this.flags = flags;
    }

    @Override public Object invoke(Object o, Object o2) {
        switch (kind) {
        case 0: {
            M.n_2 c = (M.n_2) o;
            ((Integer) o2).intValue();
            DailyLoginScreensKt.ContentBox(enabled, (Y.q_2) value, c, M.e_2.c0(changed | 1), flags);
            return h3.G.a;
        }
        default: {
            M.n_2 c = (M.n_2) o;
            ((Integer) o2).intValue();
            AppUtils.backHandler(enabled, (u3.a_2) value, c, M.e_2.c0(changed | 1), flags);
            return h3.G.a;
        }
        }
    }
}
