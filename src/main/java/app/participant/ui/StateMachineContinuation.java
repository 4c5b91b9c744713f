/*
 * Continuation whose invokeSuspend stores the resumed value and calls LoadCommentsKt.loadComments
 * again, passing this object.
 */
package app.participant.ui;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.compose.runtime.MutableState stateA;
    public androidx.compose.runtime.MutableState stateB;
    public androidx.compose.runtime.MutableState stateD;
    public androidx.compose.runtime.MutableState stateC;
    public kotlin.jvm.functions.Function1 callback;
    public Object result;
    public int stateFlags;

    public StateMachineContinuation(kotlin.coroutines.Continuation baseContinuation) {
        super(baseContinuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so a
        // stateFlags of 1 becomes -2147483647. loadComments then gets null for every argument and
        // this object as the continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return LoadCommentsKt.loadComments(null, null, null, null, null, null, null, null, this);
    }
}
