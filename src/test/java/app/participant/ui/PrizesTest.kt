/*
 * Drives the prize shop, the lottery and the referral, and checks panel-side reserved points,
 * prize requests, tickets and invitees. order taps a prize and confirms inside the dialog, and
 * reserved reads the held points under the panel lock. Tests change the panel directly (addPoints,
 * setPrizeRequestStatus, drawLottery) and then navigate or call comeBack, so the app reads the new
 * state. The referral test relaunches the activity from the shared link and registers a new
 * participant, checked through a second api client with its own in-memory session.
 */
package app.participant.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import cg.avenir.participant.MainActivity
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The prize shop, the lottery and the referral, from the app's start, signed in (600 pts). */
@RunWith(RobolectricTestRunner::class)
class PrizesTest : AppTestBase() {
    override val startSignedIn = true

    private fun reserved() = synchronized(panel.state) { panel.state.balance("100001").reserved }

    /** A text shown as a whole (a figure of the balance). */
    private fun showsExactly(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun order(prize: String) {
        compose.onNodeWithText(prize).performClick()
        waitFor { shows("Commander ce prix ?") }
        // "Commander" also appears on the prize rows, so only the button inside the dialog is
        // clicked.
        compose.onNode(hasText("Commander") and hasAnyAncestor(isDialog())).performClick()
    }

    @Test
    fun orderingHoldsThePointsAndCancellingReleasesThem() {
        openTab("Prix")
        waitFor { shows("T-shirt du mouvement") }
        order("T-shirt du mouvement")
        // Ordering the 500-point T-shirt reserves 500 points on the panel.
        waitFor { reserved() == 500.0 && shows("Demande déposée") && shows("Demande envoyée.") }
        // Waits for the transient confirmation to go away before the next tap.
        waitFor { !shows("Demande envoyée.") }
        // "Commandes": 100 free, 500 held; cancelling the request frees them.
        compose.onNodeWithText("Commandes").performClick()
        // 600 points split into 100 free and 500 held on the deposit line.
        waitFor { showsExactly("Dépôt") && showsExactly("500") && showsExactly("100") }
        compose.onNodeWithText("Annuler").performClick()
        // After cancelling, nothing is reserved, the full 600 is shown again, and no 500 is left
        // on screen.
        waitFor { reserved() == 0.0 && shows("Commande annulée") && showsExactly("600") && !showsExactly("500") }
        assertEquals("cancelled", synchronized(panel.state) { panel.state.prizeRequests.single().status })
    }

    @Test
    fun aPrizeBeyondTheBalanceIsRefused() {
        openTab("Prix")
        waitFor { shows("Crédit téléphonique") }
        compose.onNodeWithText("Crédit téléphonique").performClick()
        // A shortfall of 400 from 600 points puts this prize at 1000 points.
        waitFor { shows("Encore 400 pts pour « Crédit téléphonique ».") }
        // Points spent meanwhile: the screen still counts 600, the panel refuses the 500 pts T-shirt.
        synchronized(panel.state) { panel.state.addPoints("100001", -200.0, "Correction", "adjust") }
        order("T-shirt du mouvement")
        waitFor { shows("Pas assez de points pour ce prix.") }
        // The refused order must leave nothing reserved.
        assertEquals(0.0, reserved(), 0.0)
    }

    @Test
    fun aHandedOutPrizeIsNotOfferedAgainBeyondTheBalance() {
        openTab()
        // The redemption is made through the api, then marked handed out on the panel; this leaves
        // 600 - 500 = 100 points.
        assertEquals(true, api.redeemPrize("t-shirt").ok)
        synchronized(panel.state) { panel.state.setPrizeRequestStatus(panel.state.prizeRequests.single().id, "handed_out") }
        compose.onNodeWithText("Prix").performClick()
        // Also waits for the view model to hold the handed-out request and 100 points, so the
        // check below sees the final list.
        waitFor { shows("T-shirt du mouvement") && vm.prizeRequests.value.any { it.status == "handed_out" } && vm.points == 100 }
        // 100 pts left: the row of the prize handed out offers no new order.
        assertFalse(compose.onAllNodes(hasText("T-shirt du mouvement") and hasText("Commander")).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun theLotteryShowsTicketsLotsAndPastDrawsThenTheWinners() {
        // A validated mission gives a ticket of the open period.
        val application = api.apply(2).applicationId!!
        panel.state.approveProof(application)
        // Exactly one ticket is expected; its code is shown in the list as "#" followed by the
        // code.
        val code = synchronized(panel.state) { panel.state.lotteryTickets.single().code }
        openFromMenu("Loterie")
        val period = synchronized(panel.state) { panel.state.lotteryPeriod!!.title }
        waitFor { shows(period) && shows("Ce qui est en jeu") && shows("Smartphone") }
        // The first scrollable node is the lottery list; performScrollToNode brings lazily
        // composed items into view before they are checked.
        val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        list.performScrollToNode(hasText("#$code"))
        waitFor { shows("Tes billets") && shows("Soutien scolaire au quartier") }
        list.performScrollToNode(hasText("Tirages précédents"))

        // The draw happens on the panel, and comeBack then makes the app read the results.
        synchronized(panel.state) { panel.state.drawLottery() }
        comeBack()
        waitFor { shows("Résultats") }
        list.performScrollToNode(hasText("Gagnants"))
        waitFor { shows("Toi") }
    }

    @Test
    fun theInvitationIsSharedAndWhoRegistersWithItIsAnInvitee() {
        openFromMenu("Parrainage")
        waitFor { shows("ref=100001") }
        compose.onNodeWithText("Partager l’invitation").performClick()
        // Unlike the feed share, this chooser is read from the application's shadow.
        val chooser = shadowOf(compose.activity.application).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Someone opens the link on their own phone: it starts the app on the registration form.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Regex("https://\\S+").find(text)!!.value))
        val context = compose.activity.application
        // The link must resolve to MainActivity through the manifest, as it would on another
        // phone.
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // The session is cleared and the scenario closed before the relaunch from the link, so the
        // app starts signed out on the registration form.
        session.clear()
        compose.activityRule.scenario.close()
        ActivityScenario.launch<MainActivity>(link.setClass(context, MainActivity::class.java))
        register()
        waitFor { session.isSignedIn && shows("Bonjour") }
        // The seed account's referral page counts the new participant.
        val seed = AvenirApi(MemorySession()).apply { check(login("100001", "avenir2024").ok) }
        assertEquals(session.participantNumber, seed.referral().invitees.single().inviteeNumber)
    }

    /** The session of another phone. */
    private class MemorySession : SessionStore {
        override var token = ""
        override var participantNumber = ""
        override var participantName = ""
        override var guestToken = ""
        override var guestOwner = ""
        override val isSignedIn get() = token.isNotBlank()
        override fun clear() { token = ""; participantNumber = ""; participantName = "" }
    }
}
