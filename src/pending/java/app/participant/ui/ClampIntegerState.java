package app.participant.ui;

/**
 * Lowers an optional integer state to the given maximum when it is above it.
 */
public final class ClampIntegerState extends n3.i_2 implements u3.e_2 {
    public final int maxValue;
    public final M.e0_2 valueState;

    public ClampIntegerState(int maximumValue,
            M.e0_2 valueState,
            l3.d_2 continuation) {
        super(2, continuation);
        this.maxValue = maximumValue;
        this.valueState = valueState;
    }

    @Override
    public l3.d_2 create(Object value,
            l3.d_2 continuation) {
        return new ClampIntegerState(this.maxValue, this.valueState,
                continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ClampIntegerState) create((G3.D_2) value,
                (l3.d_2) continuation)).invokeSuspend(h3.G.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        m3.a_2 coroutineState = m3.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(result);
        z.d_2 target2 = RegistrationComposablesKt.roundedShape;
        Integer intValue = (Integer) this.valueState.getValue();
        h3.G scaffoldAction = h3.G.a;
        // Only lowers the value: null stays null and values at or below the maximum are untouched,
        // e.g. 31 with max 30 becomes 30, 12 stays.
        if (intValue != null && intValue > this.maxValue) {
            int schemaRoot = this.maxValue;
            this.valueState.setValue(schemaRoot);
        }
        return scaffoldAction;
    }
}
