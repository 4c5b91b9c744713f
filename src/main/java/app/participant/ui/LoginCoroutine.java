/*
 * Performs one AvenirApi.login call as a coroutine body, using the loginId and loginPass fields of
 * the ScreenshotAutomation it is given. create copies the api and credentials into a new instance
 * tied to the scope. invoke then runs that instance with Unit, and the body returns without
 * suspending.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AvenirApi api;
    /**
     * Its loginId and loginPass are read when the body runs, not when this object is built.
     */
    public final ScreenshotAutomation credentials;

    public LoginCoroutine(AvenirApi api, ScreenshotAutomation credentials, Continuation completion) {
        super(2, completion);
        this.api = api;
        this.credentials = credentials;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        LoginCoroutine coroutine = new LoginCoroutine(api, credentials, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Object payload;
        try {
            payload = api.login(credentials.loginId, credentials.loginPass);
        } catch (Throwable e) {
            // Errors are captured as Result.Failure and handed to boxResult like a normal payload
            // instead of being thrown.
            payload = kotlin.ResultKt.createFailure(e);
        }
        return DailyLoginScreensKt.boxResult(payload);
    }
}
