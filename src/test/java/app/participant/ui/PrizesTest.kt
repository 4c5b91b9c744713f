package app.participant.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.participant.PrefsSessionStore
import cg.avenir.participant.data.AvenirApi
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.panel.LotteryTicket
import stubs.panel.PanelServer

/** The prize shop and the lottery (lotteryScreen) against the panel stand-in, signed in as the seed account (600 pts). */
@RunWith(RobolectricTestRunner::class)
class PrizesTest {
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

    private var vm: DashboardViewModel? = null

    /**
     * The view model's coroutines are cancelled after each test, so none resumes in a later one.
     */
    @After
    fun stop() {
        vm?.viewModelScope?.coroutineContext?.get(Job)?.cancel()
    }

    private fun show(tab: Int): DashboardViewModel {
        val vm = DashboardViewModel(api).also { this.vm = it }
        vm.refresh()
        compose.setContent {
            Box {
                lotteryScreen(vm, tab, {}, {})
                ToastHost(Modifier)
            }
        }
        return vm
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun reserved() = synchronized(panel.state) { panel.state.balance("100001").reserved }

    @Test
    fun orderingHoldsThePointsAndCancellingReleasesThem() {
        show(0)
        waitForText("T-shirt du mouvement")
        waitForText("Casquette")
        compose.onNodeWithText("T-shirt du mouvement").performClick()
        waitForText("Commander ce prix ?")
        compose.onNode(hasText("Commander") and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntil(10_000) { reserved() == 500.0 }
        waitForText("Demande déposée")

        compose.onNodeWithText("Annuler").performClick()
        compose.waitUntil(10_000) { reserved() == 0.0 }
        assertEquals("cancelled", synchronized(panel.state) { panel.state.prizeRequests.single().status })
    }

    @Test
    fun aTooExpensivePrizeIsRefused() {
        val vm = show(0)
        waitForText("Crédit téléphonique")
        compose.onNodeWithText("Crédit téléphonique").performClick()
        waitForText("Encore 400 pts pour « Crédit téléphonique ».")
        // The panel refuses it too, and the view model says so.
        runBlocking { redeemReward(vm, "credit-telephone") }
        assertEquals("Pas assez de points pour ce prix.", vm.searchQueryText)
        assertEquals(0.0, reserved(), 0.0)
    }

    @Test
    fun theLotteryTabShowsThePeriodAndATicket() {
        synchronized(panel.state) {
            val period = panel.state.lotteryPeriod!!
            panel.state.lotteryTickets += LotteryTicket("t-test", "T-ABC123", "100001", period.id, 0)
        }
        show(2)
        waitForText(synchronized(panel.state) { panel.state.lotteryPeriod!!.title })
        // The ticket rows sit below the lots: the list is scrolled to them.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("#T-ABC123"))
        waitForText("Tes billets")
    }
}
