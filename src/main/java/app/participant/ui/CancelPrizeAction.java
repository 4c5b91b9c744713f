package app.participant.ui;

/**
 * Coroutine body that asks the view model's api to cancel one prize and hands back the outcome wrapped
 * in core.ResultUtils.
 */
public final class CancelPrizeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String requestId;
    public Object result;
    public final DashboardViewModel viewModel;

    public CancelPrizeAction(DashboardViewModel viewModel, String requestId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each launch gets a fresh instance carrying the same view model and requestId, and the scope
        // value is kept in result.
        CancelPrizeAction copy = new CancelPrizeAction(viewModel, requestId, completion);
        copy.result = value;
        return copy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((CancelPrizeAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        kotlinx.coroutines.CoroutineScope receiver = (kotlinx.coroutines.CoroutineScope) this.result;
        String requestId = this.requestId;
        // Any Throwable from the call is caught, so this body never throws. The caught outcome
        // goes into the same wrapper a success would.
        try {
            value = this.viewModel.getApi().cancelPrize(requestId);
        } catch (Throwable th) {
            value = kotlin.ResultKt.createFailure(th);
        }
        return DailyLoginScreensKt.boxResult(value);
    }
}
