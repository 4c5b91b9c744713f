/*
 * Without logging in, sends a support message from the sign-in screen's "Parler au Mentor" link.
 * It checks that the session now holds guest credentials and that the panel's thread, fetched
 * through the API with guestOwner, holds exactly that message.
 */
package app.participant.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the login's "Parler au Mentor" link, a guest message reaches the panel and shows in the thread. */
@RunWith(RobolectricTestRunner::class)
class GuestSupportTest : AppTestBase() {
    @Test
    fun aGuestMessageIsSentAndShown() {
        // In the default "login" mode showAuth follows no link, so the Mentor link is tapped on
        // the next line.
        showAuth()
        compose.onNodeWithText("Parler au Mentor").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Bonjour, comment créer un compte ?")
        // The send button is an icon, found by its content description.
        compose.onNodeWithContentDescription("Envoyer").performClick()

        // The thread can only be fetched once guestOwner has been stored.
        waitFor { session.guestOwner.isNotBlank() }
        waitFor { compose.onAllNodesWithText("Bonjour, comment créer un compte ?").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(session.guestToken.isNotBlank())
        val thread = api.guestSupport(session.guestOwner)
        // Comparing with a one-element list also checks that the thread holds no other message.
        assertEquals(listOf("Bonjour, comment créer un compte ?"), thread.messages.map { it.body })
    }
}
