/*
 * Signs in from a signed-out start by typing into the sign-in form, then checks both the home
 * greeting and the stored session.
 */
package app.participant.ui

import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log in with the seed account; a wrong password shows the panel's message and opens nothing. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTestBase() {
    @Test
    fun theSeedAccountSignsIn() {
        logIn("100001", "avenir2024")
        waitFor { signedIn() }
        assertTrue(session.isSignedIn)
        assertEquals("100001", session.participantNumber)
    }

    @Test
    fun aWrongPasswordShowsThePanelsMessage() {
        logIn("100001", "not-it")
        waitFor { compose.onAllNodesWithText("Identifiant ou mot de passe incorrect.").fetchSemanticsNodes().isNotEmpty() }
        // signedIn() needs both the session and the greeting; the next assertion checks the
        // session store alone.
        assertFalse(signedIn())
        assertFalse(session.isSignedIn)
    }
}
