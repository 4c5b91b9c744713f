package app.participant.ui;

/**
 * Fetches the chat hub; unlike the list loaders it returns null, not an empty value, when the call
 * fails.
 */
public final class ChatHubLoader extends n3.SuspendLambda implements u3.ComposableSlot {
    public Object scope;
    public final DashboardViewModel repository;

    @Override
    public final l3.Continuation create(Object value, l3.Continuation continuation) {
        ChatHubLoader chatHubLoader = new ChatHubLoader(repository, continuation);
        chatHubLoader.scope = value;
        return chatHubLoader;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((ChatHubLoader) create((G3.CoroutineScope) scopeArg, (l3.Continuation) continuationArg)).invokeSuspend(h3.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        m3.CoroutineState coroutineSuspended = m3.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(arg);
        G3.CoroutineScope coroutineScope = (G3.CoroutineScope) this.scope;
        DashboardViewModel dashboardViewModel = this.repository;
        Object result;
        try {
            // Exceptions are caught and wrapped as a failure result instead of propagating out of
            // the coroutine.
            result = dashboardViewModel.api.chatHub();
        } catch (Throwable throwable) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(throwable);
        }
        // Callers must handle null, which stands for any failure of the chat hub call.
        return result instanceof h3.Failure ? null : result;
    }

    public ChatHubLoader(DashboardViewModel viewModel, l3.Continuation continuation) {
        super(2, continuation);
        this.repository = viewModel;
    }
}
