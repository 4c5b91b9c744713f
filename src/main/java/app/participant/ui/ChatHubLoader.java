/*
 * A coroutine body that fetches the chat hub through the view model's API and turns any thrown
 * error into a null result. create binds a fresh copy to the given scope, invoke runs that copy at
 * once with Unit, and invokeSuspend makes the call.
 */
package app.participant.ui;

public final class ChatHubLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DashboardViewModel viewModel;

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ChatHubLoader chatHubLoader = new ChatHubLoader(viewModel, continuation);
        chatHubLoader.scope = value;
        return chatHubLoader;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((ChatHubLoader) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(arg);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        DashboardViewModel dashboardViewModel = this.viewModel;
        Object result;
        // Any Throwable, checked or not, is wrapped as a Result failure and then mapped to null.
        // Callers therefore get null both when the call fails and when the API itself returns
        // null.
        try {
            result = dashboardViewModel.getApi().chatHub();
        } catch (Throwable throwable) {
            result = kotlin.ResultKt.createFailure(throwable);
        }
        return result instanceof kotlin.Result.Failure ? null : result;
    }

    public ChatHubLoader(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
}
