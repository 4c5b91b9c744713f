package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import com.google.crypto.tink.shaded.protobuf.q0_2;
import core.Failure;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import app.internal.CoroutineScope;
import lambdas.SuspendLambda;

/**
 * Fetches the survey once from the API and returns it, or null when the request failed.
 */
public final class FetchSurveyCoroutine extends SuspendLambda implements Function2 {
    public final AvenirApi $api;
    public Object L$0;

    public FetchSurveyCoroutine(AvenirApi avenirApi, Continuation continuation) {
        super(2, continuation);
        this.$api = avenirApi;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FetchSurveyCoroutine coroutine = new FetchSurveyCoroutine(this.$api, continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchSurveyCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        q0_2.i0(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        Object survey;
        try {
            // Any throwable is caught and turned into a failure value, so nothing propagates to
            // the caller.
            survey = this.$api.choisisSurvey();
        } catch (Throwable error) {
            survey = q0_2.y(error);
        }
        // A failed request yields null instead of the failure
        return survey instanceof Failure ? null : survey;
    }
}
