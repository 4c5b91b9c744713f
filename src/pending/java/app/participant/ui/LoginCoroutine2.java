package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Login coroutine; reads the username and password states when it runs, not when it is created.
 */
public final class LoginCoroutine2 extends n3.i_2 implements u3.e_2 {
    public final AvenirApi api;
    public final M.e0_2 username;
    public final M.e0_2 password;
    public Object scope;

    public LoginCoroutine2(AvenirApi api, M.e0_2 username, M.e0_2 password, l3.d_2 completion) {
        this.api = api;
        this.username = username;
        this.password = password;
        super(2, completion);
    }

    @Override
    public final l3.d_2 create(Object obj, l3.d_2 completion) {
        // Fresh instance per launch shares the same state holders, so each run sees the current
        // field text.
        final M.e0_2 username = this.username;
        final M.e0_2 password = this.password;
        final LoginCoroutine2 coroutine = new LoginCoroutine2(api, username, password, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginCoroutine2) create((G3.D_2) obj, (l3.d_2) obj2)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        G3.D_2 coroutineScope = (G3.D_2) this.scope;
        AvenirApi api = this.api;
        M.e0_2 usernameState = this.username;
        M.e0_2 password = this.password;
        Object result;
        try {
            int flags = LoginScreenKt.flags;
            // Values are read inside the try, so a cast failure also ends up as a failure result.
            String username = (String) usernameState.getValue();
            String value = (String) password.getValue();
            result = api.login(username, value);
        } catch (Throwable e) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(e);
        }
        return new h3.o_2(result);
    }
}
