/*
 * Submits a formation payload through the api inside a coroutine body. The constructor fixes the
 * api and the payload string. create binds a scope, invoke chains create into invokeSuspend, and
 * invokeSuspend makes one submitFormation call. Any exception is caught as a Result failure, and
 * the value or failure is handed to DailyLoginScreensKt.boxResult.
 */
package app.participant.ui;

import kotlinx.coroutines.CoroutineScope;
import cg.avenir.participant.data.AvenirApi;

public final class FormationSubmitTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object input;
    public final AvenirApi api;
    public final String payload;

    public FormationSubmitTask(AvenirApi avenirApi, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = avenirApi;
        this.payload = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance carrying the same api and payload, so one task can be
        // launched more than once.
        FormationSubmitTask task = new FormationSubmitTask(this.api, this.payload, continuation);
        task.input = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FormationSubmitTask) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows only a failure the coroutine was resumed with; a start through invoke
        // passes Unit and moves on.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.input;
        AvenirApi avenirApi = this.api;
        String str = this.payload;
        // The result holds either the response or the caught failure.
        try {
            obj = avenirApi.submitFormation(str);
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        // Unlike the fetch tasks, a caught failure is not replaced with null or an empty value
        // here; boxResult receives it as it is.
        return DailyLoginScreensKt.boxResult(obj);
    }
}
