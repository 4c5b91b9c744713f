/*
 * Runs a password change on the IO dispatcher and reports the result through the shared busy and
 * message states, clearing busy on every outcome.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePasswordJob(
    private val viewModel: DashboardViewModel,
    private val currentPassword: MutableState<String>,
    private val newPassword: MutableState<String>,
    private val busy: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val confirmPassword: MutableState<String>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // runCatching turns any exception from changePassword into a failed Result, which
            // onFailure handles after returning from the IO context.
            runCatching {
                viewModel.changePassword(currentPassword.value, newPassword.value)
            }
        }.onSuccess { response ->
            busy.value = false
            message.value = if (response.ok) "Mot de passe mis à jour." else response.message ?: "Impossible."
            // Only an accepted change empties all three password fields; a refusal keeps them so
            // they can be edited.
            if (response.ok) {
                currentPassword.value = ""
                newPassword.value = ""
                confirmPassword.value = ""
            }
        }.onFailure { error ->
            busy.value = false
            message.value = error.message ?: "Réseau indisponible."
        }
    }
}
