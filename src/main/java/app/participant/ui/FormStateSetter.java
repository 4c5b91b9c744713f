/*
 * Click callback that writes a value chosen by variant into the captured MutableState: true,
 * false, null, a fixed string, an index from 0 to 2, or the negation of the current boolean.
 * Variants 2, 13 and the default write through helper setters instead of setValue. Any variant
 * above 14 behaves like 13.
 */
package app.participant.ui;

import java.util.List;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class FormStateSetter implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the value written: 0 and 1 both write true, and 3, 8 and 9 all write null.
     */
    public final int variant;
    public final androidx.compose.runtime.MutableState state;

    public FormStateSetter(androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState state = this.state;
        switch (this.variant) {
            case 0:
                List list = NewsComposables.REACTIONS;
                state.setValue(Boolean.TRUE);
                break;
            case 1:
                List list2 = NewsComposables.REACTIONS;
                state.setValue(Boolean.TRUE);
                break;
            case 2:
                // Resets the state to 0 through the integer-state helper.
                RegistrationComposablesKt.setIntState(state, 0);
                break;
            case 3:
                state.setValue(null);
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
                RoundedCornerShape shape = RegistrationComposablesKt.getRoundedShape();
                // Cases 5 and 6 store the exact strings Homme and Femme.
                state.setValue("Homme");
                break;
            case 6:
                RoundedCornerShape shape2 = RegistrationComposablesKt.getRoundedShape();
                state.setValue("Femme");
                break;
            case 7:
                RoundedCornerShape shape3 = RegistrationComposablesKt.getRoundedShape();
                // Toggles the value, so the state must hold a non-null Boolean or the cast and
                // unboxing throw. Example: true becomes false, and a second click makes it true
                // again.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            case 8:
                state.setValue(null);
                break;
            case 9:
                Object map = LotteryUiKt.getUploadImageMap();
                state.setValue(null);
                break;
            case 10:
                Object map2 = LotteryUiKt.getUploadImageMap();
                // Cases 10 to 12 store the index 0, 1 or 2 as an Integer.
                state.setValue(0);
                break;
            case 11:
                Object map3 = LotteryUiKt.getUploadImageMap();
                state.setValue(1);
                break;
            case 12:
                Object map4 = LotteryUiKt.getUploadImageMap();
                state.setValue(2);
                break;
            case 13:
                HomeScreenKt.setStateValue(state, false);
                break;
            case 14:
                RoundedCornerShape corner = HomeScreenKt.getCornerLarge();
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            // Variant 15 and above land here and, like 13, write false through setStateValue.
            default:
                HomeScreenKt.setStateValue(state, false);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
