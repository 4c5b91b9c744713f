package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import cg.avenir.participant.data.MediaFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends text plus the history attachments on the IO dispatcher, then updates chat state from the
 * returned Result.
 */
class SendChatMessageJob(
    private val history: List<MediaFile>,
    private val api: AvenirApi,
    private val sessionId: String,
    private val text: String,
    private val loading: MutableState<Boolean>,
    private val messages: MutableState<List<ChatMessage>>,
    private val input: MutableState<String>,
    private val result: MutableState<Any?>,
    private val error: MutableState<String>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            SendChatWithAttachments(history, api, sessionId, text).invoke()
        }.onSuccess { response ->
            loading.value = false
            // On success the server's list replaces the local messages wholesale rather than
            // appending.
            if (response.ok) {
                messages.value = response.messages
                input.value = ""
                // Clearing the result to an empty list drops the pending attachments after a send.
                result.value = emptyList<Any?>()
            } else {
                // A refused send with no message sets error to an empty string, so nothing visible
                // appears.
                error.value = response.message ?: ""
            }
        }.onFailure {
            // loading is cleared on every outcome.
            loading.value = false
            error.value = it.message ?: "Envoi impossible."
        }
    }
}
