/*
 * Keeps a shared Compose state of chat thread previews current by fetching them from the API on
 * the IO dispatcher and writing each successful result into that state.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatThreadPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ThreadPreviewLoader(
    private val api: AvenirApi,
    private val threadsData: MutableState<List<ChatThreadPreview>>
) {

    // Polls the chat hub every 30 seconds; failed requests are skipped until the next round.
    suspend fun refresh() {
        while (true) {
            // The wait comes before the fetch, so the first load happens only 30 seconds after
            // refresh starts.
            delay(30_000L)
            try {
                val resp = withContext(Dispatchers.IO) { api.chatHub() }
                // A response whose ok flag is false leaves the previous list unchanged.
                if (resp.ok) threadsData.value = resp.threads
            } catch (_: Throwable) {}
        }
    }
}
