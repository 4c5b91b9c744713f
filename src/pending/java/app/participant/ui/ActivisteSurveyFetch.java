package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Loads the activiste survey once, returning it or null.
 */
public final class ActivisteSurveyFetch extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public final AvenirApi api;
    public Object result;

    public ActivisteSurveyFetch(AvenirApi api, coroutines.Continuation completion) {
        super(2, completion);
        this.api = api;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        ActivisteSurveyFetch copy = new ActivisteSurveyFetch(api, completion);
        copy.result = value;
        return copy;
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object scope, Object completion) {
        return ((ActivisteSurveyFetch) create((app.internal.CoroutineScope) scope, (coroutines.Continuation) completion)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(outcome);
        app.internal.CoroutineScope receiver = (app.internal.CoroutineScope) this.result;
        AvenirApi api = this.api;
        // Throwables are caught instead of propagated. A failure therefore shows up only as the
        // null below, indistinguishable from a null response.
        try {
            value = api.activisteSurvey();
        } catch (Throwable th) {
            value = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        // A failed call yields null instead of the failure
        return value instanceof core.Failure ? null : value;
    }
}
