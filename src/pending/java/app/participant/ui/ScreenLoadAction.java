/*
 * No-argument handler that forwards its eight captured values, in constructor order, to the mentor
 * chat screen's sendMessage function and returns Unit.
 */
package app.participant.ui;

import androidx.compose.runtime.MutableState;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenLoadAction implements Function0 {
    public final MutableState stateA;
    public final CoroutineScope coroutineScope;
    public final MutableState stateB;
    public final MutableState stateC;
    public final d0.g_2 scope;
    public final SessionStore session;
    public final MutableState stateD;
    public final AvenirApi api;

    public ScreenLoadAction(d0.g_2 scope, CoroutineScope coroutineScope, MutableState stateA, MutableState stateB, MutableState stateC, AvenirApi api, SessionStore session, MutableState stateD) {
        this.scope = scope;
        this.coroutineScope = coroutineScope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.api = api;
        this.session = session;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke() {
        // The handler keeps no state of its own; every invocation passes the same captured
        // references, so changes sendMessage makes to the states are seen by later calls.
        MentorChatScreenKt.sendMessage(scope, coroutineScope, stateA, stateB, stateC, api, session, stateD);
        return Unit.INSTANCE;
    }
}
