package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import cg.avenir.participant.data.ChatResponse
import kotlinx.coroutines.CoroutineScope
import app.participant.FileSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends text plus the attachments on the IO dispatcher, then updates chat state from the
 * returned Result.
 */
class SendChatMessageJob(
    private val attachments: List<FileSnapshot>,
    private val api: AvenirApi,
    private val threadId: String,
    private val text: String,
    private val sending: MutableState<Boolean>,
    private val messages: MutableState<List<ChatMessage>>,
    private val draft: MutableState<String>,
    private val pendingAttachments: MutableState<List<FileSnapshot>>,
    private val error: MutableState<String>
) {
    suspend operator fun invoke() {
        // Files upload one after another; the first refused upload stops the send.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, SendChatWithAttachments(attachments, api, threadId, text, null) as suspend CoroutineScope.() -> Result<ChatResponse>).onSuccess { response ->
            sending.value = false
            // On success the server's list replaces the local messages wholesale rather than
            // appending.
            if (response.ok) {
                messages.value = response.messages
                draft.value = ""
                // Clearing the list to empty drops the pending attachments after a send.
                pendingAttachments.value = emptyList()
            } else {
                // A refused send with no message sets error to an empty string, so nothing visible
                // appears.
                error.value = response.message ?: ""
            }
        }.onFailure {
            // sending is cleared on every outcome.
            sending.value = false
            error.value = it.message ?: "Envoi impossible."
        }
    }
}
