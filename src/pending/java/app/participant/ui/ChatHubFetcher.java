package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Calls chatHub directly with no error handling, so any exception propagates to whoever launches
 * this coroutine.
 */
public final class ChatHubFetcher extends n3.SuspendLambda implements u3.ComposableSlot {
    public final AvenirApi api;

    @Override
    public final Object invokeSuspend(Object arg) {
        m3.CoroutineState coroutineSuspended = m3.CoroutineState.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(arg);
        return this.api.chatHub();
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((ChatHubFetcher) create((G3.CoroutineScope) scopeArg, (l3.Continuation) continuationArg)).invokeSuspend(h3.Unit.INSTANCE);
    }

    @Override
    public final l3.Continuation create(Object value, l3.Continuation continuation) {
        // The scope argument is dropped; only the api and the continuation carry over to the new
        // instance.
        return new ChatHubFetcher(this.api, continuation);
    }

    public ChatHubFetcher(AvenirApi api, l3.Continuation continuation) {
        super(2, continuation);
        this.api = api;
    }
}
