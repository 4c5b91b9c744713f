package app.participant.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.participant.PrefsSessionStore
import cg.avenir.participant.data.AvenirApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.panel.PanelServer

/** The forms (Choisis, Activiste, formation test, joining a QG) against the panel stand-in, signed in as the seed account. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var panel: PanelServer
    private lateinit var api: AvenirApi

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
            panel = PanelServer.start()
            System.setProperty("avenir.panel.base", panel.url)
            api = AvenirApi(PrefsSessionStore(context))
            check(api.login("100001", "avenir2024").ok)
        }
    }).around(compose)


    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun show(start: String): () -> NavHostController {
        lateinit var nav: NavHostController
        val vm = DashboardViewModel(api)
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = start) {
                composable("home") { }
                composable("actions") { }
                composable("formulaires") { ProfileRoute(vm, nav, "formulaires") }
                composable("choisis") { SimpleFeedPage(api, "choisis", nav, vm) }
                composable("activiste") { SimpleFeedPage(api, "activiste", nav, vm) }
                composable("formation") { FormationPage(api, nav, vm) }
            }
        }
        return { nav }
    }

    /** Picks the option [label] of the current step, then presses the step button [button]. */
    private fun answer(label: String, button: String = "Continuer") {
        waitForText(label)
        compose.onNodeWithText(label).performScrollTo().performClick()
        compose.onNodeWithText(button).performClick()
        compose.waitForIdle()
    }

    private fun forms() = synchronized(panel.state) { panel.state.participants.getValue("100001").forms.toMap() }

    @Test
    fun choisisLoadsItsQuestionsAndASubmissionReachesThePanel() {
        val nav = show("home")
        compose.runOnIdle { nav().navigate("choisis") }
        waitForText("motive le plus")
        answer("Aider mon quartier")
        answer("1 à 2 heures")
        answer("Sur le terrain", "Envoyer")
        waitForText("Questionnaire envoyé")
        assertEquals("aider", forms().getValue("choisis").answers["motivation"])
        compose.onNodeWithText("Retour").performClick()
        compose.runOnIdle { nav().navigate("choisis") }
        waitForText("Ta trajectoire : Solidarité.")
    }

    @Test
    fun theFormationTestShowsItsScoreAndPoints() {
        show("formation")
        answer("Deux")
        answer("La mission réellement accomplie")
        answer("Avec une mission validée")
        answer("Dans le cabinet", "Terminer")
        waitForText("Score : 3 / 4")
        waitForText("+30 pts sur 40 possibles.")
        assertEquals(3, forms().getValue("formation").correctCount)
    }

    @Test
    fun anActivisteSubmissionReachesThePanel() {
        show("activiste")
        answer("1 à 3 ans")
        answer("Photo")
        answer("Non")
        answer("Peut-être")
        compose.onNode(hasSetTextAction()).performTextInput("Photo de terrain")
        compose.onNodeWithText("Envoyer").performClick()
        waitForText("Fiche enregistrée")
        val sent = forms().getValue("activiste").answers
        assertEquals("1to3", sent["tenure"])
        assertEquals("Photo de terrain", sent["lessonTopic"])
    }

    @Test
    fun aHeadquartersRequestReachesThePanel() {
        show("formulaires")
        waitForText("Rejoindre un QG")
        val list = compose.onNode(hasScrollAction())
        compose.waitUntil(10_000) {
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).fetchSemanticsNodes().isNotEmpty() ||
                runCatching { list.performScrollToNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)) }.isSuccess
        }
        list.performScrollToNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        list.performScrollToNode(hasSetTextAction())
        compose.onNode(hasSetTextAction() and hasText("Téléphone")).performTextInput("06 123 45 67")
        list.performScrollToNode(hasText("Envoyer la demande"))
        compose.onNodeWithText("Envoyer la demande").performClick()
        compose.waitUntil(10_000) { synchronized(panel.state) { panel.state.hqRequests.any { it.participant == "100001" } } }
        list.performScrollToNode(hasText("Demande envoyée au QG."))
        val request = synchronized(panel.state) { panel.state.hqRequests.single { it.participant == "100001" } }
        assertEquals("06 123 45 67", request.phone)
        assertEquals("pending", request.status)
        assertTrue(request.label.isNotBlank())
        list.performScrollToNode(hasText("En attente"))
    }
}
