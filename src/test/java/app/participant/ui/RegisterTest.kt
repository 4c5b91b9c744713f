/*
 * Registers through the three-step form on the auth screen and checks that the new account is
 * signed in with the entered name, as read back from the panel. After signing out, none of the
 * form's buttons may remain.
 */
package app.participant.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The three steps of the registration form, the department and centre from the panel's geography. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest : AppTestBase() {
    @Test
    fun threeStepsCreateAnIdAndSignIn() {
        showAuth("register")
        register()
        waitFor { signedIn() }
        assertTrue(session.isSignedIn)
        assertEquals("Marie Okemba", api.me().profile?.fullName)
        // Signing out lands on the sign-in screen, not on the registration form.
        signOut()
        assertFalse(shows("Créer mon ID") || shows("Continuer"))
    }
}
