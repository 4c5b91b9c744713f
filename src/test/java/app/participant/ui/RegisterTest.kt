package app.participant.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: the three steps of the registration form, the department and centre from the panel's geography. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest : AppTestBase() {
    private fun hasText(text: String) = shows(text)

    @Test
    fun threeStepsCreateAnIdAndSignIn() {
        showAuth("register")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Marie Okemba")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("03.04.1995")
        compose.onNodeWithText("Femme").performClick()
        compose.onNodeWithText("Continuer").performClick()

        waitFor { hasText("Choisir un département") }
        compose.onNodeWithText("Choisir un département").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Sang")
        waitFor { hasText("Sangha") }
        compose.onNodeWithText("Sangha").performClick()
        compose.onNodeWithText("Choisir un centre").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Oues")
        waitFor { hasText("Ouesso") }
        compose.onNodeWithText("Ouesso").performClick()
        compose.onNodeWithText("Continuer").performClick()

        waitFor { hasText("Créer mon ID") }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("+242 06 555 44 33")
        fields[1].performTextReplacement("+242 06 555 44 33")
        fields[2].performTextInput("secret-pass")
        fields[3].performTextInput("secret-pass")
        compose.onNodeWithText("Créer mon ID").performClick()

        waitFor { signedIn() }
        assertTrue(session.isSignedIn)
        assertEquals("Marie Okemba", api.me().profile?.fullName)
    }
}
