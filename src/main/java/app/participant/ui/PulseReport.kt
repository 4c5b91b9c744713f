/*
 * Pushes the login state into the Pulse hooks that AvenirApplication sets in onCreate. Those hooks
 * are lateinit, so calling this before onCreate throws.
 */
package app.participant.ui

import cg.avenir.participant.AvenirApplication

/**
 * Tells the Pulse widget the login state (PulseLoginCoroutine is the compiled twin): signing out
 * resets the stored Pulse and shows the sign-in prompt; signing in redraws the widget.
 */
suspend fun reportSignedIn(signedIn: Boolean) {
    // When signed out, bump avatarCounter, reset the stored Pulse, then give the sink zero counts
    // and an empty set.
    if (!signedIn) {
        AppUtils.avatarCounter.incrementAndGet()
        AvenirApplication.signedOutReset()
        AvenirApplication.pulseSink(
            PlatformPulseState(0, "Participant", "Connectez-vous pour voir votre Pulse.", 0, emptySet(), false)
        )
    } else {
        AvenirApplication.pulseRefresh()
    }
}
