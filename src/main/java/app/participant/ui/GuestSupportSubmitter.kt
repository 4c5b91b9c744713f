/*
 * Sends one guest support message through SendGuestSupportCoroutine on the IO dispatcher, then
 * applies the outcome to the shared Compose states. When the server replies ok, it updates the
 * guest token and owner in SessionStore, replaces the message list and clears the input. Otherwise
 * it writes an error message.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.GuestSupportMessage
import cg.avenir.participant.data.SessionStore
import cg.avenir.participant.data.GuestSupportResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuestSupportSubmitter(
    private val api: AvenirApi,
    private val message: String,
    private val sessionStore: SessionStore,
    private val loading: MutableState<Boolean>,
    private val messages: MutableState<List<GuestSupportMessage>>,
    private val input: MutableState<String>,
    private val errorMessage: MutableState<String>
) {
    /**
     * The call runs on the IO dispatcher, and state is only written after it returns, back on the
     * caller's context.
     */
    suspend fun submit() {
        // The cast makes the block return a Result, so success and failure are handled below by
        // onSuccess and onFailure.
        val result = withContext(Dispatchers.IO, SendGuestSupportCoroutine(api, message, sessionStore, null) as suspend CoroutineScope.() -> Result<GuestSupportResponse>)
        // Loading is cleared before the result is checked, so it resets on both success and
        // failure.
        loading.value = false
        result.onSuccess { response ->
            if(response.ok){
                // Blank values from the server keep the stored guest identity
                val token = (response.guestToken ?: "").takeIf { it.isNotBlank() } ?: sessionStore.guestToken
                // For example, a guestToken of null or "  " keeps the stored token, while "abc"
                // replaces it.
                sessionStore.guestToken = token
                val owner = (response.owner ?: "").takeIf { it.isNotBlank() } ?: sessionStore.guestOwner
                sessionStore.guestOwner = owner

                val nextMessages = response.messages
                // The server's list replaces the shown messages rather than being appended to
                // them. The input is cleared only here, so a failed send leaves the typed text in
                // place.
                messages.value = nextMessages
                this.input.value = ""
            }else errorMessage.value = (response.message ?: "Impossible d’envoyer.")
        }.onFailure { error ->
             this.errorMessage.value = (error.message ?: "Réseau indisponible.")
        }
    }
}
