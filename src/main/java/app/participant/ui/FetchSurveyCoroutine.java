/*
 * Coroutine body that asks the API client for a survey once and returns the result, or null when
 * the request throws. invoke builds a fresh instance bound to the given scope through create and
 * runs it at once. invokeSuspend has no suspension points, so it finishes in a single pass.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FetchSurveyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvenirApi api;
    public Object scope;

    public FetchSurveyCoroutine(AvenirApi avenirApi, Continuation continuation) {
        super(2, continuation);
        this.api = avenirApi;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FetchSurveyCoroutine coroutine = new FetchSurveyCoroutine(this.api, continuation);
        // The scope is stored on the copy so invokeSuspend can read it, which means create must
        // run before invokeSuspend.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchSurveyCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Object survey;
        try {
            // Any Throwable from this call, including runtime errors, is wrapped as a failure
            // value, so the request itself never propagates an exception out of the coroutine.
            survey = this.api.choisisSurvey();
        } catch (Throwable error) {
            survey = kotlin.ResultKt.createFailure(error);
        }
        // A failed request yields null instead of the failure
        return survey instanceof Failure ? null : survey;
    }
}
