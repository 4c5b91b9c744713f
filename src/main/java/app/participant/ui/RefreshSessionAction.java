/*
 * Suspend lambda that asks the view model to reload the dashboard and then the sanctions; each run
 * goes through create to get a fresh instance.
 */
package app.participant.ui;

/** Recharge le tableau de bord et les sanctions. */
public final class RefreshSessionAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public RefreshSessionAction(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((RefreshSessionAction) create((kotlinx.coroutines.CoroutineScope) coroutineScope,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj,
            kotlin.coroutines.Continuation continuation) {
        // The scope argument is not kept; only the view model is copied.
        return new RefreshSessionAction(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Both loads are called directly, without a continuation, so this body does not suspend.
        // The dashboard load is started before the sanctions load.
        this.viewModel.loadDashboard();
        this.viewModel.loadSanctions();
        return kotlin.Unit.INSTANCE;
    }
}
