/*
 * Sends the contract code, birth date, phone, saved password and last-updated date as one claim
 * request on the IO dispatcher. It then writes the result into the caller's Compose state. A
 * failure or refused claim puts a message in error. An accepted claim sets createdPassword.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.AvenirApiException
import cg.avenir.participant.data.ClaimPasswordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun claimPasswordAction(
    api: AvenirApi,
    contractCode: MutableState<String>,
    birthDate: MutableState<String>,
    phone: MutableState<String>,
    savedPassword: MutableState<String>,
    lastUpdatedDate: MutableState<String>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    createdPassword: MutableState<String?>
) {
    val response = withContext(Dispatchers.IO) {
        // Exceptions from claimPassword become a failed Result rather than escaping this function.
        runCatching {
            api.claimPassword(
                ClaimPasswordRequest(
                    contractCode = contractCode.value,
                    birthDate = birthDate.value,
                    phone = phone.value,
                    currentPassword = savedPassword.value,
                    lastUpdatedDate = lastUpdatedDate.value
                )
            )
        }
    }
    // Reset before inspecting the result, so loading ends whatever the outcome.
    loading.value = false
    // Only an AvenirApiException's message is shown; any other throwable, or a null message, shows
    // the network-unavailable text.
    response.onFailure { throwable ->
        error.value = (throwable as? AvenirApiException)?.message ?: "Réseau indisponible."
    }
    response.onSuccess { claimResponse ->
        when {
            claimResponse.ok -> {
                // orEmpty maps a missing password to an empty one, so the blank check covers both
                // null and whitespace.
                val generatedPassword = claimResponse.password.orEmpty()
                // A blank password from the server means the current one stays valid.
                createdPassword.value = if (generatedPassword.isBlank()) savedPassword.value else generatedPassword
            }
            else -> error.value = claimResponse.message ?: "Impossible de créer le mot de passe."
        }
    }
}
