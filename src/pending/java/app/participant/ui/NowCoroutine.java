package app.participant.ui;

import app.core.Failure;
import app.core.Unit;
import app.coroutines.Continuation;
import app.functions.ComposableSlot;
import app.internal.CoroutineScope;
import app.intrinsics.CoroutineState;
import app.lambdas.SuspendLambda;

/**
 * Fetches the current "now" entry; any failure yields null.
 */
public final class NowCoroutine extends SuspendLambda implements ComposableSlot {
    public Object L$0;
    public final ParticipantViewModel $viewModel;

    public NowCoroutine(ParticipantViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NowCoroutine continuation2 = new NowCoroutine(this.$viewModel, continuation);
        continuation2.L$0 = obj;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Throws are captured and then reported as null, the same as a failed result.
        try {
            obj = this.$viewModel.api.now();
        } catch (Throwable th) {
            obj = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        if (obj instanceof Failure) {
            return null;
        }
        return obj;
    }
}
