/*
 * Reacts to the current sign-in flag when launched: a signed-out user gets a reset and a
 * placeholder pulse state, while a signed-in one triggers a refresh. All work goes through static
 * hooks on AvenirApplication and the avatar counter in AppUtils. Nothing suspends, and invoke
 * returns Unit.
 */
package app.participant.ui;

import androidx.compose.runtime.MutableState;
import cg.avenir.participant.AvenirApplication;

import java.time.ZoneId;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PulseLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loggedIn;

    public PulseLoginCoroutine(MutableState loggedIn, Continuation continuation) {
        super(2, continuation);
        this.loggedIn = loggedIn;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PulseLoginCoroutine(loggedIn, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PulseLoginCoroutine coroutine = (PulseLoginCoroutine) create(
                (CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = MainScreenKt.getNavItems();
        // Unboxed from the state's current value, so the state must hold a non-null Boolean.
        boolean value = (Boolean) loggedIn.getValue();
        Unit unit = Unit.INSTANCE;
        if (!value) {
            // Signed-out path: the counter goes up by one each time this runs, then the reset hook
            // fires, then the placeholder state below is sent to pulseSink.
            AppUtils.avatarCounter.incrementAndGet();
            AvenirApplication.signedOutReset.invoke();
            // Built only from constants: zeros, two fixed texts, an empty set and false.
            PlatformPulseState pulseState = new PlatformPulseState(0,
                    "Participant",
                    "Connectez-vous pour voir votre Pulse.",
                    0,
                    EmptySet.INSTANCE,
                    false);
            AvenirApplication.pulseSink.invoke(pulseState);
        } else {
            ZoneId zone = AppUtils.zone;
            // The signed-in path only asks for a refresh; no state is built here.
            AvenirApplication.pulseRefresh.invoke();
        }
        return unit;
    }
}
