package app.participant.ui;

/**
 * Coroutine body that asks the store's api to cancel one prize and hands back the outcome wrapped
 * in core.ResultUtils.
 */
public final class CancelPrizeAction extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public final String prizeId;
    public Object result;
    public final DashboardViewModel store;

    public CancelPrizeAction(DashboardViewModel store, String prizeId, coroutines.Continuation completion) {
        super(2, completion);
        this.store = store;
        this.prizeId = prizeId;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        // Each launch gets a fresh instance carrying the same store and prizeId, and the scope
        // value is kept in result.
        CancelPrizeAction copy = new CancelPrizeAction(store, prizeId, completion);
        copy.result = value;
        return copy;
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object scope, Object completion) {
        return ((CancelPrizeAction) create((app.internal.CoroutineScope) scope, (coroutines.Continuation) completion)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        Object suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(outcome);
        app.internal.CoroutineScope receiver = (app.internal.CoroutineScope) this.result;
        DashboardViewModel store = this.store;
        String prizeId = this.prizeId;
        // Any Throwable from the call is caught, so this body never throws. The caught outcome
        // goes into the same wrapper a success would.
        try {
            value = store.api.cancelPrize(prizeId);
        } catch (Throwable th) {
            value = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        return new core.ResultUtils(value);
    }
}
