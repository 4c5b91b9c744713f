package app.participant.ui;

import app.core.Unit;
import app.coroutines.Continuation;
import app.functions.ComposableSlot;
import app.internal.CoroutineScope;
import app.intrinsics.CoroutineState;
import app.lambdas.SuspendLambda;

import cg.avenir.participant.data.AvenirApi;

/**
 * Fetches the chat hub. Unlike its siblings it has no try block, so errors from the call propagate
 * to the caller.
 */
public final class ChatHubCoroutine extends SuspendLambda implements ComposableSlot {
    public final AvenirApi $api;

    public ChatHubCoroutine(AvenirApi avenirApi, Continuation continuation) {
        super(2, continuation);
        this.$api = avenirApi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatHubCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // No scope is stored; this body never uses it.
        return new ChatHubCoroutine(this.$api, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        return this.$api.chatHub();
    }
}
