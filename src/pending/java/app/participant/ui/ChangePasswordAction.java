package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

import java.util.List;

/** API: changePassword(oldPwd, newPwd) → réponse */
public final class ChangePasswordAction extends n3.i_2 implements u3.e_2 {
    /**
     * Holds the scope argument handed to create(), read back as the coroutine scope when the body
     * runs.
     */
    public Object L$0;
    public final DashboardViewModel repository;
    public final M.e0_2 oldPasswordState;
    public final M.e0_2 newPasswordState;

    public ChangePasswordAction(DashboardViewModel repository, M.e0_2 oldPasswordState, M.e0_2 newPasswordState, l3.d_2 continuation) {
        this.repository = repository;
        this.oldPasswordState = oldPasswordState;
        this.newPasswordState = newPasswordState;
        // Arity 2 matches the (scope, continuation) pair that invoke() receives.
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((ChangePasswordAction) create((G3.D_2) coroutineScope,
                (l3.d_2) continuation)).invokeSuspend(h3.G.a);
    }

    @Override
    public final l3.d_2 create(Object obj,
            l3.d_2 continuation) {
        M.e0_2 mutableState = this.oldPasswordState;
        M.e0_2 mutableState2 = this.newPasswordState;
        ChangePasswordAction changePasswordAction = new ChangePasswordAction(this.repository, mutableState, mutableState2, continuation);
        changePasswordAction.L$0 = obj;
        return changePasswordAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        m3.a_2 coroutineState = m3.a_2.COROUTINE_SUSPENDED;
        // Called on the incoming result before any work, so a failure passed into this step is
        // raised here and the API call is skipped.
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        G3.D_2 coroutineScope = (G3.D_2) this.L$0;
        DashboardViewModel dashboardViewModel = this.repository;
        M.Z0_2 mutableState = this.oldPasswordState;
        M.Z0_2 mutableState2 = this.newPasswordState;
        // Any throwable from the API call, including a rejected password, is wrapped as a failure
        // value instead of thrown, so the caller must unwrap the h3.o_2.
        try {
            AvenirApi avenirApi = dashboardViewModel.api;
            List list = CabinetScreens.cabinetRules;
            // Reads both password states at the moment the coroutine runs, not when the action was
            // built; a null value would fail the String cast path inside the try.
            result = avenirApi.changePassword((String) mutableState.getValue(), (String) mutableState2.getValue());
        } catch (Throwable th) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        return new h3.o_2(result);
    }
}
