package app.participant.ui;

import core.Unit;
import functions.Function0;
import java.util.List;
import runtime.MutableState;
import shape.CornerShape;

/**
 * Single-state callback selected by kind. Kinds 0, 18 and 22 toggle a boolean, while others set a
 * fixed boolean, route name, null or empty text.
 */
public final class FlagToggleAction implements Function0 {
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
                CornerShape shape = SignUpScreens.LargeCornerRadius;
                // Toggling needs a non-null Boolean already stored, or the unboxing fails.
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return unit;
            }
            case 1:
                // Also clears a static flag on the screen file, so the effect outlives this state.
                DailyLoginScreensKt.enabled = false;
                current.setValue(Boolean.FALSE);
                return unit;
            case 2:
                MainScreenKt.setFlag(current, true);
                return unit;
            case 3:
                MainScreenKt.setFlag(current, false);
                return unit;
            case 4: {
                List items = MainScreenKt.navItems;
                current.setValue(Boolean.FALSE);
                return unit;
            }
            case 5: {
                List items = MainScreenKt.navItems;
                current.setValue(Boolean.FALSE);
                return unit;
            }
            case 6:
                MainScreenKt.setFlag(current, true);
                return unit;
            case 7: {
                List items = MainScreenKt.navItems;
                current.setValue(Boolean.TRUE);
                return unit;
            }
            case 8:
                MainScreenKt.setFlag(current, true);
                return unit;
            case 9: {
                List items = MainScreenKt.navItems;
                current.setValue(Boolean.TRUE);
                return unit;
            }
            case 10:
                MainScreenKt.setFlag(current, false);
                return unit;
            case 11: {
                List items = MainScreenKt.navItems;
                current.setValue("login");
                return unit;
            }
            case 12: {
                List items = MainScreenKt.navItems;
                current.setValue("login");
                return unit;
            }
            case 13: {
                List items = MainScreenKt.navItems;
                current.setValue("claim");
                return unit;
            }
            case 14: {
                List items = MainScreenKt.navItems;
                current.setValue("register");
                return unit;
            }
            case 15: {
                List items = MainScreenKt.navItems;
                current.setValue("login");
                return unit;
            }
            case 16: {
                List items = MainScreenKt.navItems;
                current.setValue("login");
                return unit;
            }
            case 17: {
                List rules = CabinetScreens.cabinetRules;
                current.setValue(Boolean.TRUE);
                return unit;
            }
            case 18: {
                List rules = CabinetScreens.cabinetRules;
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return unit;
            }
            case 19:
                current.setValue("yes");
                return unit;
            case 20:
                current.setValue("no");
                return unit;
            case 21:
                current.setValue(Boolean.FALSE);
                return unit;
            case 22: {
                int none = LoginScreen.NONE;
                current.setValue(Boolean.valueOf(!((Boolean) current.getValue()).booleanValue()));
                return unit;
            }
            case 23:
                current.setValue(null);
                return unit;
            case 24:
                current.setValue(null);
                return unit;
            case 25: {
                List reactions = NewsComposables.REACTIONS;
                current.setValue(null);
                return unit;
            }
            case 26: {
                List reactions = NewsComposables.REACTIONS;
                current.setValue(Boolean.TRUE);
                return unit;
            }
            case 27: {
                List reactions = NewsComposables.REACTIONS;
                current.setValue(Boolean.FALSE);
                return unit;
            }
            case 28: {
                List reactions = NewsComposables.REACTIONS;
                current.setValue(null);
                return unit;
            }
            // Any kind above 28 clears the value to an empty string.
            default: {
                List reactions = NewsComposables.REACTIONS;
                current.setValue("");
                return unit;
            }
        }
    }
}
