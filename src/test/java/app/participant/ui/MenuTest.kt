/*
 * Signed-in tests of the Menu tab: each test opens an entry, the Guide or the Mentor, and waits
 * for text that only the page it reaches shows.
 */
package app.participant.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Menu tab, its entries, the Guide and the Mentor, from the app's start, signed in. */
@RunWith(RobolectricTestRunner::class)
class MenuTest : AppTestBase() {
    override val startSignedIn = true

    @Test
    fun aMenuEntryOpensItsRoute() {
        openFromMenu("Loterie")
        // Either text counts, since the lottery page may show the tickets or the panel's current
        // period title; this test needs that period to exist.
        waitFor { shows("Tes billets") || shows(synchronized(panel.state) { panel.state.lotteryPeriod!!.title }) }
    }

    @Test
    fun theGuidePagesForwardAndOpensAStepsScreen() {
        openTab("Menu")
        compose.onNodeWithText("Guide").performClick()
        // Only the start of the page counter is matched, so the total number of Guide pages is not
        // fixed.
        waitFor { shows("GUIDE · 1/") }
        compose.onNodeWithText("Suivant").performClick()
        waitFor { shows("GUIDE · 2/") }
        compose.onNodeWithText("Ouvrir").performClick()
        // The guide's header must be gone and the steps screen's title shown, so the guide overlay
        // has really closed.
        waitFor { !shows("GUIDE ·") && shows("Nettoyage du marché") }
    }

    @Test
    fun theMentorAnswersAQuestion() {
        openTab("Menu")
        compose.onNodeWithText("Mentor").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Comment marche le parrainage ?")
        compose.onNodeWithContentDescription("Envoyer").performClick()
        waitFor { shows("Tu gagnes 5 %") }
    }
}
