/*
 * Submits one choice string through AvenirApi.submitChoisis as a coroutine body. invoke makes a
 * new instance via create, which keeps the api, choice and scope, then runs invokeSuspend.
 * invokeSuspend rethrows a failed resume value, calls the API and catches any Throwable as a
 * failure value. It returns what DailyLoginScreensKt.boxResult makes of the outcome.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class SubmitChoiceCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;
    /**
     * Sent as given; both fields are final, so each instance carries exactly one choice and
     * another choice needs a new instance.
     */
    public final String choice;
    public Object scope;

    public SubmitChoiceCoroutine(AvenirApi api, String choice, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.api = api;
        this.choice = choice;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SubmitChoiceCoroutine coroutine = new SubmitChoiceCoroutine(api, choice, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitChoiceCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        AvenirApi api = this.api;
        String choice = this.choice;
        Object result;
        try {
            result = api.submitChoisis(choice);
        } catch (Throwable e) {
            // The failure is wrapped, so the caller gets a returned value either way.
            result = kotlin.ResultKt.createFailure(e);
        }
        return DailyLoginScreensKt.boxResult(result);
    }
}
