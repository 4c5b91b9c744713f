/*
 * Logs in through AvenirApi.login as a coroutine body, using the current username and password
 * state values, and hands the outcome to DailyLoginScreensKt.boxResult. invoke creates a new
 * instance bound to the continuation, with the scope stored by create, and runs invokeSuspend on
 * it.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class LoginCoroutine2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;
    public final androidx.compose.runtime.MutableState username;
    public final androidx.compose.runtime.MutableState password;
    public Object scope;

    public LoginCoroutine2(AvenirApi api, androidx.compose.runtime.MutableState username, androidx.compose.runtime.MutableState password, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.api = api;
        this.username = username;
        this.password = password;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        final LoginCoroutine2 coroutine = new LoginCoroutine2(api, username, password, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginCoroutine2) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        AvenirApi api = this.api;
        androidx.compose.runtime.MutableState usernameState = this.username;
        // The local named password holds the state, not its text; the text is read into value
        // inside the try.
        androidx.compose.runtime.MutableState password = this.password;
        Object result;
        try {
            // Both casts sit inside the try, so a state holding a non-String value yields a
            // failure result instead of an exception escaping invokeSuspend.
            String username = (String) usernameState.getValue();
            String value = (String) password.getValue();
            result = api.login(username, value);
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // The value or failure wrapper from login goes to boxResult, which produces the returned
        // value.
        return DailyLoginScreensKt.boxResult(result);
    }
}
