package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.AvenirApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * Submit handler for the registration form, used directly as a () -> Unit callback.
 */
class RegisterFormAction(
    private val autoSubmit: Boolean,
    private val onSuccess: (String, String) -> Unit,
    private val confirmed: Boolean,
    private val focusState: FocusRequester,
    private val scope: CoroutineScope,
    private val idState: MutableState<String>,
    private val codeState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val acceptedState: MutableState<Boolean>,
    private val passwordState: MutableState<String>,
    private val confirmState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val api: AvenirApi,
) : () -> Unit {

    override fun invoke() {
        // With autoSubmit set, validation and the network call are skipped and the current ID and
        // code are passed straight on.
        if (autoSubmit) {
            onSuccess(idState.value, codeState.value)
            return
        }
        if (!confirmed) {
            // Reports only the first failing check; if none fails the existing error is kept
            // unchanged. Password checks apply only when acceptedState is true.
            errorState.value = when {
                idState.value.isBlank() -> "Indique ton ID participant."
                !isValidPhone(phoneState.value) -> "Téléphone Congo : +242 00 000 00 00."
                acceptedState.value && passwordState.value.length < 8 -> "8 caractères minimum."
                acceptedState.value && passwordState.value != confirmState.value -> "Les deux mots de passe doivent être identiques."
                else -> errorState.value
            }
            return
        }
        // State is reset before launching so the form shows loading with no stale error while
        // claimPasswordAction runs.
        focusState.requestFocus()
        loadingState.value = true
        errorState.value = ""
        busyState.value = false
        scope.launch {
            claimPasswordAction(
                api,
                idState, phoneState, acceptedState, passwordState, confirmState,
                loadingState, errorState, codeState,
            )
        }
    }
}

/**
 * Claims a password for the participant ID and phone, chosen ([custom]) or generated; the password to sign in with
 * goes into [issued], a refusal or failure into [error]. The caller sets loading first.
 */
suspend fun claimPasswordAction(api: AvenirApi, id: MutableState<String>, phone: MutableState<String>, custom: MutableState<Boolean>, password: MutableState<String>, confirm: MutableState<String>, loading: MutableState<Boolean>, error: MutableState<String>, issued: MutableState<String>) {
    val response = withContext(Dispatchers.IO) {
        runCatching { api.claimPassword(id.value.trim(), normalizePhone(phone.value), custom.value, password.value, confirm.value) }
    }
    loading.value = false
    response.onFailure { error.value = (it as? AvenirApiException)?.message ?: "Réseau indisponible." }
    response.onSuccess {
        if (it.ok) issued.value = if (custom.value) password.value else it.password.orEmpty()
        else error.value = it.message ?: "Impossible de créer le mot de passe."
    }
}
