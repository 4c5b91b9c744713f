/*
 * Works as a two-argument callback that copies the given id and password into shared Compose
 * state, sets the step to "login" and posts a ready-to-log-in status message.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState

class LoginSubmitHandler(
    private val idState: MutableState<String>,
    private val passState: MutableState<String>,
    private val stepState: MutableState<String>,
    private val statusMessage: MutableState<String>,
) : (String, String) -> Unit {
    override fun invoke(id: String, pass: String) {
        idState.value = id
        passState.value = pass
        stepState.value = "login"
        statusMessage.value = "Mot de passe pr\u00eat. Connecte-toi."
    }
}
