/*
 * Coroutine body that starts LoadListJob on the view model's own scope when its participant list
 * is empty, and does nothing otherwise. It returns straight after launching, so the launched job
 * loads the list, not this coroutine.
 */
package app.participant.ui;


public final class EmptyMissionPrefetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public EmptyMissionPrefetcher(DashboardViewModel dashboardViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        // The scope argument is dropped, because the launch below uses the view model's scope
        // instead.
        return new EmptyMissionPrefetcher(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmptyMissionPrefetcher task = (EmptyMissionPrefetcher) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value of invokeSuspend is discarded and Unit returned, which matches what
        // invokeSuspend returns anyway.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        DashboardViewModel viewModel = this.viewModel;
        // Load the list only when nothing has been loaded yet
        if (viewModel.getParticipants().isEmpty()) {
            // Tying the job to the view model scope keeps it running after this coroutine ends and
            // cancels it when the view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadListJob(viewModel, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
