/*
 * Click handler that clears a piece of UI state by setting it to false and then navigates to the
 * route "profil".
 */
package app.participant.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileNavigateAction implements Function0 {
    public final int kind;
    public final Function1 onNavigate;
    public final MutableState state;

    public ProfileNavigateAction(int kind, MutableState state, Function1 onNavigate) {
        this.kind = kind;
        this.onNavigate = onNavigate;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both kind values do the same: the state is cleared before navigation, so it is already
        // false when the navigation callback runs.
        switch (this.kind) {
            case 0:
                HomeScreenKt.setStateValue(this.state, false);
                this.onNavigate.invoke("profil");
                return Unit.INSTANCE;
            default:
                HomeScreenKt.setStateValue(this.state, false);
                this.onNavigate.invoke("profil");
                return Unit.INSTANCE;
        }
    }
}
