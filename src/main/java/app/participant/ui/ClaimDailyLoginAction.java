package app.participant.ui;

/**
 * Coroutine body that calls claimDailyLogin once on the viewModel's api and wraps the outcome in
 * a kotlin.Result.
 */
public final class ClaimDailyLoginAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardViewModel viewModel;

    public ClaimDailyLoginAction(DashboardViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The scope is kept, but the call below does not depend on it.
        ClaimDailyLoginAction copy = new ClaimDailyLoginAction(viewModel, completion);
        copy.scope = value;
        return copy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ClaimDailyLoginAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        kotlinx.coroutines.CoroutineScope receiver = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Throwables from the call are caught, so callers always receive a Result rather than
        // an exception.
        try {
            value = viewModel.getApi().claimDailyLogin();
        } catch (Throwable th) {
            value = kotlin.ResultKt.createFailure(th);
        }
        return DailyLoginScreensKt.boxResult(value);
    }
}
