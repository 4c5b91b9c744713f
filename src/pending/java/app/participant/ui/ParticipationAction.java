package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

/**
 * A no-argument callback that forwards its captured values unchanged to the sign-in routine, so a
 * button can trigger sign-in without rebuilding its arguments.
 */
public final class ParticipationAction implements u3.a_2 {
    public final boolean enabled;
    public final d0.g_2 manager;
    public final G3.D_2 scope;
    public final M.e0_2 firstState;
    public final M.e0_2 secondState;
    public final AvenirApi api;
    public final M.e0_2 thirdState;
    public final M.e0_2 fourthState;
    public final u3.a_2 onDone;
    public final o.c_2 holder;

    public ParticipationAction(boolean enabled, d0.g_2 manager, G3.D_2 scope, M.e0_2 firstState, M.e0_2 secondState, AvenirApi api, M.e0_2 thirdState, M.e0_2 fourthState, u3.a_2 onDone, o.c_2 holder) {
        this.enabled = enabled;
        this.manager = manager;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.api = api;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.onDone = onDone;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // The order of arguments must match the sign-in signature exactly; two states of the same
        // type can be swapped without a compile error.
        LoginScreen.signIn(this.enabled, this.manager, this.scope, this.firstState, this.secondState, this.api, this.thirdState, this.fourthState, this.onDone, this.holder);
        return h3.G.a;
    }
}
