/*
 * Submits a registration on the IO dispatcher and maps the outcome to UI state. A failure becomes
 * an error message and an accepted response calls onSuccess. A refusal either hands an existing
 * participant number to onExisting or shows the server message.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.AvenirApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun registerAccount(
    api: AvenirApi,
    idState: MutableState<String>,
    passwordState: MutableState<String>,
    confirmState: MutableState<String>,
    phoneState: MutableState<String>,
    emailState: MutableState<String>,
    nameState: MutableState<String>,
    birthState: MutableState<String>,
    genderState: MutableState<String>,
    countryState: MutableState<String>,
    tokenState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String>,
    onSuccess: () -> Unit,
    onExisting: (String) -> Unit
) {
    // registerSubmitCoroutine yields a Result, so failures arrive in r rather than as thrown
    // exceptions.
    val r = withContext(Dispatchers.IO) {
        registerSubmitCoroutine(api, idState, passwordState, confirmState, phoneState, emailState, nameState, birthState, genderState, countryState, tokenState)
    }
    loadingState.value = false
    r.exceptionOrNull()?.let { ex ->
        val e = ex as? AvenirApiException
        // Only an AvenirApiException message is shown. Any other exception, or one with a null
        // message, gets the network text.
        errorState.value = e?.message ?: "Réseau indisponible."
    }
    r.onSuccess { response ->
        if (response.ok) {
            onSuccess()
        } else {
            // orEmpty turns null into an empty string, so both null and whitespace-only numbers
            // fall through to the error message.
            val existing = response.existingParticipantNumber.orEmpty()
            if (existing.isNotBlank()) onExisting(existing) else errorState.value = response.message ?: "Inscription impossible."
        }
    }
}
