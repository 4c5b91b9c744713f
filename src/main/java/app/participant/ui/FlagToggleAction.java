/*
 * Click handler that writes a fixed value into one MutableState, with kind choosing the value.
 * Some kinds flip a Boolean, others set true, false, null, or one of the strings login, claim,
 * register, yes or no. Any kind outside 0 to 28 stores an empty string. Because the value type
 * depends on kind, the state passed in must hold the type that branch writes.
 */
package app.participant.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagToggleAction implements Function0 {
    /**
     * Selects the branch in invoke and never changes after construction, so each instance always
     * performs the same write.
     */
    public final int kind;
    public final MutableState state;

    public FlagToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState current = this.state;
        switch (this.kind) {
            case 0: {
                RoundedCornerShape shape = SignUpScreens.getLargeCornerRadius();
                // Reads the current Boolean and stores its negation: true becomes false, and the
                // next call restores true. The state must already hold a non-null Boolean, or the
                // unboxing throws.
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return unit;
            }
            case 1:
                current.setValue(Boolean.FALSE);
                return unit;
            case 2:
                current.setValue(Boolean.TRUE);
                return unit;
            case 3:
                current.setValue(Boolean.FALSE);
                return unit;
            case 4: {
                current.setValue(Boolean.FALSE);
                return unit;
            }
            case 5: {
                current.setValue(Boolean.FALSE);
                return unit;
            }
            case 6:
                current.setValue(Boolean.TRUE);
                return unit;
            case 7: {
                current.setValue(Boolean.TRUE);
                return unit;
            }
            case 8:
                current.setValue(Boolean.TRUE);
                return unit;
            case 9: {
                current.setValue(Boolean.TRUE);
                return unit;
            }
            case 10:
                current.setValue(Boolean.FALSE);
                return unit;
            case 11: {
                // Kinds 11, 12, 15 and 16 write the same string, login; kind 13 writes claim and
                // kind 14 writes register.
                current.setValue("login");
                return unit;
            }
            case 12: {
                current.setValue("login");
                return unit;
            }
            case 13: {
                current.setValue("claim");
                return unit;
            }
            case 14: {
                current.setValue("register");
                return unit;
            }
            case 15: {
                current.setValue("login");
                return unit;
            }
            case 16: {
                current.setValue("login");
                return unit;
            }
            case 17: {
                current.setValue(Boolean.TRUE);
                return unit;
            }
            case 18: {
                // Same negation as kind 0, and kind 22 repeats it; a null value in the state would
                // fail the unboxing.
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return unit;
            }
            case 19:
                // Kinds 19 and 20 store the answer strings yes and no rather than Booleans.
                current.setValue("yes");
                return unit;
            case 20:
                current.setValue("no");
                return unit;
            case 21:
                current.setValue(Boolean.FALSE);
                return unit;
            case 22: {
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return unit;
            }
            case 23:
                // Kinds 23, 24, 25 and 28 clear the state to null, so code that reads this state
                // must accept null.
                current.setValue(null);
                return unit;
            case 24:
                current.setValue(null);
                return unit;
            case 25: {
                current.setValue(null);
                return unit;
            }
            case 26: {
                current.setValue(Boolean.TRUE);
                return unit;
            }
            case 27: {
                current.setValue(Boolean.FALSE);
                return unit;
            }
            case 28: {
                current.setValue(null);
                return unit;
            }
            default: {
                // Reached for any kind not listed above, including negative values, and stores an
                // empty string.
                current.setValue("");
                return unit;
            }
        }
    }
}
