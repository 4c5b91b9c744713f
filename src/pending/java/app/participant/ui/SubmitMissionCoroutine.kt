package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitMissionCoroutine(
    val api: AvenirApi,
    val missionId: String,
    val chatId: String,
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val third: MutableState<Any?>,
    val fourth: MutableState<Any?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs on the IO dispatcher; a null or not-ok reply leaves the chat unchanged.
        val message: OkMessage? = withContext(Dispatchers.IO, SubmitMissionRequestCoroutine(api, missionId))
        if (message != null && message.ok) {
            // Reload the chat after a successful request.
            loadChat(api, chatId, first, second, third, fourth, true)
        }
    }
}
