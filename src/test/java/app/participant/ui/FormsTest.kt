package app.participant.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The forms hub (Choisis, Activiste, formation test) and joining a QG, from the app's start (Menu → Formulaires), signed in. */
@RunWith(RobolectricTestRunner::class)
class FormsTest : AppTestBase() {
    /**
     * The base rule logs the seed account in before MainActivity starts, so each test begins on
     * the home screen.
     */
    override val startSignedIn = true

    /** Opens the forms hub from the Menu, then the form [title]. */
    private fun openForm(title: String) {
        openFromMenu("Formulaires")
        // A form that is not yet sent shows "À remplir" in the hub, so openForm only reaches forms
        // the seed account has not filled.
        tapForm(title, "À remplir")
    }

    /** In the forms hub, taps the form [title] once the hub shows its [state]. */
    private fun tapForm(title: String, state: String) {
        // Both texts must be on the same node, so a title elsewhere on screen, or the same form in
        // another state, does not match.
        val entry = hasText(title) and hasText(state)
        waitFor { compose.onAllNodes(entry).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(entry).performClick()
    }

    /** Picks the option [label] of the current step, then presses the step button [button]. */
    private fun answer(label: String, button: String = "Continuer") {
        waitFor { shows(label) }
        // Options lower in a step may be off screen, so each one is scrolled into view before the
        // tap.
        compose.onNodeWithText(label).performScrollTo().performClick()
        compose.onNodeWithText(button).performClick()
        // Lets the next step compose before the following answer starts waiting for its label.
        compose.waitForIdle()
    }

    /**
     * toMap copies the participant's forms while the lock is held, so the assertions read a copy
     * that the panel thread does not change.
     */
    private fun forms() = synchronized(panel.state) { panel.state.participants.getValue("100001").forms.toMap() }

    @Test
    fun choisisLoadsItsQuestionsAndASubmissionReachesThePanel() {
        openForm("Choisis")
        waitFor { shows("motive le plus") }
        answer("Aider mon quartier")
        answer("1 à 2 heures")
        answer("Sur le terrain", "Envoyer")
        waitFor { shows("Questionnaire envoyé") }
        // The panel stores the answer's key ("aider"), not the label the participant tapped.
        assertEquals("aider", forms().getValue("choisis").answers["motivation"])
        // Back in the hub, the form is done and shows its result.
        compose.onNodeWithText("Retour").performClick()
        tapForm("Choisis", "Fait")
        waitFor { shows("Ta trajectoire : Solidarité.") }
    }

    @Test
    fun theFormationTestShowsItsScoreAndPoints() {
        openForm("Test de formation")
        answer("Deux")
        answer("La mission réellement accomplie")
        answer("Avec une mission validée")
        answer("Dans le cabinet", "Terminer")
        // Three of four answers are right; 30 of 40 points works out to 10 points for each correct
        // answer.
        waitFor { shows("Score : 3 / 4") && shows("+30 pts sur 40 possibles.") }
        assertEquals(3, forms().getValue("formation").correctCount)
    }

    @Test
    fun anActivisteSubmissionReachesThePanel() {
        openForm("Activiste")
        answer("1 à 3 ans")
        answer("Photo")
        answer("Non")
        answer("Peut-être")
        // The form's last step has a text field, and its content is sent as lessonTopic.
        compose.onNode(hasSetTextAction()).performTextInput("Photo de terrain")
        compose.onNodeWithText("Envoyer").performClick()
        waitFor { shows("Fiche enregistrée") }
        val sent = forms().getValue("activiste").answers
        // The option "1 à 3 ans" reaches the panel as "1to3".
        assertEquals("1to3", sent["tenure"])
        assertEquals("Photo de terrain", sent["lessonTopic"])
    }

    @Test
    fun aHeadquartersRequestReachesThePanel() {
        openFromMenu("Formulaires")
        waitFor { shows("Rejoindre un QG") }
        val list = compose.onNode(hasScrollAction())
        // The QG picker is found by its SetProgress action rather than by any text.
        val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
        waitFor {
            // The slider may not be composed yet or may sit below the fold; runCatching turns a
            // scroll that fails into another try until the slider exists or can be scrolled to.
            compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() || runCatching { list.performScrollToNode(slider) }.isSuccess
        }
        list.performScrollToNode(slider)
        compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        list.performScrollToNode(hasSetTextAction())
        // Several text fields may be present, so the phone field is picked by its "Téléphone"
        // text.
        compose.onNode(hasSetTextAction() and hasText("Téléphone")).performTextInput("06 123 45 67")
        list.performScrollToNode(hasText("Envoyer la demande"))
        compose.onNodeWithText("Envoyer la demande").performClick()
        // Success is judged first by the panel's stored requests, then by the confirmation in the
        // list.
        waitFor { synchronized(panel.state) { panel.state.hqRequests.any { it.participant == "100001" } } }
        waitFor { runCatching { list.performScrollToNode(hasText("Demande envoyée au QG.")) }.isSuccess }
        val request = synchronized(panel.state) { panel.state.hqRequests.single { it.participant == "100001" } }
        assertEquals("06 123 45 67", request.phone)
        assertEquals("pending", request.status)
        assertTrue(request.label.isNotBlank())
        // The hub reloads the cabinet, which lists the request as pending.
        waitFor { runCatching { list.performScrollToNode(hasText("En attente")) }.isSuccess }
    }
}
