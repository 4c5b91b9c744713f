package app.participant.ui;

import core.Unit;
import functions.Function0;
import java.util.List;
import runtime.MutableState;
import shape.CornerShape;

/**
 * Zero-argument callback whose effect depends on kind, set at construction. Each branch writes
 * state first, then otherState.
 */
public final class StateSetterAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final MutableState otherState;

    public StateSetterAction(MutableState state, MutableState otherState, int kind) {
        this.kind = kind;
        this.state = state;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState other = this.otherState;
        MutableState current = this.state;
        // Kinds 0 and 1 set a boolean and clear text; 2 to 5 clear text and pick a route name; 6
        // sets 1 only when current holds a value; 7 and any other kind choose a section.
        switch (this.kind) {
            case 0: {
                CornerShape shape = SignUpScreens.LargeCornerRadius;
                current.setValue(Boolean.FALSE);
                other.setValue("");
                return unit;
            }
            case 1: {
                CornerShape shape = SignUpScreens.LargeCornerRadius;
                current.setValue(Boolean.TRUE);
                other.setValue("");
                return unit;
            }
            case 2: {
                List items = MainScreenKt.navItems;
                current.setValue("");
                other.setValue("register");
                return unit;
            }
            case 3: {
                List items = MainScreenKt.navItems;
                current.setValue("");
                other.setValue("claim");
                return unit;
            }
            case 4: {
                List items = MainScreenKt.navItems;
                current.setValue("");
                other.setValue("privacy");
                return unit;
            }
            case 5: {
                List items = MainScreenKt.navItems;
                current.setValue("");
                other.setValue("support");
                return unit;
            }
            case 6:
                // A null current leaves otherState untouched.
                if (((Integer) current.getValue()) != null) {
                    other.setValue(1);
                }
                return unit;
            case 7: {
                CornerShape shape = RegistrationComposablesKt.roundedShape;
                current.setValue("");
                other.setValue(SectionKind.Department);
                return unit;
            }
            // Any kind other than 0 to 7 lands here, so an out-of-range kind selects Center.
            default: {
                CornerShape shape = RegistrationComposablesKt.roundedShape;
                current.setValue("");
                other.setValue(SectionKind.Center);
                return unit;
            }
        }
    }
}
