package app.participant.ui;

import com.google.crypto.tink.shaded.protobuf.q0_2;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import app.internal.CoroutineScope;
import lambdas.SuspendLambda;

/**
 * Runs loadDashboard once on the launching scope, with no suspension point and no error handling.
 */
public final class ReloadCoroutine extends SuspendLambda implements Function2 {
    public final DashboardViewModel $vm;

    public ReloadCoroutine(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$vm = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReloadCoroutine(this.$vm, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReloadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        q0_2.i0(result);
        // Any exception thrown here propagates to the launching scope.
        this.$vm.loadDashboard();
        return Unit.INSTANCE;
    }
}
