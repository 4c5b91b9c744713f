package app.participant.ui;


public final class IntStateSetter implements u3.a_2 {
    public final int kind;
    public final int result;
    public final Object holder;

    /**
     * The holder and value holder mean different things per kind: two states for kind 0, a name
     * and an EnumDescriptor otherwise.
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
        switch (this.kind) {
            case 0: {
                Integer value = this.result;
                z.d_2 roundedShape2 = RegistrationComposablesKt.roundedShape;
                M.e0_2 state = (M.e0_2) this.holder;
                // Stores the chosen number, then sets the second state to 1.
                state.setValue(value);
                M.e0_2 state2 = (M.e0_2) this.valueHolder;
                RegistrationComposablesKt.setIntState(state2, 1);
                return h3.G.a;
            }
        }
        return h3.G.a;
    }
}
