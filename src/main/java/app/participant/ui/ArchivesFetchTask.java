/*
 * Fetches the dashboard's archive task list as a coroutine body. create binds the scope to a fresh
 * instance holding the same view model, invoke chains create into invokeSuspend, and invokeSuspend
 * makes one call to the api's archives method. Any exception from that call is caught as a Result
 * failure, so a failed request does not propagate.
 */
package app.participant.ui;

import kotlinx.coroutines.CoroutineScope;
import cg.avenir.participant.data.ArchiveTask;
import cg.avenir.participant.data.ArchivesResponse;

import java.util.List;

public final class ArchivesFetchTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object input;
    public final DashboardViewModel viewModel;

    public ArchivesFetchTask(DashboardViewModel dashboardViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ArchivesFetchTask task = new ArchivesFetchTask(this.viewModel, continuation);
        task.input = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArchivesFetchTask) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows only if the coroutine was resumed with a failure; invoke always passes
        // Unit, so a direct start continues.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.input;
        DashboardViewModel dashboardViewModel = this.viewModel;
        try {
            // getApi() is inside the try as well, so an exception from the lookup or from the
            // request becomes a failure value.
            obj = dashboardViewModel.getApi().archives();
        } catch (Throwable th) {
            obj = kotlin.ResultKt.createFailure(th);
        }
        // A failed call or missing task list yields an empty list.
        boolean z = obj instanceof kotlin.Result.Failure;
        // A non-failure result is cast to ArchivesResponse, so the archives call must return that
        // type or the cast throws.
        ArchivesResponse archivesResponse = (ArchivesResponse) (z ? null : obj);
        if (archivesResponse != null) {
            List<ArchiveTask> tasks = archivesResponse.getTasks();
            if (tasks != null) {
                return tasks;
            }
        }
        return kotlin.collections.EmptyList.INSTANCE;
    }
}
