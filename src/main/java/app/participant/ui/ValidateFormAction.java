/*
 * Click handler with two behaviours picked by kind, working only on the three states it holds.
 * Kind 0 advances visibleState only when two values are present; any other kind copies titleState
 * into contentState and hides.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValidateFormAction implements Function0 {
    public final int kind;
    /**
     * Holds an Integer for kind 0 and a String for other kinds; invoke casts it by kind.
     */
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState contentState;
    /**
     * Receives the Integer 2 in kind 0 and Boolean.FALSE otherwise.
     */
    public final androidx.compose.runtime.MutableState visibleState;

    public ValidateFormAction(androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState contentState, androidx.compose.runtime.MutableState visibleState, int kind) {
        this.kind = kind;
        this.titleState = titleState;
        this.contentState = contentState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState visible = visibleState;
        androidx.compose.runtime.MutableState content = contentState;
        androidx.compose.runtime.MutableState title = titleState;
        switch (kind) {
            case 0:
                // Both states must hold a non-null value before visibleState moves to 2; if either
                // is null, nothing changes.
                if (((Integer) title.getValue()) != null) {
                    if (((Integer) content.getValue()) != null) {
                        visible.setValue(2);
                        break;
                    }
                }
                break;
            default:
                androidx.compose.foundation.shape.RoundedCornerShape shape = RegistrationComposablesKt.getRoundedShape();
                // The copy happens first and the hide second, so contentState already has the
                // value when visibleState turns false.
                content.setValue((String) title.getValue());
                visible.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
