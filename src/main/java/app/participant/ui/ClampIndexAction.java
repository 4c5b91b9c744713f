/*
 * Coroutine body that keeps a shared index within the bounds of a list, lowering it to the last
 * valid position whenever it points past the end. It keeps no scope value and finishes in one
 * step.
 */
package app.participant.ui;

import java.util.List;

public final class ClampIndexAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableIntState counter;
    public final List items;

    public ClampIndexAction(List items, androidx.compose.runtime.MutableIntState counter, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.items = items;
        this.counter = counter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Unlike the fetch bodies, create drops the scope value, since this body never reads it.
        return new ClampIndexAction(items, counter, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // invoke discards whatever invokeSuspend returns and always yields Unit.
        ClampIndexAction action = (ClampIndexAction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        androidx.compose.runtime.MutableIntState counter = this.counter;
        // Pull the index back to the last valid position when the list got shorter
        if (counter.getIntValue() > kotlin.collections.CollectionsKt.getLastIndex(this.items)) {
            // Example: with three items the last index is 2, so a counter of 5 becomes 2. With an
            // empty list the last index is -1, so the check passes even for 0 and the counter is
            // written as 0.
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(this.items);
            counter.setIntValue(lastIndex >= 0 ? lastIndex : 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
