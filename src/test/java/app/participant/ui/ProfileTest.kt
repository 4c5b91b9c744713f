package app.participant.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.participant.PrefsSessionStore
import cg.avenir.participant.data.AvenirApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.panel.PanelServer

/** Profile, rules/sanctions and referral against the panel stand-in, signed in as the seed account. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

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
    private lateinit var session: PrefsSessionStore
    private lateinit var api: AvenirApi
    private lateinit var vm: DashboardViewModel

    @Before
    fun start() {
        panel = PanelServer.start()
        System.setProperty("avenir.panel.base", panel.url)
        session = PrefsSessionStore(compose.activity)
        api = AvenirApi(session)
        assertTrue(api.login("100001", "avenir2024").ok)
        vm = DashboardViewModel(api)
    }


    private fun waitFor(text: String) = try {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(compose.onRoot(useUnmergedTree = true).printToString())
        throw e
    }

    private fun scrollTo(text: String) =
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true))

    private fun showProfile() = compose.setContent {
        ProfilePage(vm, rememberNavController(), session, remember { mutableStateOf(AppUiState()) })
    }

    @Test
    fun profileShowsNameAndNumber() {
        showProfile()
        waitFor("Jean Mba")
        waitFor("ID 100001")
        scrollTo("Sortir")
        compose.onNodeWithText("Sortir").performClick()
        assertFalse(session.isSignedIn)
    }

    @Test
    fun changePassword() {
        showProfile()
        waitFor("Jean Mba")
        scrollTo("Changer le code")
        compose.onNodeWithText("Changer le code").performClick()
        fun submit(current: String) {
            scrollTo("Changer le mot de passe")
            val fields = compose.onAllNodes(hasSetTextAction())
            listOf(current, "nouveau2025", "nouveau2025").forEachIndexed { i, text -> fields[i].performTextInput(text) }
            scrollTo("Changer le mot de passe")
            compose.onNodeWithText("Changer le mot de passe").performClick()
        }
        submit("mauvais")
        waitFor("Mot de passe actuel incorrect.")
        // A failed attempt keeps what was typed: the fields are cleared by hand before the second try.
        compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().indices.forEach {
            compose.onAllNodes(hasSetTextAction())[it].performTextClearance()
        }
        submit("avenir2024")
        waitFor("Mot de passe mis à jour.")
        assertTrue(AvenirApi(session).login("100001", "nouveau2025").ok)
    }

    @Test
    fun rulesShowASanctionAndItsAppealReachesThePanel() {
        val sanction = panel.state.addSanction("100001", "ban", "Propos injurieux en réunion")
        compose.setContent { RulesPage(vm, parrainage = false) }
        // Reading the tree lets the compose clock run the load.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Règlement")).fetchSemanticsNodes().isNotEmpty() && vm.cabinet?.sanctions?.activeBan != null }
        scrollTo("Compte suspendu")
        waitFor("Propos injurieux en réunion")
        scrollTo("Contester")
        compose.onNodeWithText("Contester").performClick()
        scrollTo("Contester la sanction")
        compose.onNode(hasSetTextAction()).performTextInput("Je n’étais pas présent à cette réunion.")
        scrollTo("Envoyer")
        compose.onNodeWithText("Envoyer").performClick()
        waitFor("Contestation envoyée")
        assertEquals("appealed", sanction.status)
    }

    @Test
    fun referralShowsAnInvitee() {
        val invitee = panel.state.addParticipant("Paul Filleul", "+242 06 000 00 09", "filleul2024", referrer = "100001")
        compose.setContent { RulesPage(vm, parrainage = true) }
        waitFor("Partager l’invitation")
        waitFor("ID ${invitee.number}")
    }
}
