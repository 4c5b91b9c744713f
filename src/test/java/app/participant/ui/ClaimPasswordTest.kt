/*
 * Drives the password-claim screen, reached from the sign-in screen's link, with the seed
 * account's number and phone. It then returns to the login form, checks that the number and a
 * generated password are filled in, and signs in with them.
 */
package app.participant.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A generated password for the seed account, handed to the login form, which then signs in. */
@RunWith(RobolectricTestRunner::class)
class ClaimPasswordTest : AppTestBase() {
    @Test
    fun aGeneratedPasswordFillsTheLoginAndSignsIn() {
        showAuth("claim")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("100001")
        // Replacement overwrites anything the phone field already holds instead of appending to
        // it.
        fields[1].performTextReplacement("+242 06 000 00 01")
        compose.onNodeWithText("Créer le mot de passe").performClick()

        waitFor { compose.onAllNodesWithText("Entrer").fetchSemanticsNodes().isNotEmpty() }
        // This "Entrer" belongs to the claim result and leads back to the login form.
        compose.onNodeWithText("Entrer").performClick()
        // "Créer un compte" is the login screen's own link, so this waits for the login form to
        // show the claimed number in its first field.
        waitFor { shows("Créer un compte") && fieldText(0) == "100001" }
        // Only the length is checked, because the panel generates the password's content.
        assertEquals(8, fieldText(1).length)

        compose.onNodeWithText("Entrer").performClick()
        waitFor { signedIn() }
        assertEquals("100001", session.participantNumber)
    }
}
