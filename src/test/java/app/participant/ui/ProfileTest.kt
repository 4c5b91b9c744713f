/*
 * Covers the profile, the privacy page, the avatar upload, the password change and sanctions for
 * the signed-in participant. Each test sets up panel data (rank, sanctions) or a picked file,
 * navigates through the menu, and checks both the screen and panel.state. The avatar test uses
 * panel.state.beforeSend with a latch to hold the account read until the upload has finished,
 * fixing the order in which the two answers arrive.
 */
package app.participant.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cg.avenir.participant.data.AvenirApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.panel.placeholderPng
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Profile, password, avatar, rules and sanctions, privacy, from the app's start, signed in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTestBase() {
    override val startSignedIn = true

    @Test
    fun theProfileShowsTheAccountAndRankThenSignsOut() {
        // The rank is set on the panel before the profile opens, so the first load shows it.
        synchronized(panel.state) { panel.state.participant("100001")!!.rankName = "Sergent" }
        openFromMenu("Profil")
        waitFor { shows("Jean Mba") && shows("ID 100001") && shows("+242 06 000 00 01") }
        compose.onNodeWithText("Jean Mba").performClick()
        waitFor { shows("Sergent") }
        scrollTo("Sortir")
        compose.onNodeWithText("Sortir").performClick()
        // Signed out, the sign-in screen links to the privacy page too.
        waitFor { !session.isSignedIn && shows("Entrer") }
        compose.onNodeWithText("Confidentialité").performClick()
        waitFor { shows("Tes données restent les tiennes.") }
    }

    @Test
    fun thePrivacyPageWritesToSupportByEmail() {
        openFromMenu("Profil")
        waitFor { shows("Jean Mba") }
        scrollTo("Comment tes données sont utilisées")
        compose.onNodeWithText("Confidentialité").performClick()
        // The address shown on the page is checked as text; the tap below must start an
        // ACTION_VIEW mailto intent.
        waitFor { shows("support@service.example") }
        compose.onNodeWithText("Une question ?").performScrollTo().performClick()
        val mail = shadowOf(compose.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        // The subject is percent-encoded UTF-8, including the accented letter and the dash.
        assertEquals("mailto:support@participant.example?subject=Confidentialit%C3%A9%20%E2%80%94%20Espace%20Participant", mail.data.toString())
    }

    @Test
    fun aPickedPhotoBecomesTheAvatar() {
        val photo = File(compose.activity.cacheDir, "moi.png").apply { writeBytes(placeholderPng(3)) }
        // Registers png with the shadowed MimeTypeMap, so the picked file is typed image/png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        openTab()
        // The profile's refresh reads the account before the upload, and its answer arrives after it.
        val uploaded = CountDownLatch(1)
        // Every request to /api/mobile/me blocks, for up to 20 seconds, until the latch opens, so
        // the account read can't finish before the upload.
        panel.state.beforeSend = { if (it.path == "/api/mobile/me") uploaded.await(20, TimeUnit.SECONDS) }
        openFromMenu("Profil")
        waitFor { shows("Touche la photo") }
        // The avatar without a photo is the clickable node reading "J"; tapping it starts the
        // picker answered below.
        compose.onNode(hasText("J") and hasClickAction()).performClick()
        compose.runOnIdle {
            val shadow = shadowOf(compose.activity)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        waitFor { shows("Avatar enregistré · +30 pts") }
        // Releases the held account read only after the upload has been confirmed on screen.
        uploaded.countDown()
        val stored = synchronized(panel.state) { panel.state.participant("100001")!!.avatarPath }
        // The stored avatar path must point to media saved as image/png.
        assertEquals("image/png", panel.state.media[stored!!]!!.mimeType)
        waitFor { compose.onAllNodesWithContentDescription("Avatar").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedThenTheNewOneSignsIn() {
        openFromMenu("Profil")
        waitFor { shows("Jean Mba") }
        scrollTo("Changer le code")
        compose.onNodeWithText("Changer le code").performClick()
        // Fills the current, new and confirmation fields in order, clearing each first because the
        // second attempt reuses fields that still hold the first attempt's text.
        fun submit(current: String) {
            scrollTo("Changer le mot de passe")
            val fields = compose.onAllNodes(hasSetTextAction())
            listOf(current, "nouveau2025", "nouveau2025").forEachIndexed { i, text ->
                fields[i].performTextClearance()
                fields[i].performTextInput(text)
            }
            compose.onNodeWithText("Changer le mot de passe").performClick()
        }
        submit("mauvais")
        waitFor { shows("Mot de passe actuel incorrect.") }
        submit("avenir2024")
        waitFor { shows("Mot de passe mis à jour.") }
        // A new client on the same session must be able to sign in with the new password.
        assertTrue(AvenirApi(session).login("100001", "nouveau2025").ok)
    }

    @Test
    fun aWarningIsAcknowledgedWithJaiCompris() {
        openTab()
        // The warning is added while the app is open, so comeBack is needed for the app to show
        // it.
        val warning = synchronized(panel.state) { panel.state.addSanction("100001", "warning", "Retard répété aux réunions") }
        comeBack()
        waitFor { shows("AVERTISSEMENT") && shows("Retard répété aux réunions") }
        compose.onNodeWithText("J’ai compris").performClick()
        // Acknowledging sets dismissed on the panel's own sanction object.
        waitFor { warning.dismissed && !shows("AVERTISSEMENT") }
    }

    @Test
    fun theRulesListASanctionWhoseAppealReachesThePanel() {
        // The ban exists before the rules open, so the page lists it with its appeal button.
        val ban = synchronized(panel.state) { panel.state.addSanction("100001", "ban", "Propos injurieux en réunion") }
        openFromMenu("Règlement")
        waitFor { shows("Preuves honnêtes") && shows("Compte suspendu") }
        scrollTo("Contester")
        compose.onNodeWithText("Contester").performClick()
        scrollTo("Contester la sanction")
        compose.onNode(hasSetTextAction()).performTextInput("Je n’étais pas présent à cette réunion.")
        scrollTo("Envoyer")
        compose.onNodeWithText("Envoyer").performClick()
        waitFor { shows("Contestation envoyée") }
        // The appeal is written onto the same sanction object: status and text.
        assertEquals("appealed", ban.status)
        assertEquals("Je n’étais pas présent à cette réunion.", ban.appealText)
    }
}
