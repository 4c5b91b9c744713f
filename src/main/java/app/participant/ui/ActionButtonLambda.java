/*
 * Packages a label, a value, a click callback and Compose flags so that one two-argument function
 * can later draw one of four composables with them. The constructor fixes the target through kind,
 * and invoke switches on it, passing the composer it receives and the stored flags with their
 * lowest bit set.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final int kind;
    public final String label;
    public final String value;
    public final Function0 onClick;
    public final int flags;

    public ActionButtonLambda(String label, String value, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Shortcut constructor that fixes kind to 1, so invoke draws the titled card; its parameters
     * come as label, callback, value rather than in the five-argument order.
     */
    public ActionButtonLambda(String label, Function0 onClick, String value, int flags) {
        this.kind = 1;
        this.label = label;
        this.onClick = onClick;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Kind 0 draws the header block, 1 the titled card, 2 the message card; any other value,
        // negatives included, falls to the result screen. With flags 6, each branch passes
        // updateChangedFlags(7).
        switch (this.kind) {
            case 0:
                ((Integer) p2).intValue();
                ProfileCabinetScreen.HeaderBlock(this.label, this.value, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).getClass();
                FormWidgetsKt.showTitledCard(this.label, this.value, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) p2).intValue();
                FormWidgetsKt.showMessageCard(this.label, this.value, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).getClass();
                ProfileCabinetScreen.showResultScreen(this.label, this.value, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
