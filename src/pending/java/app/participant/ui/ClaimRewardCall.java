package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Calls api.apply with the captured prize index and wraps the outcome in core.ResultUtils.
 */
public final class ClaimRewardCall extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public final AvenirApi api;
    public final int prizeIndex;
    public Object result;

    public ClaimRewardCall(AvenirApi api, int prizeIndex, coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        // There is no range check on prizeIndex here; it reaches apply unchanged.
        this.prizeIndex = prizeIndex;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        ClaimRewardCall copy = new ClaimRewardCall(this.api, this.prizeIndex, completion);
        copy.result = value;
        return copy;
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object scope, Object completion) {
        return ((ClaimRewardCall) create((app.internal.CoroutineScope) scope, (coroutines.Continuation) completion)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(outcome);
        app.internal.CoroutineScope receiver = (app.internal.CoroutineScope) this.result;
        AvenirApi api = this.api;
        int prizeIndex = this.prizeIndex;
        // Any Throwable, including one from a bad index, ends up inside the wrapper rather than
        // thrown.
        try {
            value = api.apply(prizeIndex);
        } catch (Throwable th) {
            value = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        return new core.ResultUtils(value);
    }
}
