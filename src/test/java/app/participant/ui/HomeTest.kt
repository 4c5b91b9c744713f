package app.participant.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/** HomeRoute against the panel stand-in, signed in as the seed account. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    // The manifest declares no activity and library manifests are not merged: the test host is registered here.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    private val panel = PanelServer.start()
    private val api: AvenirApi = run {
        System.setProperty("avenir.panel.base", panel.url)
        AvenirApi(PrefsSessionStore(ApplicationProvider.getApplicationContext())).also { assertTrue(it.login("100001", "avenir2024").ok) }
    }
    private val vm = DashboardViewModel(api)


    private fun showHome(autoDaily: Boolean = false) = compose.setContent {
        val nav = rememberNavController()
        NavHost(nav, startDestination = "accueil") {
            composable("accueil") { HomeRoute(vm, nav, remember { mutableStateOf(AppUiState()) }, remember { mutableStateOf(autoDaily) }) }
        }
    }

    // The view model resumes on the main looper: each check first lets it run.
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun greetingAndNowCard() {
        val title = api.now().title!!
        showHome()
        waitForText(title)
        compose.onNodeWithText("Bonjour").assertExists()
        compose.onNodeWithText(vm.displayName).assertExists()
        compose.onNodeWithText("À FAIRE MAINTENANT").assertExists()
    }

    @Test
    fun openingANoticeMarksItReadAndToutLireTheRest() {
        val notice = panel.state.addNotice("100001", "Nouvelle consigne", "Réunion samedi au QG.")
        val other = panel.state.addNotice("100001", "Rappel", "Pense à ta preuve.")
        showHome()
        until { vm.loaded.value }
        compose.onNodeWithContentDescription("Notifications").performClick()
        compose.onNodeWithText("Nouvelle consigne").performClick()
        until { api.notices().notifications.first { it.id == notice.id }.readAt != null }
        assertTrue(vm.notices.first { it.id == notice.id }.readAt != null)
        compose.onNodeWithText("Tout lire").performClick()
        until { api.notices().notifications.first { it.id == other.id }.readAt != null }
    }

    @Test
    fun dailyRewardIsClaimedOnce() {
        showHome(autoDaily = true)
        until { vm.dailyLogin?.canClaim == true }
        val before = vm.points
        val claimable = vm.dailyLogin!!.claimablePoints
        compose.onNodeWithText("Récupérer +$claimable pts").performClick()
        until { compose.onAllNodes(hasText("+$claimable pts")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(before + claimable, vm.points)
        assertEquals(before + claimable, api.me().profile!!.balance!!.available!!.toInt())
        until { !vm.loadingState.value }
        vm.claimDailyLogin()
        waitForText("déjà récupérés")
        assertEquals(before + claimable, vm.points)
    }
}
