/*
 * A two-argument suspend lambda that returns whatever the captured api object's chatHub call
 * returns. invoke builds a fresh copy through create and runs it at once, resuming it with Unit.
 * Unlike the sibling coroutines, it does not catch exceptions from chatHub, so they reach the
 * caller.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import cg.avenir.participant.data.AvenirApi;

public final class ChatHubCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvenirApi api;

    public ChatHubCoroutine(AvenirApi api, Continuation continuation) {
        super(2, continuation);
        this.api = api;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatHubCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatHubCoroutine(this.api, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only if the resume value is a failed Result; when entered
        // through invoke it is Unit, so execution continues.
        kotlin.ResultKt.throwOnFailure(obj);
        return this.api.chatHub();
    }
}
