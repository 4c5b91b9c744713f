/*
 * Sends a reaction to a chat message, then reloads the chat thread into the given states.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Appel réseau en arrière-plan, puis rechargement du fil ; le résultat de l'appel n'est pas lu.
internal suspend fun SubmitGuestSupportRequest(
    api: AvenirApi,
    messageId: String,
    reaction: String,
    threadId: String,
    readonly: MutableState<Boolean>,
    messages: MutableState<List<ChatMessage>>,
    error: MutableState<String>,
    loading: MutableState<Boolean>
) {
    // The reaction runs on the IO dispatcher. loadThread only starts once this block returns,
    // whatever the call's outcome, unless it throws.
    withContext(Dispatchers.IO) {
        ReactToChatCoroutine(
            api,
            messageId,
            reaction
        )(this)
    }
    loadThread(api, threadId, readonly, messages, error, loading, true)
}
