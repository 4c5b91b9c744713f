/*
 * Drives the signed-in messenger through Compose test nodes under Robolectric and checks each step
 * on both the screen and the test panel's state. Each test first seeds data, either a staff reply
 * through panel.state or a message sent through the api client. It then opens the Messager tab and
 * a thread by its row text, acts on nodes, and waits until screen and panel agree. The helpers
 * depend on layout order: send() taps the last clickable node, and the document button is found by
 * counting back from the end of the clickable list.
 */
package app.participant.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The messenger from the Messager tab, signed in: thread list, a thread, reactions, delete, attachments, the channel. */
@RunWith(RobolectricTestRunner::class)
class MessengerTest : AppTestBase() {
    override val startSignedIn = true

    /**
     * Reads the unread count the api reports for the thread with id "support". The call to first
     * throws NoSuchElementException if no such thread exists, so any test using it needs the
     * support thread in the hub.
     */
    private fun supportUnread() = api.chatHub().threads.first { it.id == "support" }.unread

    /** Messager tab, then the thread whose row shows [row]. */
    private fun openThread(row: String) {
        openTab("Messager")
        waitFor { shows(row) }
        compose.onNodeWithText(row).performClick()
    }

    /**
     * True once any node accepts text input, which these tests take as the open thread's composer;
     * theChannelIsReadOnly relies on no such node existing there.
     */
    private fun composerShown() = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()

    /**
     * Taps the last clickable node in the tree, so it only hits send while the send button comes
     * last in composition order.
     */
    private fun send() = compose.onAllNodes(hasClickAction()).onLast().performClick()

    @Test
    fun unreadThreadShowsOnTheTabAndOpeningItReadsIt() {
        openTab()
        // Captured before the staff reply so the later check is relative to the starting count,
        // whatever unread state the setup left.
        val before = vm.unreadMessages.intValue
        panel.state.staffReply("100001", "Ta preuve est validée, bravo !")
        // Coming back to the app refreshes the hub: the Messager tab's unread dot counts one more.
        comeBack()
        waitFor { vm.unreadMessages.intValue == before + 1 }
        openTab("Messager")
        waitFor { shows("Ta preuve est validée, bravo !") && shows("${supportUnread()} non lu") }
        compose.onNodeWithText("Ta preuve est validée, bravo !").performClick()
        waitFor { composerShown() && shows("Ta preuve est validée, bravo !") }
        // Opening the thread must have brought the support thread's unread count, as the api
        // reports it, back to zero.
        assertEquals(0, supportUnread())

        compose.onNode(hasSetTextAction()).performTextInput("Merci, à demain")
        send()
        // Waits for two things: the message reached the panel under this participant's number, and
        // field 0 was cleared after sending.
        waitFor { panel.state.chat.any { it.senderNumber == "100001" && it.body == "Merci, à demain" } && fieldText(0).isEmpty() }
        // A reply while the thread is open arrives with the next poll.
        panel.state.staffReply("100001", "Avec plaisir.")
        waitFor { shows("Avec plaisir.") }
    }

    @Test
    fun aReactionTogglesAndOwnMessagesCanBeDeleted() {
        val staff = panel.state.staffReply("100001", "Réunion samedi au QG")
        // Sent through the api, so the message already exists as one of this user's own (mine)
        // before the thread opens; its id is kept to check the deletion on the panel.
        val mine = api.sendChat("À supprimer", "support").messages.last { it.mine }
        openThread("Support")
        waitFor { shows("Réunion samedi au QG") }
        val fire = "\uD83D\uDD25"
        compose.onNodeWithText("Réunion samedi au QG").performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onNodeWithText(fire).performClick()
        // The chip text is the emoji followed by the count. On the panel, the reactions map the
        // key "fire" to the set of participant numbers that reacted.
        waitFor { shows("$fire 1") && staff.reactions["fire"] == setOf("100001") }
        // The same reaction again takes it back.
        compose.onNodeWithText("$fire 1").performClick()
        // Toggling off must remove the key entirely, so the map ends up empty rather than holding
        // an empty set.
        waitFor { !shows("$fire 1") && staff.reactions.isEmpty() }

        compose.onNodeWithText("À supprimer").performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onNodeWithText("Supprimer").performClick()
        waitFor { !shows("À supprimer") && panel.state.chat.none { it.id == mine.id } }
    }

    @Test
    fun aFailedLoadsNoticeGoesOnceTheThreadLoadsAgain() {
        openThread("Support")
        waitFor { composerShown() }
        // Every request to the messenger path throws before it is sent, so the next refresh fails
        // while other paths keep working.
        panel.state.beforeSend = { if (it.path == "/api/mobile/messenger") error("panel down") }
        comeBack()
        // Either notice is accepted, so the check holds whether the failure shows as offline or as
        // a server problem.
        waitFor { shows("Messager hors ligne.") || shows("Le serveur rencontre un problème") }
        // Clearing the hook lets the next refresh succeed, and that success must remove the
        // notice.
        panel.state.beforeSend = {}
        comeBack()
        waitFor { !shows("Messager hors ligne.") && !shows("Le serveur rencontre un problème") }
    }

    @Test
    fun aPickedDocumentIsUploadedWithTheMessage() {
        val doc = File(compose.activity.cacheDir, "programme.pdf").apply { writeBytes("%PDF-1.4 programme".toByteArray()) }
        openThread("Support")
        waitFor { composerShown() }
        // The second button of the composer picks documents; the picker answers with the test's file.
        compose.onAllNodes(hasClickAction())[compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size - 3].performClick()
        compose.runOnIdle {
            val shadow = shadowOf(compose.activity)
            // The picker was started for a result. The Robolectric shadow returns RESULT_OK for
            // that same intent, carrying the test file's URI, so the app receives the file as if
            // the user had picked it.
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        }
        compose.onNode(hasSetTextAction()).performTextInput("Le programme")
        send()
        waitFor { panel.state.chat.any { it.body == "Le programme" && it.attachments.size == 1 } }
        val attachment = panel.state.chat.first { it.body == "Le programme" }.attachments.single()
        // The bytes stored under the attachment's path must equal what was written, so the file's
        // content was uploaded and not only its name.
        assertEquals("%PDF-1.4 programme", String(panel.state.media.getValue(attachment.path).bytes))
    }

    @Test
    fun theChannelIsReadOnly() {
        openThread("Canal")
        waitFor { shows("Bienvenue dans le canal du groupe") }
        // Zero text-input nodes means no composer is shown, so the channel cannot be written to.
        assertEquals(0, compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
    }
}
