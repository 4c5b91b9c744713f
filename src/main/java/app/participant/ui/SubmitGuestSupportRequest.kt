package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Appel réseau en arrière-plan, puis rechargement du fil ; le résultat de l'appel n'est pas lu.
internal suspend fun SubmitGuestSupportRequest(
    api: AvenirApi,
    sessionId: String,
    accountId: String,
    subject: String,
    subjectState: MutableState<Boolean>,
    bodyState: MutableState<List<ChatMessage>>,
    sendingState: MutableState<String>,
    errorState: MutableState<Boolean>
) {
    // The network call is kept off the caller's dispatcher; the reload below waits until it
    // finishes.
    withContext(Dispatchers.IO) {
        ReactToChatCoroutine(
            api,
            sessionId,
            accountId
        )(this)
    }
    // The thread reloads even when the call failed, because the call's result is never checked.
    loadThread(api, subject, subjectState, bodyState, sendingState, errorState, true)
}
