package app.participant.ui;

import app.core.ResultUtils;
import app.core.Unit;
import app.coroutines.Continuation;
import app.functions.ComposableSlot;
import app.internal.CoroutineScope;
import app.intrinsics.CoroutineState;
import app.lambdas.SuspendLambda;

/**
 * Fetches the current participant and returns it wrapped as a result.
 */
public final class MeCoroutine extends SuspendLambda implements ComposableSlot {
    public Object L$0;
    public final DashboardViewModel $viewModel;

    public MeCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MeCoroutine continuation2 = new MeCoroutine(this.$viewModel, continuation);
        continuation2.L$0 = obj;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Any throwable becomes a failure inside the wrapper instead of escaping.
        try {
            obj = this.$viewModel.api.me();
        } catch (Throwable th) {
            obj = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        return new ResultUtils(obj);
    }
}
