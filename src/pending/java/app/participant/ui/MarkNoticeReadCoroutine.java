package app.participant.ui;

import com.google.crypto.tink.shaded.protobuf.q0_2;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import app.internal.CoroutineScope;
import lambdas.SuspendLambda;
import lists.ListOps;

/**
 * Marks a single notice read by sending a one-element list to the batch endpoint.
 */
public final class MarkNoticeReadCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final String $noticeId;
    public final DashboardViewModel $vm;

    public MarkNoticeReadCoroutine(DashboardViewModel viewModel, String noticeId, Continuation continuation) {
        super(2, continuation);
        this.$vm = viewModel;
        this.$noticeId = noticeId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MarkNoticeReadCoroutine coroutine = new MarkNoticeReadCoroutine(this.$vm, this.$noticeId, continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MarkNoticeReadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        q0_2.i0(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        try {
            this.$vm.api.markNoticesRead(ListOps.listOf(this.$noticeId));
        } catch (Throwable error) {
            // Failures are swallowed; the coroutine always completes normally.
            q0_2.y(error);
        }
        return Unit.INSTANCE;
    }
}
