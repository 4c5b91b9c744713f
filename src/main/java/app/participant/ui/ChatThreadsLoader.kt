/*
 * Fetches the chat hub on the IO dispatcher and writes the outcome into Compose state: the threads
 * on an ok response, the message (or empty text) otherwise, a fixed offline text if the call
 * throws; loading is cleared in every case.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatThreadPreview
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadChatThreads(
    api: AvenirApi,
    threadsState: MutableState<List<ChatThreadPreview>>,
    errorState: MutableState<String>,
    loadingState: MutableState<Boolean>,
) {
    val hub = runCatching { withContext(Dispatchers.IO) { api.chatHub() } }
    hub.onSuccess { response ->
        if (response.ok) {
            threadsState.value = response.threads
        } else {
            errorState.value = response.message.orEmpty()
        }
    }
    if (hub.exceptionOrNull() != null) {
        errorState.value = "Messager hors ligne."
    }
    loadingState.value = false
}
