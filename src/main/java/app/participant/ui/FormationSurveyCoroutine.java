/*
 * Fetches the formation survey through AvenirApi as a coroutine body and returns it, or null on
 * any error. invoke makes a fresh instance via create, which stores the scope, then runs
 * invokeSuspend on it.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class FormationSurveyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;
    public Object scope;

    public FormationSurveyCoroutine(AvenirApi api, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.api = api;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        FormationSurveyCoroutine coroutine = new FormationSurveyCoroutine(api, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FormationSurveyCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        AvenirApi api = this.api;
        Object result;
        try {
            result = api.formationSurvey();
        } catch (Throwable e) {
            // Catching Throwable keeps the exception inside this method; it is recorded as a
            // failure value and then discarded below.
            result = kotlin.ResultKt.createFailure(e);
        }
        // A failure maps to null, and any other value passes through as is, including a null
        // returned by formationSurvey.
        return result instanceof kotlin.Result.Failure ? null : result;
    }
}
