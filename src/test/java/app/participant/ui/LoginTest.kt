package app.participant.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: log in with the seed account; a wrong password shows the panel's message and opens nothing. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTestBase() {
    private fun typeCredentials(id: String, pass: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(id)
        fields[1].performTextInput(pass)
        compose.onNodeWithText("Entrer").performClick()
    }

    @Test
    fun theSeedAccountSignsIn() {
        showAuth()
        typeCredentials("100001", "avenir2024")
        waitFor { signedIn() }
        assertTrue(session.isSignedIn)
        assertEquals("100001", session.participantNumber)
    }

    @Test
    fun aWrongPasswordShowsThePanelsMessage() {
        showAuth()
        typeCredentials("100001", "not-it")
        waitFor { compose.onAllNodesWithText("Identifiant ou mot de passe incorrect.").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(signedIn())
        assertFalse(session.isSignedIn)
    }
}
