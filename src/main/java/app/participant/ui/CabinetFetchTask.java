/*
 * Fetches the dashboard's cabinet data as a coroutine body, using the same create, invoke and
 * invokeSuspend chain as the archive fetch. Each start gets a new instance carrying the view
 * model, and one cabinet call is made. An exception becomes a Result failure and then null, so
 * callers handle a null result rather than a thrown error.
 */
package app.participant.ui;

import kotlinx.coroutines.CoroutineScope;

public final class CabinetFetchTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardViewModel viewModel;

    public CabinetFetchTask(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        CabinetFetchTask task = new CabinetFetchTask(this.viewModel, continuation);
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CabinetFetchTask) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DashboardViewModel dashboardViewModel = this.viewModel;
        try {
            // Unlike the archive fetch, the response is returned without a cast, so its type is
            // whatever the cabinet method returns.
            obj = dashboardViewModel.getApi().cabinet();
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        // A failed call yields null.
        if (obj instanceof kotlin.Result.Failure) {
            obj = null;
        }
        return obj;
    }
}
