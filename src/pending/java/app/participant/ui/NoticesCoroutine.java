package app.participant.ui;

import app.collections.EmptyInputValue;
import app.core.Failure;
import app.core.Unit;
import app.coroutines.Continuation;
import app.functions.ComposableSlot;
import app.internal.CoroutineScope;
import app.intrinsics.CoroutineState;
import app.lambdas.SuspendLambda;

import cg.avenir.participant.data.NoticeRow;
import cg.avenir.participant.data.NoticesResponse;

import java.util.List;

/**
 * Loads notices, turning any failure into an empty value rather than null.
 */
public final class NoticesCoroutine extends SuspendLambda implements ComposableSlot {
    public Object L$0;
    public final ParticipantViewModel $viewModel;

    public NoticesCoroutine(ParticipantViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoticesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NoticesCoroutine continuation2 = new NoticesCoroutine(this.$viewModel, continuation);
        continuation2.L$0 = obj;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        try {
            // Throws are captured as a failure value, then treated like a missing response.
            obj = this.$viewModel.api.notices();
        } catch (Throwable th) {
            obj = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        // A failure, null response or null list all yield the empty value, so callers never
        // receive null.
        NoticesResponse resonance = obj instanceof Failure ? null : (NoticesResponse) obj;
        List<NoticeRow> show = resonance != null ? resonance.getNotifications() : null;
        return show == null ? EmptyInputValue.INSTANCE : show;
    }
}
