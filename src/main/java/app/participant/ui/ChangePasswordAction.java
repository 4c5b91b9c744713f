/*
 * Suspend lambda that asks the API to change the password, using the current values of the old and
 * new password states. Each run goes through create, which makes a fresh copy bound to the scope.
 * invokeSuspend then finishes in a single step and returns the API reply or a failure value.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/** API: changePassword(oldPwd, newPwd) → réponse */
public final class ChangePasswordAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final DashboardViewModel viewModel;
    public final androidx.compose.runtime.MutableState oldPasswordState;
    public final androidx.compose.runtime.MutableState newPasswordState;

    public ChangePasswordAction(DashboardViewModel viewModel, androidx.compose.runtime.MutableState oldPasswordState, androidx.compose.runtime.MutableState newPasswordState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.oldPasswordState = oldPasswordState;
        this.newPasswordState = newPasswordState;
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        // Each invoke builds a new instance, so several calls never share L$0.
        return ((ChangePasswordAction) create((kotlinx.coroutines.CoroutineScope) coroutineScope,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj,
            kotlin.coroutines.Continuation continuation) {
        ChangePasswordAction changePasswordAction = new ChangePasswordAction(this.viewModel, this.oldPasswordState, this.newPasswordState, continuation);
        changePasswordAction.L$0 = obj;
        return changePasswordAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown here, before any API call.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        // Any throwable from the API call, including a rejected password, is wrapped as a failure
        // value instead of thrown, so the caller gets the reply or a Result.Failure.
        try {
            AvenirApi avenirApi = this.viewModel.getApi();
            // The states are read now, at run time, so edits made after the action was built are
            // used. changePassword is called without a continuation, so this body never suspends.
            result = avenirApi.changePassword((String) this.oldPasswordState.getValue(), (String) this.newPasswordState.getValue());
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        return result;
    }
}
