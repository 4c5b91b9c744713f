package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two form actions chosen by kind; states are read at invocation time, not at construction.
 */
public final class ValidateFormAction implements Function0 {
    public final int kind;
    public final M.e0_2 titleState;
    public final M.e0_2 contentState;
    public final M.e0_2 visibleState;

    public ValidateFormAction(M.e0_2 titleState, M.e0_2 contentState, M.e0_2 visibleState, int kind) {
        this.kind = kind;
        this.titleState = titleState;
        this.contentState = contentState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        M.e0_2 visible = visibleState;
        M.e0_2 content = contentState;
        M.e0_2 title = titleState;
        switch (kind) {
            case 0:
                // Kind 0 sets visible to 2 only when both title and content are non-null;
                // otherwise nothing changes.
                if (((Integer) title.getValue()) != null) {
                    if (((Integer) content.getValue()) != null) {
                        visible.setValue(2);
                        break;
                    }
                }
                break;
            default:
                z.d_2 shape = RegistrationComposablesKt.roundedShape;
                // Kind 1 copies title into content, then hides by setting visible to false.
                content.setValue((String) title.getValue());
                visible.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
