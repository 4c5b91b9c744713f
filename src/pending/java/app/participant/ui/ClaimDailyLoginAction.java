package app.participant.ui;

/**
 * Coroutine body that calls claimDailyLogin once on the store's api and wraps the outcome in
 * core.ResultUtils.
 */
public final class ClaimDailyLoginAction extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public Object result;
    public final DashboardViewModel store;

    public ClaimDailyLoginAction(DashboardViewModel store, coroutines.Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        // The scope value is kept in result, but the call below does not depend on it.
        ClaimDailyLoginAction copy = new ClaimDailyLoginAction(store, completion);
        copy.result = value;
        return copy;
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object scope, Object completion) {
        return ((ClaimDailyLoginAction) create((app.internal.CoroutineScope) scope, (coroutines.Continuation) completion)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(outcome);
        app.internal.CoroutineScope receiver = (app.internal.CoroutineScope) this.result;
        DashboardViewModel store = this.store;
        // Throwables from the call are caught, so callers always receive a ResultUtils rather than
        // an exception.
        try {
            value = store.api.claimDailyLogin();
        } catch (Throwable th) {
            value = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        return new core.ResultUtils(value);
    }
}
