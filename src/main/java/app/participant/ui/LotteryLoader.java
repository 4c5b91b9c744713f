/*
 * A coroutine body that reads the lottery data from the view model's API and returns null instead
 * of throwing when that call fails. Each run uses a new instance: create copies the view model and
 * stores the scope, then invoke runs that instance with Unit.
 */
package app.participant.ui;

public final class LotteryLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object arg) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the API call is made.
        kotlin.ResultKt.throwOnFailure(arg);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        DashboardViewModel viewModel = this.viewModel;
        Object result;
        try {
            result = viewModel.getApi().lottery();
        } catch (Throwable th) {
            // Because any Throwable from lottery() is caught, every kind of error yields null. A
            // caller cannot tell a failed call apart from a null result.
            result = kotlin.ResultKt.createFailure(th);
        }
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        return result;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((LotteryLoader) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        LotteryLoader lotteryLoader = new LotteryLoader(this.viewModel, continuation);
        lotteryLoader.scope = value;
        return lotteryLoader;
    }

    public LotteryLoader(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
}
