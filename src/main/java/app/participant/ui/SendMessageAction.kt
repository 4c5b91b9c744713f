/*
 * Packs everything sendMessage needs into a no-argument callback so a click handler can trigger
 * it. It holds the scope, draft, attachments, the sending and error flags, the API, the thread id
 * and the message list.
 */
package app.participant.ui

import app.participant.FileSnapshot
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SendMessageAction(
    private val scope: CoroutineScope,
    private val draft: MutableState<String>,
    private val pendingAttachments: MutableState<List<FileSnapshot>>,
    private val sending: MutableState<Boolean>,
    private val error: MutableState<String>,
    private val api: AvenirApi,
    private val threadId: String,
    private val messages: MutableState<List<ChatMessage>>,
) : () -> Unit {
    /** Envoie le message saisi dans la conversation. */
    override fun invoke() {
        // The holders themselves are passed, not snapshots of their values.
        sendMessage(
            scope,
            draft,
            pendingAttachments,
            sending,
            error,
            api,
            threadId,
            messages,
        )
    }
}
