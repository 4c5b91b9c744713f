package app.participant.ui;

import app.internal.CoroutineScope;

/**
 * Fetches the cabinet data for the dashboard and hides failures from the caller.
 */
public final class CabinetFetchTask extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public Object input;
    public final DashboardViewModel source;

    public CabinetFetchTask(DashboardViewModel dashboardViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = dashboardViewModel;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        CabinetFetchTask task = new CabinetFetchTask(this.source, continuation);
        task.input = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CabinetFetchTask) create((CoroutineScope) obj, (coroutines.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineState suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.input;
        DashboardViewModel dashboardViewModel = this.source;
        try {
            // Any Throwable from cabinet() is caught and wrapped as a Failure.
            obj = dashboardViewModel.api.cabinet();
        } catch (Throwable th) {
            obj = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        // A failed call yields null.
        if (obj instanceof core.Failure) {
            // A failed fetch becomes null, so callers must treat null as "not loaded"; a
            // successful null result looks the same.
            obj = null;
        }
        return obj;
    }
}
