package app.participant.ui;

/**
 * Coroutine body that asks the store's api to dismiss one warning and wraps the outcome in
 * core.ResultUtils.
 */
public final class DismissWarningAction extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public final String warningId;
    public Object result;
    public final DashboardViewModel store;

    public DismissWarningAction(DashboardViewModel store, String warningId, coroutines.Continuation completion) {
        super(2, completion);
        this.store = store;
        this.warningId = warningId;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        // Each launch gets its own instance with the same store and warningId, and the scope value
        // is kept in result.
        DismissWarningAction copy = new DismissWarningAction(store, warningId, completion);
        copy.result = value;
        return copy;
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object scope, Object completion) {
        return ((DismissWarningAction) create((app.internal.CoroutineScope) scope, (coroutines.Continuation) completion)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(outcome);
        app.internal.CoroutineScope receiver = (app.internal.CoroutineScope) this.result;
        DashboardViewModel store = this.store;
        String warningId = this.warningId;
        // Throwables from the call are caught, so this body never throws and callers always get a
        // ResultUtils.
        try {
            value = store.api.dismissWarning(warningId);
        } catch (Throwable th) {
            value = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        return new core.ResultUtils(value);
    }
}
