package app.participant.ui;

import app.internal.CoroutineScope;
import cg.avenir.participant.data.ArchiveTask;
import cg.avenir.participant.data.ArchivesResponse;

import java.util.List;

/**
 * Loads the archive task list for the dashboard and never throws to the caller.
 */
public final class ArchivesFetchTask extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public Object input;
    public final DashboardViewModel source;

    public ArchivesFetchTask(DashboardViewModel dashboardViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = dashboardViewModel;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        ArchivesFetchTask task = new ArchivesFetchTask(this.source, continuation);
        task.input = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArchivesFetchTask) create((CoroutineScope) obj, (coroutines.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineState suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.input;
        DashboardViewModel dashboardViewModel = this.source;
        try {
            // Any Throwable from archives() is turned into a Failure below instead of escaping.
            obj = dashboardViewModel.api.archives();
        } catch (Throwable th) {
            obj = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        // A failed call or missing task list yields an empty list.
        boolean z = obj instanceof core.Failure;
        // The cast is only reached for a non-failure value, so a Failure never hits the
        // ArchivesResponse cast.
        ArchivesResponse archivesResponse = (ArchivesResponse) (z ? null : obj);
        if (archivesResponse != null) {
            List<ArchiveTask> tasks = archivesResponse.getTasks();
            if (tasks != null) {
                return tasks;
            }
        }
        // The shared empty-list instance is returned for both a failure and a null task list, so
        // callers can't tell those two apart.
        return collections.EmptyInputValue.INSTANCE;
    }
}
