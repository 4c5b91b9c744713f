/*
 * Suspend lambda that, each time it runs, reads an optional integer state and writes the maximum
 * back only when the value exceeds it. It never suspends and always returns Unit.
 */
package app.participant.ui;

/**
 * Lowers an optional integer state to the given maximum when it is above it.
 */
public final class ClampIntegerState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int maxValue;
    public final androidx.compose.runtime.MutableState valueState;

    public ClampIntegerState(int maximumValue,
            androidx.compose.runtime.MutableState valueState,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.maxValue = maximumValue;
        this.valueState = valueState;
    }

    /**
     * create ignores the scope argument and copies only the maximum and the state, so each run is
     * independent.
     */
    @Override
    public kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation continuation) {
        return new ClampIntegerState(this.maxValue, this.valueState,
                continuation);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ClampIntegerState) create((kotlinx.coroutines.CoroutineScope) value,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        androidx.compose.foundation.shape.RoundedCornerShape target2 = RegistrationComposablesKt.getRoundedShape();
        Integer intValue = (Integer) this.valueState.getValue();
        kotlin.Unit scaffoldAction = kotlin.Unit.INSTANCE;
        // With maxValue 31, a value of 34 becomes 31, while 31, 28 or null are left as they are.
        if (intValue != null && intValue > this.maxValue) {
            int schemaRoot = this.maxValue;
            this.valueState.setValue(schemaRoot);
        }
        return scaffoldAction;
    }
}
