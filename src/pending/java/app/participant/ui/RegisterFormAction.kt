/*
 * Click handler for a registration form with three paths, checked in order. autoSubmit hands the
 * id and code straight to onSuccess. An unconfirmed form only sets a validation message. A
 * confirmed form resets UI state and launches claimPasswordAction in scope with the same state
 * holders.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
        if (autoSubmit) {
            onSuccess(idState.value, codeState.value)
            return
        }
        if (!confirmed) {
            // The first failing check wins, and the password checks apply only when acceptedState
            // is true. With a non-blank id, a valid phone, acceptance and a 6-character password,
            // the message is "8 caractères minimum." If every check passes, the current error is
            // kept.
            errorState.value = when {
                idState.value.isBlank() -> "Indique ton ID participant."
                !isValidPhone(phoneState.value) -> "Téléphone Congo : +242 00 000 00 00."
                acceptedState.value && passwordState.value.length < 8 -> "8 caractères minimum."
                acceptedState.value && passwordState.value != confirmState.value -> "Les deux mots de passe doivent être identiques."
                else -> errorState.value
            }
            return
        }
        // Focus moves and the flags are set before the launch, so the coroutine starts with
        // loading true, the error cleared and busy false.
        focusState.requestFocus()
        loadingState.value = true
        errorState.value = ""
        busyState.value = false
        // launch returns at once, so invoke never waits for the network call.
        scope.launch {
            claimPasswordAction(
                api,
                idState, phoneState, acceptedState, passwordState, confirmState,
                loadingState, errorState, codeState,
            )
        }
    }
}
