/*
 * Repeatedly reloads one chat thread by passing the shared readonly, messages, error and loading
 * holders to loadThread, with its final flag set to true.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls while the coroutine scope remains active, waiting eight seconds
// before each fetch.
suspend fun PollingEffect(
    scope: CoroutineScope,
    api: AvenirApi,
    threadId: String,
    readonly: MutableState<Boolean>,
    messages: MutableState<List<ChatMessage>>,
    error: MutableState<String>,
    loading: MutableState<Boolean>,
) {
    if (!scope.isActive) return
    delay(8_000L)
    // The loop has no exit of its own: it ends at an inactive-scope check or when the cancellable
    // delay throws on cancellation.
    while (true) {
        loadThread(api, threadId, readonly, messages, error, loading, true)
        if (!scope.isActive) return
        delay(8_000L)
    }
}
