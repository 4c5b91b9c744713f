/*
 * Fetches an owner's guest support thread on the IO dispatcher and publishes its messages into a
 * Compose state. The class wraps the same load as a suspend block that takes a CoroutineScope.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.GuestSupportMessage
import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.GuestSupportResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Charge le fil guest support.
internal suspend fun loadGuestSupportMessages(
    api: AvenirApi,
    owner: String,
    messagesState: MutableState<List<GuestSupportMessage>>
) {
    // The fetch runs as GuestSupportCoroutine, cast to a scope block returning a Result. On
    // failure, or when ok is false, messagesState keeps its previous list.
    val result = withContext(Dispatchers.IO, GuestSupportCoroutine(api, owner, null) as suspend CoroutineScope.() -> Result<GuestSupportResponse>)
    result.onSuccess {
        if (it.ok) {
            messagesState.value = it.messages
        }
    }
}

/** The guest thread's load of [owner] as a coroutine block (GuestOwnerLoadCoroutine launches it). */
class LoadGuestSupportMessages(
    private val api: AvenirApi,
    private val owner: String,
    private val messagesState: MutableState<List<GuestSupportMessage>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the completion passed to the constructor is never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadGuestSupportMessages(api, owner, messagesState)
}
