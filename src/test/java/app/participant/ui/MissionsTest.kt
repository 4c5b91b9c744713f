/*
 * Drives the signed-in app through the missions catalogue, a mission's detail, the proof form, the
 * archives and the actions hub under Robolectric. Each test acts on the Compose tree and waits for
 * text with waitFor and shows. It checks or changes panel.state directly, under its lock, so that
 * a panel-side change shows up once a navigation reloads the screen. Some tests first prepare an
 * application or proof through the api client, so the screens open in a known state. Photo picking
 * is simulated by answering the activity's pending for-result intent with a file from the cache
 * directory.
 */
package app.participant.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.participant.FileSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The missions catalogue, a mission's detail and applying, its proof, the archives and the actions hub, from the app's start, signed in. */
@RunWith(RobolectricTestRunner::class)
class MissionsTest : AppTestBase() {
    override val startSignedIn = true

    /**
     * Finds participant 100001's application to the given mission, holding the same panel.state
     * lock as the other helpers here. It returns null when there is none, so a caller's !! fails
     * the test at that point.
     */
    private fun myApplication(mission: Int) = synchronized(panel.state) {
        panel.state.applications.firstOrNull { it.participant == "100001" && it.missionNumber == mission }
    }

    /**
     * Goes through the activity's back dispatcher, the same path as the system back key;
     * runOnUiThread is there because the dispatcher has to be called on the main thread.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /** In the catalogue, opens the card of the mission [title]. */
    private fun openMission(title: String) {
        // The catalogue fills in asynchronously, so the card is only clicked once its title is
        // shown; performScrollTo reaches cards that are below the fold.
        waitFor { shows(title) }
        compose.onNodeWithText(title).performScrollTo().performClick()
        // The detail only counts as ready when its heading is shown and the "Chargement" text is
        // gone; acting earlier could hit a half-loaded page.
        waitFor { shows("Mission") && !shows("Chargement") }
    }

    @Test
    fun theCatalogueListsTheOpenMissionsWithTheirCategory() {
        openTab("Missions")
        waitFor { shows("Nettoyage du marché") }
        compose.onNodeWithText("Environnement", substring = true).assertExists()
        compose.onNodeWithText("Soutien scolaire au quartier").assertExists()
        // Mission 5 takes no applications: the public list leaves it out.
        assertFalse(shows("Atelier numérique"))
    }

    @Test
    fun withNoOpenMissionTheCatalogueFallsBackToTheFullList() {
        // With every mission closed to applications the open list is empty, and the catalogue then
        // lists everything, including mission 5, which the first test expects to be hidden.
        synchronized(panel.state) { panel.state.missions.values.forEach { it.acceptingApplications = false } }
        openTab("Missions")
        waitFor { shows("Atelier numérique") }
    }

    @Test
    fun takingAMissionCreatesTheApplicationAndTheButtonFollowsItsProofState() {
        openTab("Missions")
        openMission("Nettoyage du marché")
        waitFor { shows("Je prends cette mission") }
        // Taking the mission moves straight to the proof form, and the application then exists on
        // the panel for myApplication to find.
        compose.onNodeWithText("Je prends cette mission").performClick()
        waitFor { shows("Ajouter des photos") }
        val app = myApplication(1)!!
        // The first back returns to the detail, whose button now offers to send the proof. The
        // second back leaves for the catalogue, so reopening the mission reloads it and picks up
        // the rejection made on the panel.
        back()
        waitFor { shows("Envoyer la preuve") }
        panel.state.rejectProof(app.id)
        back()
        openMission("Nettoyage du marché")
        waitFor { shows("Corriger") }
    }

    @Test
    fun aProofWithTwoPhotosAndItsStoryIsUploadedAndSubmitted() {
        // Applies to mission 2 through the api before the UI opens, so its detail offers the proof
        // at once.
        api.apply(2)
        val photo = File(compose.activity.cacheDir, "preuve.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70)) }
        // Registers the jpg extension with the shadowed MimeTypeMap, so a lookup by extension
        // answers image/jpeg inside the test.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        openTab("Missions")
        openMission("Soutien scolaire au quartier")
        waitFor { shows("Envoyer la preuve") }
        compose.onNodeWithText("Envoyer la preuve").performClick()
        waitFor { shows("Ajouter des photos") }
        compose.onNodeWithText("Ajouter des photos").performClick()
        // Answer the photo picker's intent with the test's file.
        val pick = { file: File ->
            compose.runOnIdle {
                val shadow = shadowOf(compose.activity)
                // The picker launch is recorded by the activity shadow. receiveResult hands
                // RESULT_OK and the file Uri back to whatever started it; runOnIdle makes sure the
                // launch has already happened.
                val request = shadow.nextStartedActivityForResult.intent
                shadow.receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
        }
        pick(photo)
        waitFor { shows("Photo 1") }
        // A second photo is added next to the first.
        compose.onNodeWithText("Ajouter une photo").performScrollTo().performClick()
        pick(File(compose.activity.cacheDir, "groupe.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 0)) })
        waitFor { shows("Photo 2") }
        // The story is the only text field on the form, and it sits below the photos, hence the
        // scroll.
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("Deux heures de devoirs avec trois élèves.")
        compose.onNodeWithText("Envoyer").performClick()
        waitFor { shows("En examen") }
        val app = myApplication(2)!!
        // Once "En examen" shows, the panel must hold a pending proof with both photos and the
        // exact story.
        assertEquals("pending", app.proofStatus)
        assertEquals(2, app.photos.size)
        assertEquals("Deux heures de devoirs avec trois élèves.", app.participantText)
    }

    @Test
    fun aRejectedProofOpensFromHomeWithTheCorrectionCard() {
        // apply returns the new application's id, which rejectProof needs along with the reason
        // the correction card must show.
        val applicationId = api.apply(4).applicationId!!
        panel.state.rejectProof(applicationId, "Il manque la photo du groupe.")
        openTab()
        waitFor { shows("Corrige ta preuve") }
        // More than one node can read exactly "Corriger", so the first one is tapped.
        compose.onAllNodesWithText("Corriger").onFirst().performClick()
        waitFor { shows("À corriger") && shows("Il manque la photo du groupe.") }
        compose.onNodeWithText("Ajouter des photos").assertExists()
    }

    @Test
    fun archivesListAnApprovedMission() {
        // Builds an approved mission entirely through the api: apply to mission 3, upload one
        // photo into "photos", submit it with a short text, then approve on the panel. The
        // archives must then list that mission.
        val applicationId = api.apply(3).applicationId!!
        val photo = File(compose.activity.cacheDir, "aines.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
        val uploaded = api.uploadProofFile(applicationId, FileSnapshot(photo, "image/jpeg"), "image/jpeg", "photos").file!!
        assertEquals(true, api.submitProof(applicationId, listOf(uploaded), emptyList(), "Fait.").ok)
        panel.state.approveProof(applicationId)
        openFromMenu("Archives")
        waitFor { shows("Visite aux aînés") }
    }

    @Test
    fun theActionsHubOpensTheCatalogueAndThePrizes() {
        openFromMenu("Actions")
        waitFor { shows("Faire une bonne action") }
        compose.onNodeWithText("Faire une bonne action").performClick()
        waitFor { shows("Nettoyage du marché") }
        // The hub opens the catalogue as its tab ("Missions"), so back leads home: the hub is opened again.
        back()
        openFromMenu("Actions")
        waitFor { shows("Choisir un prix") }
        compose.onNodeWithText("Choisir un prix").performScrollTo().performClick()
        // The expected title is read from the panel's first prize under its lock, rather than
        // written into the test.
        waitFor { shows(synchronized(panel.state) { panel.state.prizes.first().title }) }
    }
}
