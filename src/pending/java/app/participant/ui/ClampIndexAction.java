package app.participant.ui;

import java.util.List;

/**
 * Keeps the counter a valid index into items after the list changes.
 */
public final class ClampIndexAction extends lambdas.SuspendLambda implements functions.ComposableSlot {
    public final runtime.BalanceState counter;
    public final List items;

    public ClampIndexAction(List items, runtime.BalanceState counter, coroutines.Continuation completion) {
        super(2, completion);
        this.items = items;
        this.counter = counter;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        // Unlike the other actions, create drops the scope value, and nothing here reads it.
        return new ClampIndexAction(items, counter, completion);
    }

    @Override // functions.ComposableSlot
    public final Object invoke(Object scope, Object completion) {
        ClampIndexAction action = (ClampIndexAction) create((app.internal.CoroutineScope) scope, (coroutines.Continuation) completion);
        core.Unit unit = core.Unit.INSTANCE;
        // The body runs straight through, and invoke returns Unit whatever it does.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(outcome);
        runtime.BalanceState counter = this.counter;
        // Pull the index back to the last valid position when the list got shorter
        if (counter.getBalance() > collections.BrushFactory.lastIndex(this.items)) {
            int lastIndex = collections.BrushFactory.lastIndex(this.items);
            // For an empty list lastIndex is -1, so the counter becomes 0, not -1. Shrinking from
            // 5 items to 3 turns a balance of 4 into 2. A negative balance is left as it is.
            counter.setBalance(lastIndex >= 0 ? lastIndex : 0);
        }
        return core.Unit.INSTANCE;
    }
}
