/*
 * Signed-in tests of the home screen, the inbox and the daily points. Each test checks the UI
 * against the shared DashboardViewModel (vm) and the panel's own state; the panel's balance is
 * read under its lock.
 */
package app.participant.ui

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home, notifications, daily points and points history, from the app's start, signed in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTestBase() {
    override val startSignedIn = true

    private fun balance() = synchronized(panel.state) { panel.state.balance("100001").available }

    @Test
    fun homeGreetsAndShowsWhatToDoNow() {
        openTab()
        // The expected title comes from the same api.now() call, so the test follows whatever next
        // step the panel offers.
        waitFor { shows(api.now().title!!) }
        compose.onNodeWithText("À FAIRE MAINTENANT").assertExists()
    }

    @Test
    fun openingANoticeMarksItReadAndToutLireTheRest() {
        openTab()
        // The notices are added after the home screen has loaded, so they appear only after the
        // refresh that comeBack triggers.
        val notice = panel.state.addNotice("100001", "Nouvelle consigne", "Réunion samedi au QG.")
        val other = panel.state.addNotice("100001", "Rappel", "Pense à ta preuve.")
        // Coming back to the app refreshes the dashboard.
        comeBack()
        // Waits for the notice to reach the ViewModel before the bell is opened, so the notice can
        // be tapped.
        waitFor { vm.notices.any { it.id == notice.id } }
        compose.onNodeWithContentDescription("Notifications").performClick()
        compose.onNodeWithText("Nouvelle consigne").performClick()
        // readAt is read back through the API, so the read is confirmed on the panel and not only
        // in the UI.
        waitFor { api.notices().notifications.first { it.id == notice.id }.readAt != null }
        compose.onNodeWithText("Tout lire").performClick()
        // "Other" was never opened, so only "Tout lire" can have marked it read.
        waitFor { api.notices().notifications.first { it.id == other.id }.readAt != null }
    }

    @Test
    fun dailyPointsAreClaimedOnceAndShowInTheHistory() {
        openTab()
        waitFor { shows("Récupérer +") }
        val before = balance()
        // The button label is built from this value, e.g. 10 gives "Récupérer +10 pts".
        val claimable = vm.dailyLogin!!.claimablePoints
        compose.onNodeWithText("Récupérer +$claimable pts").performClick()
        // vm.points is an Int, so the panel's Double balance is truncated before the comparison.
        waitFor { balance() == before + claimable && vm.points == (before + claimable).toInt() }
        // A second claim the same day is refused.
        vm.claimDailyLogin()
        waitFor { shows("déjà récupérés") }
        assertEquals(before + claimable, balance(), 0.0)
        // The points history sits in the Prix tab, under "Commandes".
        compose.onNodeWithText("Prix").performClick()
        waitFor { shows("Commandes") }
        compose.onNodeWithText("Commandes").performClick()
        waitFor { shows("Connexion quotidienne") }
    }
}
