package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * Claims a password using five form states read when it runs.
 */
public final class ClaimPasswordCoroutine extends n3.i_2 implements u3.e_2 {
    public final AvenirApi api;
    public final M.e0_2 username;
    public final M.e0_2 password;
    public final M.e0_2 role;
    public final M.e0_2 code;
    public final M.e0_2 pin;
    public Object scope;

    public ClaimPasswordCoroutine(AvenirApi api, M.e0_2 username, M.e0_2 password, M.e0_2 role, M.e0_2 code, M.e0_2 pin, l3.d_2 completion) {
        this.api = api;
        this.username = username;
        this.password = password;
        this.role = role;
        this.code = code;
        this.pin = pin;
        super(2, completion);
    }

    @Override
    public final l3.d_2 create(Object obj, l3.d_2 completion) {
        // The new instance reuses all five state holders, so it sees the latest field values.
        final M.e0_2 code = this.code;
        final M.e0_2 pin = this.pin;
        final ClaimPasswordCoroutine coroutine = new ClaimPasswordCoroutine(api, username, password, role, code, pin, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClaimPasswordCoroutine) create((G3.D_2) obj, (l3.d_2) obj2)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        G3.D_2 coroutineScope = (G3.D_2) this.scope;
        AvenirApi api = this.api;
        M.e0_2 usernameState = username;
        M.e0_2 passwordState = password;
        M.e0_2 roleState = role;
        M.e0_2 codeState = code;
        M.e0_2 pinState = pin;
        Object result;
        try {
            z.d_2 style = PreferenceKeys.fieldStyle;
            // Role goes through selectedRole instead of a raw cast; the others are read as
            // strings. Any cast or call failure becomes a failure value.
            result = api.claimPassword((String) usernameState.getValue(), (String) passwordState.getValue(),
                    PreferenceKeys.selectedRole(roleState), (String) codeState.getValue(), (String) pinState.getValue());
        } catch (Throwable e) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(e);
        }
        return new h3.o_2(result);
    }
}
