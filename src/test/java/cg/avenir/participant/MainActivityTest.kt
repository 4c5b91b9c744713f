package cg.avenir.participant

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.participant.ui.AppTestBase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app from its start (MainActivity) against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTestBase() {
    @Test
    fun signingOutFromTheProfileReturnsToSignIn() {
        logIn("100001", "avenir2024")
        waitFor { shows("Bonjour") }
        compose.onNodeWithText("Menu").performClick()
        waitFor { shows("Profil") }
        compose.onAllNodes(hasText("Profil", substring = true))[0].performClick()
        waitFor { shows("ID 100001") }
        scrollTo("Sortir")
        compose.onNodeWithText("Sortir").performClick()
        waitFor { shows("Entrer") }
        assertFalse(app.participant.PrefsStore.tokenRef.get().isNotBlank())
    }

    @Test
    fun aRefusedSessionReturnsToSignInWithTheNotice() {
        logIn("100001", "avenir2024")
        waitFor { shows("Bonjour") }
        panel.state.endSessions("100001")
        // Coming back to the app refreshes the dashboard, which the panel now refuses.
        comeBack()
        waitFor { shows("Session expirée") }
        assertFalse(app.participant.PrefsStore.tokenRef.get().isNotBlank())
        assertTrue(shows("Entrer"))
    }
}
