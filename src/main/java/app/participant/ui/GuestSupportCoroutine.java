/*
 * Runs a single AvenirApi.guestSupport request for owner as a coroutine body. create builds a
 * fresh instance bound to the launching scope, and invoke starts it with Unit. The body completes
 * within that one call without suspending.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fetches the guest support thread of the owner and wraps the outcome in a Result.
 */
public final class GuestSupportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AvenirApi api;
    /**
     * Passed to the api as given when the body runs.
     */
    public final String owner;

    public GuestSupportCoroutine(AvenirApi api, String owner, Continuation completion) {
        super(2, completion);
        this.api = api;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        GuestSupportCoroutine coroutine = new GuestSupportCoroutine(api, owner, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GuestSupportCoroutine) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops with the resumed failure before the request is sent.
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AvenirApi avenirApi = api;
        String owner = this.owner;
        Object payload;
        try {
            payload = avenirApi.guestSupport(owner);
        } catch (Throwable e) {
            // A thrown Throwable becomes a Result.Failure value, so boxResult sees either the api
            // payload or that failure, never an exception.
            payload = kotlin.ResultKt.createFailure(e);
        }
        return DailyLoginScreensKt.boxResult(payload);
    }
}
