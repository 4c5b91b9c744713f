/*
 * Click handler that updates two MutableState values in one step, with kind choosing what each
 * receives. Kinds 0 and 1 set the first state to false or true and clear the second to an empty
 * string. Kinds 2 to 5 clear the first and store a screen key in the second. Kind 7 and every kind
 * not listed clear the first and pick a geography level.
 */
package app.participant.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final MutableState otherState;

    public StateSetterAction(MutableState state, MutableState otherState, int kind) {
        // Fixed at construction, so one instance always performs the same pair of writes.
        this.kind = kind;
        this.state = state;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState other = this.otherState;
        MutableState current = this.state;
        switch (this.kind) {
            case 0: {
                RoundedCornerShape shape = SignUpScreens.getLargeCornerRadius();
                current.setValue(Boolean.FALSE);
                other.setValue("");
                return unit;
            }
            case 1: {
                RoundedCornerShape shape = SignUpScreens.getLargeCornerRadius();
                current.setValue(Boolean.TRUE);
                other.setValue("");
                return unit;
            }
            case 2: {
                current.setValue("");
                other.setValue("register");
                return unit;
            }
            case 3: {
                current.setValue("");
                other.setValue("claim");
                return unit;
            }
            case 4: {
                current.setValue("");
                other.setValue("privacy");
                return unit;
            }
            case 5: {
                current.setValue("");
                other.setValue("support");
                return unit;
            }
            case 6:
                // Kind 6 only reads the first state. When it holds a non-null Integer, the second
                // is set to 1; otherwise nothing changes. A value of any other type makes the cast
                // throw.
                if (((Integer) current.getValue()) != null) {
                    other.setValue(1);
                }
                return unit;
            case 7: {
                RoundedCornerShape shape = RegistrationComposablesKt.getRoundedShape();
                current.setValue("");
                other.setValue(GeographyPicker.Department);
                return unit;
            }
            default: {
                RoundedCornerShape shape = RegistrationComposablesKt.getRoundedShape();
                current.setValue("");
                // Default branch, reached for kind 8 and above as well as negative kinds: it
                // clears the first state and selects NearestCenter.
                other.setValue(GeographyPicker.NearestCenter);
                return unit;
            }
        }
    }
}
