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
    val missionId: String,
    val chatId: String,
    val first: MutableState<Boolean>,
    val second: MutableState<List<ChatMessage>>,
    val third: MutableState<String>,
    val fourth: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs on the IO dispatcher; a null or not-ok reply leaves the chat unchanged.
        val message: OkMessage? = withContext(Dispatchers.IO) { deleteChatJob(api, missionId) }
        if (message != null && message.ok) {
            // Reload the chat after a successful request.
            loadThread(api, chatId, first, second, third, fourth, true)
        }
    }
}
