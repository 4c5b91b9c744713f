/*
 * Claims a password through AvenirApi.claimPassword as a coroutine body, using the current values
 * of five Compose states. invoke calls create, which copies the captured api and states into a new
 * instance and stores the scope, then runs invokeSuspend on that instance. invokeSuspend reads the
 * participant number, the phone, the custom-password flag and both password entries at call time.
 * It catches anything thrown and hands the value or the failure to DailyLoginScreensKt.boxResult.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class ClaimPasswordCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AvenirApi api;
    public final androidx.compose.runtime.MutableState participantNumber;
    public final androidx.compose.runtime.MutableState phone;
    public final androidx.compose.runtime.MutableState customPassword;
    public final androidx.compose.runtime.MutableState password;
    public final androidx.compose.runtime.MutableState passwordConfirm;
    /**
     * Scope passed to create; it is set only on the instance create returns, so an instance built
     * by the constructor alone has it null.
     */
    public Object scope;

    public ClaimPasswordCoroutine(AvenirApi api, androidx.compose.runtime.MutableState participantNumber, androidx.compose.runtime.MutableState phone, androidx.compose.runtime.MutableState customPassword, androidx.compose.runtime.MutableState password, androidx.compose.runtime.MutableState passwordConfirm, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.api = api;
        this.participantNumber = participantNumber;
        this.phone = phone;
        this.customPassword = customPassword;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        final ClaimPasswordCoroutine coroutine = new ClaimPasswordCoroutine(api, participantNumber, phone, customPassword, password, passwordConfirm, completion);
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
        // The states are read only inside the try below, so they supply whatever values they hold
        // when the coroutine runs, not when it was launched.
        androidx.compose.runtime.MutableState participantNumberState = participantNumber;
        androidx.compose.runtime.MutableState phoneState = phone;
        androidx.compose.runtime.MutableState customPasswordState = customPassword;
        androidx.compose.runtime.MutableState passwordState = password;
        androidx.compose.runtime.MutableState passwordConfirmState = passwordConfirm;
        Object result;
        try {
            androidx.compose.foundation.shape.RoundedCornerShape style = RegistrationComposablesKt.getRoundedShape();
            // The customPassword state is read as a Boolean; the others are read as
            // strings. Any cast or call failure becomes a failure value.
            result = api.claimPassword((String) participantNumberState.getValue(), (String) phoneState.getValue(),
                    ((Boolean) customPasswordState.getValue()).booleanValue(), (String) passwordState.getValue(), (String) passwordConfirmState.getValue());
        } catch (Throwable e) {
            // createFailure wraps the Throwable, so boxResult receives a value in the same Object
            // slot whether the call succeeded or failed.
            result = kotlin.ResultKt.createFailure(e);
        }
        // boxResult gets either the claimPassword return value or the failure wrapper, and its
        // return value becomes the coroutine's result.
        return DailyLoginScreensKt.boxResult(result);
    }
}
