package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.GuestSupportMessage
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Charge le fil guest support.
internal suspend fun loadGuestSupportMessages(
    api: AvenirApi,
    sessionId: String,
    messagesState: MutableState<List<GuestSupportMessage>>
) {
    // The request runs on the IO dispatcher; only the state write below happens back on the
    // caller's context.
    val result = withContext(Dispatchers.IO) { runCatching { api.guestSupport(sessionId) } }
    result.onSuccess {
        // A failed call or a response with ok false leaves the current thread unchanged.
        if (it.ok) {
            messagesState.value = it.messages
        }
    }
}
