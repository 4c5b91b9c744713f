package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Claims a password using five form states read when it runs.
 */
public final class ClaimPasswordCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;
    public final androidx.compose.runtime.MutableState username;
    public final androidx.compose.runtime.MutableState password;
    public final androidx.compose.runtime.MutableState role;
    public final androidx.compose.runtime.MutableState code;
    public final androidx.compose.runtime.MutableState pin;
    public Object scope;

    public ClaimPasswordCoroutine(AvenirApi api, androidx.compose.runtime.MutableState username, androidx.compose.runtime.MutableState password, androidx.compose.runtime.MutableState role, androidx.compose.runtime.MutableState code, androidx.compose.runtime.MutableState pin, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.api = api;
        this.username = username;
        this.password = password;
        this.role = role;
        this.code = code;
        this.pin = pin;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The new instance reuses all five state holders, so it sees the latest field values.
        final androidx.compose.runtime.MutableState code = this.code;
        final androidx.compose.runtime.MutableState pin = this.pin;
        final ClaimPasswordCoroutine coroutine = new ClaimPasswordCoroutine(api, username, password, role, code, pin, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClaimPasswordCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        AvenirApi api = this.api;
        androidx.compose.runtime.MutableState usernameState = username;
        androidx.compose.runtime.MutableState passwordState = password;
        androidx.compose.runtime.MutableState roleState = role;
        androidx.compose.runtime.MutableState codeState = code;
        androidx.compose.runtime.MutableState pinState = pin;
        Object result;
        try {
            androidx.compose.foundation.shape.RoundedCornerShape style = RegistrationComposablesKt.getRoundedShape();
            // The role state is read as the Boolean choose-password flag; the others are read as
            // strings. Any cast or call failure becomes a failure value.
            result = api.claimPassword((String) usernameState.getValue(), (String) passwordState.getValue(),
                    ((Boolean) roleState.getValue()).booleanValue(), (String) codeState.getValue(), (String) pinState.getValue());
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        return DailyLoginScreensKt.boxResult(result);
    }
}
