/*
 * Loads one chat thread into the Compose states passed in, once straight away and then every 15
 * seconds while the lifecycle owner is at least STARTED. Both loads call loadThread with the same
 * states and silent = true. Because repeatOnLifecycle suspends until the lifecycle is destroyed,
 * run does not return while the owner is alive.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import kotlinx.coroutines.CoroutineScope

class LoadHomeDataCoroutine(
    private val lc: LifecycleOwner,
    private val api: AvenirApi,
    private val threadId: String,
    private val readonly: MutableState<Boolean>,
    private val messages: MutableState<List<ChatMessage>>,
    private val error: MutableState<String>,
    private val loading: MutableState<Boolean>,
) {

    suspend fun run(scope: CoroutineScope) {
        loadThread(
            api = api,
            threadId = threadId,
            readonly = readonly,
            messages = messages,
            error = error,
            loading = loading,
            silent = true,
        )

        val lifecycle = lc.lifecycle

        // The block is cancelled when the owner drops below STARTED and starts again, with a fresh
        // 15-second wait, when it returns to STARTED.
        lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
        ) {
            // The loop has no exit condition and ends only when the repeatOnLifecycle block is
            // cancelled.
            while (true) {

                kotlinx.coroutines.delay(
                    15_000L,
                )

                loadThread(
                    api = api,
                    threadId = threadId,
                    readonly = readonly,
                    messages = messages,
                    error = error,
                    loading = loading,
                    silent = true,
                )
            }
        }
    }
}
