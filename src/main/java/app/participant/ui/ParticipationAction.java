/*
 * Callback that, each time it runs, hands every captured value to LoginScreen.signIn in
 * constructor order and returns Unit. It captures the state holders and the Animatable themselves,
 * so signIn works on those shared objects and not on copies of their values.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class ParticipationAction implements kotlin.jvm.functions.Function0 {
    /**
     * Passed as signIn's first argument; this class does not check it.
     */
    public final boolean enabled;
    public final androidx.compose.ui.focus.FocusManager manager;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final AvenirApi api;
    public final androidx.compose.runtime.MutableState thirdState;
    public final androidx.compose.runtime.MutableState fourthState;
    public final kotlin.jvm.functions.Function0 onDone;
    public final androidx.compose.animation.core.Animatable holder;

    public ParticipationAction(boolean enabled, androidx.compose.ui.focus.FocusManager manager, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, AvenirApi api, androidx.compose.runtime.MutableState thirdState, androidx.compose.runtime.MutableState fourthState, kotlin.jvm.functions.Function0 onDone, androidx.compose.animation.core.Animatable holder) {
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
        // The parameter order here must match signIn's. Four of the values share the MutableState
        // type, so a swap between them would still compile.
        LoginScreen.signIn(this.enabled, this.manager, this.scope, this.firstState, this.secondState, this.api, this.thirdState, this.fourthState, this.onDone, this.holder);
        return kotlin.Unit.INSTANCE;
    }
}
