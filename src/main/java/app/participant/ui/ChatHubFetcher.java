/*
 * A coroutine body that calls AvenirApi.chatHub and returns its result with no error handling, so
 * a failure of that call reaches whatever runs the coroutine.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class ChatHubFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;

    @Override
    public final Object invokeSuspend(Object arg) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(arg);
        return this.api.chatHub();
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // Each invoke builds a fresh instance through create and runs it at once, passing Unit as
        // the resume value.
        return ((ChatHubFetcher) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored, and only the API and the continuation carry over.
        return new ChatHubFetcher(this.api, continuation);
    }

    public ChatHubFetcher(AvenirApi api, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
    }
}
