package app.participant.ui;

/**
 * Loads lottery data, mapping any failure to null rather than an empty value.
 */
public final class LotteryLoader extends n3.SuspendLambda implements u3.ComposableSlot {
    public Object scope;
    public final DashboardViewModel repository;

    @Override
    public final Object invokeSuspend(Object arg) {
        m3.CoroutineState coroutineSuspended = m3.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(arg);
        G3.CoroutineScope coroutineScope = (G3.CoroutineScope) this.scope;
        DashboardViewModel viewModel = this.repository;
        Object result;
        try {
            // A thrown exception is caught and wrapped, then collapsed to null with the other
            // failure results.
            result = viewModel.api.lottery();
        } catch (Throwable th) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        if (result instanceof h3.Failure) {
            result = null;
        }
        return result;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((LotteryLoader) create((G3.CoroutineScope) scopeArg, (l3.Continuation) continuationArg)).invokeSuspend(h3.Unit.INSTANCE);
    }

    @Override
    public final l3.Continuation create(Object value, l3.Continuation continuation) {
        // A new instance per invocation, with scope set before invokeSuspend runs.
        LotteryLoader lotteryLoader = new LotteryLoader(this.repository, continuation);
        lotteryLoader.scope = value;
        return lotteryLoader;
    }

    public LotteryLoader(DashboardViewModel viewModel, l3.Continuation continuation) {
        super(2, continuation);
        this.repository = viewModel;
    }
}
