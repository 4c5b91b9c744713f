/*
 * Runs deleteChatJob for messageId on the IO dispatcher. Only an ok reply triggers a reload of
 * threadId into the given messages, error and loading states. A null or not-ok reply changes none
 * of them here.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitMissionCoroutine(
    val api: AvenirApi,
    val messageId: String,
    val threadId: String,
    val readonly: MutableState<Boolean>,
    val messages: MutableState<List<ChatMessage>>,
    val error: MutableState<String>,
    val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the call returns, so loadThread below runs back on the
        // caller's context and never on IO.
        val message: OkMessage? = withContext(Dispatchers.IO) { deleteChatJob(api, messageId) }
        if (message != null && message.ok) {
            // Reload the chat after a successful request.
            loadThread(api, threadId, readonly, messages, error, loading, true)
        }
    }
}
