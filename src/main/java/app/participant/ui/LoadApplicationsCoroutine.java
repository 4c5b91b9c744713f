/*
 * Loads the application list as a coroutine body by calling applications() on the view model's
 * API, and always returns a List, never null. invoke builds a fresh instance through create, which
 * keeps the scope, then runs invokeSuspend on it.
 */
package app.participant.ui;

import cg.avenir.participant.data.ApplicationBrief;
import cg.avenir.participant.data.ApplicationsResponse;

import java.util.List;

public final class LoadApplicationsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;
    public Object scope;

    public LoadApplicationsCoroutine(DashboardViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        LoadApplicationsCoroutine coroutine = new LoadApplicationsCoroutine(viewModel, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadApplicationsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        DashboardViewModel viewModel = this.viewModel;
        Object result;
        try {
            result = viewModel.getApi().applications();
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // Three outcomes collapse to null here and below: a thrown error, a null response and a
        // null list all end in the shared empty list.
        ApplicationsResponse response = (ApplicationsResponse) (result instanceof kotlin.Result.Failure ? null : result);
        List<ApplicationBrief> applications = response == null ? null : response.getApplications();
        // Returning EmptyList instead of null lets callers iterate the result without a null
        // check; for example, a thrown exception yields a list of size 0.
        return applications == null ? kotlin.collections.EmptyList.INSTANCE : applications;
    }
}
