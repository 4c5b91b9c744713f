package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes one of the caller's messages, then reloads the thread silently (ChatDeleteAction launches it). */
class ChatDeleteJob(
    private val api: AvenirApi,
    private val messageId: String,
    private val threadId: String,
    private val readonly: MutableState<Boolean>,
    private val messages: MutableState<List<ChatMessage>>,
    private val error: MutableState<String>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { deleteChatJob(api, messageId) }
        loadThread(api, threadId, readonly, messages, error, loading, true)
    }
}
