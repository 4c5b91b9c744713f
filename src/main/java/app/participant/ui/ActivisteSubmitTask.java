/*
 * Coroutine body that calls submitActiviste with the captured payload and hands either its value
 * or the caught failure to boxResult. The API call runs synchronously inside invokeSuspend with no
 * suspension point, and invoke runs create and then invokeSuspend in a single step.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class ActivisteSubmitTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final AvenirApi api;
    public final String payload;

    public ActivisteSubmitTask(AvenirApi api, String payload, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.payload = payload;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh instance carrying the same api and payload, with the scope kept in
        // a field.
        ActivisteSubmitTask activisteSubmitTask = new ActivisteSubmitTask(this.api, this.payload, continuation);
        activisteSubmitTask.scope = scope;
        return activisteSubmitTask;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivisteSubmitTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the API is touched.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            outcome = this.api.submitActiviste(this.payload);
        }
        catch (Throwable error) {
            // Any Throwable, runtime errors included, becomes a failure value instead of escaping
            // the coroutine.
            outcome = kotlin.ResultKt.createFailure(error);
        }
        // Wrap the value or the failure into a result
        return DailyLoginScreensKt.boxResult(outcome);
    }
}
