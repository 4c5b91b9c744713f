package app.participant.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of ChatComponents.loadThread, keeping its locals across suspensions.
public final class CoroutineStateMachine extends ContinuationImpl {
    public String text;
    public androidx.compose.runtime.MutableState firstState;
    public androidx.compose.runtime.MutableState secondState;
    public androidx.compose.runtime.MutableState thirdState;
    public androidx.compose.runtime.MutableState fourthState;
    public boolean flag;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        // Null and false arguments are placeholders; on resumption the saved fields supply the
        // real values.
        return ChatComponents.loadThread(null, null, null, null, null, null, false, this);
    }

    public CoroutineStateMachine(Continuation completion) {
        super(completion);
    }
}
