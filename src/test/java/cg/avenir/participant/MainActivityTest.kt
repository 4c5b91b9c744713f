package cg.avenir.participant

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.panel.PanelServer

/** The app from its start (MainActivity) against the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class MainActivityTest {
    private lateinit var panel: PanelServer
    private val compose = createAndroidComposeRule<MainActivity>()

    /** The stand-in runs, and the app points at it, before the activity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                panel = PanelServer.start()
                System.setProperty("avenir.panel.base", panel.url)
                base.evaluate()
            }
        }
    }).around(compose)

    private fun until(condition: () -> Boolean) = compose.waitUntil(15_000) { compose.waitForIdle(); condition() }
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun logIn(id: String, pass: String) {
        until { shows("Entrer") }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(id)
        fields[1].performTextInput(pass)
        compose.onNodeWithText("Entrer").performClick()
    }

    @Test
    fun theIntroLeadsToSignInAndTheSeedAccountReachesHome() {
        logIn("100001", "avenir2024")
        until { shows("Bonjour") }
        assertTrue(shows("Accueil"))
    }

    @Test
    fun signingOutFromTheProfileReturnsToSignIn() {
        logIn("100001", "avenir2024")
        until { shows("Bonjour") }
        compose.onNodeWithText("Menu").performClick()
        until { shows("Profil") }
        compose.onAllNodes(hasText("Profil", substring = true))[0].performClick()
        until { shows("ID 100001") }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Sortir"))
        compose.onNodeWithText("Sortir").performClick()
        until { shows("Entrer") }
        assertFalse(app.participant.PrefsStore.tokenRef.get().isNotBlank())
    }

    @Test
    fun aRefusedSessionReturnsToSignInWithTheNotice() {
        logIn("100001", "avenir2024")
        until { shows("Bonjour") }
        panel.state.endSessions("100001")
        // Coming back to the app refreshes the dashboard, which the panel now refuses.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        until { shows("Session expirée") }
        assertFalse(app.participant.PrefsStore.tokenRef.get().isNotBlank())
        assertTrue(shows("Entrer"))
    }
}
