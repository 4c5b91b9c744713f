package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Appel réseau en arrière-plan, puis rechargement du fil ; le résultat de l'appel n'est pas lu.
private suspend fun SubmitGuestSupportRequest(
    api: AvenirApi,
    sessionId: String,
    accountId: String,
    subject: String,
    subjectState: MutableState<String>,
    bodyState: MutableState<String>,
    sendingState: MutableState<Boolean>,
    errorState: MutableState<String?>
) {
    // The network call is kept off the caller's dispatcher; the reload below waits until it
    // finishes.
    withContext(Dispatchers.IO) {
        ReactToChatCoroutine(
            api,
            sessionId,
            accountId
        )
    }
    // The thread reloads even when the call failed, because the call's result is never checked.
    refreshChatThread(api, subject, subjectState, bodyState, sendingState, errorState, true)
}
