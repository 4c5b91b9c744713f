/*
 * Re-invokes LotteryUiKt.ticketSummary on the Composer given as the first argument, with the
 * captured key, three strings, weight and enabled flag, and returns Unit.
 */
package app.participant.ui;

public final class KeyedFieldContent implements kotlin.jvm.functions.Function2 {
    public final int key;
    public final String label;
    public final String hint;
    public final String value;
    public final float weight;
    public final boolean enabled;
    /**
     * Change mask for ticketSummary; invoke sets bit 0 and passes the mask through
     * updateChangedFlags, so 8 becomes 9.
     */
    public final int flags;

    public KeyedFieldContent(int key, String label, String hint, String value, float weight, boolean enabled, int flags) {
        this.key = key;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.weight = weight;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        LotteryUiKt.ticketSummary(key, label, hint, value, weight, enabled, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
