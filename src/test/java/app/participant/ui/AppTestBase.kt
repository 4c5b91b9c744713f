package app.participant.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.participant.PrefsSessionStore
import cg.avenir.participant.MainActivity
import cg.avenir.participant.data.AvenirApi
import org.junit.Before
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.annotation.Config
import stubs.panel.PanelServer

/**
 * The app from its start (MainActivity) against the panel stand-in, on a phone-sized screen: signed out, or,
 * with [startSignedIn], with the seed account's session stored before the activity starts.
 */
@Config(qualifiers = "w411dp-h914dp")
abstract class AppTestBase {
    open val startSignedIn = false
    lateinit var panel: PanelServer
    val compose = createAndroidComposeRule<MainActivity>()

    /** The stand-in runs, and the app points at it, before the activity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                panel = PanelServer.start()
                System.setProperty("avenir.panel.base", panel.url)
                if (startSignedIn) {
                    check(AvenirApi(PrefsSessionStore(ApplicationProvider.getApplicationContext())).login("100001", "avenir2024").ok)
                }
                base.evaluate()
            }
        }
    }).around(compose)

    lateinit var session: PrefsSessionStore
    lateinit var api: AvenirApi

    @Before
    fun openSession() {
        session = PrefsSessionStore(compose.activity)
        api = AvenirApi(session)
    }

    fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Signed in: the home screen greets the participant. */
    fun signedIn() = session.isSignedIn && shows("Bonjour")

    /** The dashboard the shell shares with every page. */
    val vm: DashboardViewModel get() = ViewModelProvider(compose.activity)[DashboardViewModel::class.java]

    /** Signed in at the start: waits for the home screen, then opens the bottom bar's [tab] if given. */
    fun openTab(tab: String? = null) {
        waitFor { shows("Bonjour") && vm.loaded.value }
        if (tab != null) compose.onNodeWithText(tab).performClick()
    }

    /** Opens the Menu tab, then its entry [label]. */
    fun openFromMenu(label: String) {
        openTab("Menu")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(label))
        compose.onNodeWithText(label).performClick()
    }

    /** Scrolls the first scrollable list to the node showing [text]. */
    fun scrollTo(text: String) = compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text, substring = true))

    /** Leaves the app and comes back to it (refresh on resume). */
    fun comeBack() {
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    /** Types the participant number and password on the sign-in screen and taps "Entrer". */
    fun logIn(id: String, pass: String) {
        waitFor { shows("Entrer") }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(id)
        fields[1].performTextInput(pass)
        compose.onNodeWithText("Entrer").performClick()
    }

    /** Fills the three steps of the registration form that shows (Marie Okemba, Sangha / Ouesso) and sends it. */
    fun register() {
        waitFor { shows("Continuer") }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Marie Okemba")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("03.04.1995")
        compose.onNodeWithText("Femme").performClick()
        compose.onNodeWithText("Continuer").performClick()

        // The department field is enabled once the panel's geography has loaded.
        waitFor { compose.onAllNodes(hasText("Choisir un département") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Choisir un département").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Sang")
        waitFor { shows("Sangha") }
        compose.onNodeWithText("Sangha").performClick()
        compose.onNodeWithText("Choisir un centre").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Oues")
        waitFor { shows("Ouesso") }
        compose.onNodeWithText("Ouesso").performClick()
        compose.onNodeWithText("Continuer").performClick()

        waitFor { shows("Créer mon ID") }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("+242 06 555 44 33")
        fields[1].performTextReplacement("+242 06 555 44 33")
        fields[2].performTextInput("secret-pass")
        fields[3].performTextInput("secret-pass")
        compose.onNodeWithText("Créer mon ID").performClick()
    }

    /** Signs out from the profile (Menu → Profil → Sortir) and waits for the sign-in screen. */
    fun signOut() {
        openFromMenu("Profil")
        waitFor { runCatching { scrollTo("Sortir") }.isSuccess }
        compose.onNodeWithText("Sortir").performClick()
        waitFor { shows("Entrer") }
    }

    /** The text typed in the [index]th field on the screen. */
    fun fieldText(index: Int): String =
        compose.onAllNodes(hasSetTextAction())[index].fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    /** Waits for the sign-in screen after the intro, then follows the link to [startMode] if it is not the login. */
    fun showAuth(startMode: String = "login") {
        waitFor { shows("Entrer") }
        val link = mapOf("register" to "Créer un compte", "claim" to "Mot de passe oublié", "support" to "Parler au Mentor")[startMode]
        if (link != null) compose.onNodeWithText(link).performClick()
    }

    /** Waits (in real time, the panel answers on its own thread) until the condition holds. */
    fun waitFor(condition: () -> Boolean) = try {
        compose.waitUntil(15_000) { compose.waitForIdle(); condition() }
    } catch (e: Throwable) {
        println(compose.onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE))
        throw e
    }
}
