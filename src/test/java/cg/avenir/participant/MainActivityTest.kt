/*
 * Signs in through the UI and checks that signing out, or a session the panel refuses, clears the
 * stored token and returns to sign-in. The second test uses beforeSend and a latch to hold the
 * first refused account read. After a new sign-in, that late refusal must not end the new session.
 */
package cg.avenir.participant

import app.participant.ui.AppTestBase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** The app from its start (MainActivity) against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestBase() {
    @Test
    fun signingOutFromTheProfileReturnsToSignIn() {
        logIn("100001", "avenir2024")
        signOut()
        assertFalse(app.participant.PrefsStore.tokenRef.get().isNotBlank())
    }

    @Test
    fun aRefusedSessionReturnsToSignInWithTheNotice() {
        logIn("100001", "avenir2024")
        waitFor { shows("Bonjour") }
        // Every session of 100001 ends on the panel, so the next account read is refused.
        panel.state.endSessions("100001")
        // Coming back to the app refreshes the dashboard, which the panel now refuses; the first refusal is held.
        val held = CountDownLatch(1)
        val first = AtomicBoolean(true)
        // Only the first /api/mobile/me request is held, for up to 20 seconds; later ones pass at
        // once.
        panel.state.beforeSend = { if (it.path == "/api/mobile/me" && first.getAndSet(false)) held.await(20, TimeUnit.SECONDS) }
        comeBack()
        comeBack()
        waitFor { shows("Session expirée") }
        assertFalse(app.participant.PrefsStore.tokenRef.get().isNotBlank())
        assertTrue(shows("Entrer"))
        // The old session's late refusal does not end the new one.
        held.countDown()
        logIn("100001", "avenir2024")
        waitFor { signedIn() && vm.loaded.value }
        comeBack()
        // Waits until the refresh triggered by comeBack has finished before checking that the
        // session survived.
        waitFor { !vm.refreshingState.value }
        assertTrue(session.isSignedIn && !shows("Session expirée"))
    }
}
