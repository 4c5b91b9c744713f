package app.participant.ui;

/**
 * Coroutine body that asks the view model's api to dismiss one warning and returns the outcome as a
 * Result value (the reply, or a Result.Failure).
 */
public final class DismissWarningAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String warningId;
    public Object result;
    public final DashboardViewModel viewModel;

    public DismissWarningAction(DashboardViewModel viewModel, String warningId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.warningId = warningId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each launch gets its own instance with the same viewModel and warningId, and the scope value
        // is kept in result.
        DismissWarningAction copy = new DismissWarningAction(viewModel, warningId, completion);
        copy.result = value;
        return copy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((DismissWarningAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(outcome);
        kotlinx.coroutines.CoroutineScope receiver = (kotlinx.coroutines.CoroutineScope) this.result;
        // Throwables from the call are caught, so this body never throws and callers always get a
        // Result value.
        try {
            value = this.viewModel.getApi().dismissWarning(this.warningId);
        } catch (Throwable th) {
            value = kotlin.ResultKt.createFailure(th);
        }
        return value;
    }
}
