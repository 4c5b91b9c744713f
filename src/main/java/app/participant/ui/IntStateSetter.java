/*
 * No-argument action that, for kind 0, writes a fixed integer into one state and then passes 1 to
 * RegistrationComposablesKt.setIntState for a second state.
 */
package app.participant.ui;


public final class IntStateSetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * The integer written to holder when the action runs.
     */
    public final int result;
    public final Object holder;

    /**
     * The holder and value holder are two states (kind 0, the only kind).
     */
    public IntStateSetter(Object state, int result, int kind, Object obj) {
        this.kind = kind;
        this.result = result;
        this.holder = state;
        this.valueHolder = obj;
    }

    public final Object valueHolder;

    @Override
    public final Object invoke() {
        // Any kind other than 0 does nothing and returns Unit.
        switch (this.kind) {
            case 0: {
                Integer value = this.result;
                androidx.compose.foundation.shape.RoundedCornerShape roundedShape2 = RegistrationComposablesKt.getRoundedShape();
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.holder;
                state.setValue(value);
                androidx.compose.runtime.MutableState state2 = (androidx.compose.runtime.MutableState) this.valueHolder;
                // holder is written first, then valueHolder, so the two updates happen in that
                // order.
                RegistrationComposablesKt.setIntState(state2, 1);
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
