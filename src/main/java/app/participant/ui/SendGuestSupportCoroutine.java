/*
 * Sends a guest support message through AvenirApi as a coroutine body and passes the outcome to
 * boxResult. The message and SessionStore are captured at construction and copied by create into
 * an instance bound to the scope. invoke runs that instance once with Unit, and it returns without
 * suspending.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.SessionStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendGuestSupportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AvenirApi api;
    public final String message;
    /**
     * Only its guest token is used, and it is read when the body runs rather than when this object
     * is built.
     */
    public final SessionStore session;

    public SendGuestSupportCoroutine(AvenirApi api, String message, SessionStore session,
                                     Continuation completion) {
        super(2, completion);
        this.api = api;
        this.message = message;
        this.session = session;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        String message = this.message;
        SessionStore session = this.session;
        SendGuestSupportCoroutine coroutine =
                new SendGuestSupportCoroutine(api, message, session, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendGuestSupportCoroutine) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before any message goes out.
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AvenirApi avenirApi = api;
        String message = this.message;
        SessionStore session = this.session;
        Object payload;
        try {
            // The second argument is always the empty string here; message and the current guest
            // token fill the others.
            payload = avenirApi.sendGuestSupport(message, "", session.getGuestToken());
        } catch (Throwable e) {
            // Errors become a Result.Failure handed to boxResult, so the body does not throw for a
            // failed send.
            payload = kotlin.ResultKt.createFailure(e);
        }
        return DailyLoginScreensKt.boxResult(payload);
    }
}
