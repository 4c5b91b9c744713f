package app.participant.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performTextInput
import app.participant.PrefsSessionStore
import cg.avenir.participant.data.AvenirApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelServer

/** The news feed against the panel stand-in, signed in as the seed account. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    // The app manifest declares no activity; the test host activity is registered before launch.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<Context>()
                shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    private lateinit var panel: PanelServer
    private lateinit var api: AvenirApi

    @Before
    fun start() {
        panel = PanelServer.start()
        System.setProperty("avenir.panel.base", panel.url)
        api = AvenirApi(PrefsSessionStore(compose.activity))
        assertTrue(api.login("100001", "avenir2024").ok)
        compose.setContent { SimpleFeedPage(api, "actualites") }
    }


    private fun waitFor(text: String, substring: Boolean = false) = try {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(compose.onRoot(useUnmergedTree = true).printToString())
        throw e
    }

    @Test
    fun feedReactAndComment() {
        // Newest first: the seeded posts p3, p2, then p1 further down.
        waitFor("La loterie du mois commence")
        waitFor("La formation des nouveaux participants est ouverte")

        // A reaction on the first post is counted by the stand-in.
        compose.onAllNodesWithText("👍")[0].performClick()
        compose.waitUntil(10_000) { api.news().posts.first { it.id == "p3" }.reactions["👍"] == 1 }
        waitFor("👍 1")
        assertEquals("👍", api.news().posts.first { it.id == "p3" }.myReaction)

        // Writing a comment on p1 shows it in the sheet.
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Grand nettoyage à Pointe-Noire"))
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("1 commentaire"))
        compose.onNodeWithText("1 commentaire").performClick()
        waitFor("Super journée, bravo à tous !")
        compose.onNode(hasSetTextAction()).performTextInput("Rendez-vous samedi prochain")
        compose.onNode(hasContentDescription("Envoyer")).performClick()
        // The typed text sits in the field too: wait for it as a comment row, not as the input.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Rendez-vous samedi prochain") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(2, api.newsComments("p1").comments.size)
    }
}
