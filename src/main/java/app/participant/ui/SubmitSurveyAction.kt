/*
 * Submits survey answers on the IO dispatcher and reports the result through caller-owned Compose
 * state. It clears loading, puts a message in error on failure or refusal, and otherwise calls
 * onSuccess.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.AvenirApiException
import cg.avenir.participant.data.FormationSurveyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitSurveyAction(
    api: AvenirApi,
    answers: String,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    onSuccess: () -> Unit
) {
    val res = withContext(Dispatchers.IO) {
        // Exceptions from submitFormation become a failed Result instead of propagating, and a
        // null response is allowed.
        runCatching<FormationSurveyResponse?> { api.submitFormation(answers) }
    }
    // Cleared before either branch, so loading ends on success and failure alike.
    loading.value = false
    res.onFailure { error.value = (it as? AvenirApiException)?.message ?: "Réseau indisponible." }
    // An already-completed survey also counts as success; otherwise the server message or a
    // default text is shown.
    res.onSuccess { response ->
        if (response?.ok == true || response?.alreadyCompleted == true) onSuccess()
        else error.value = response?.message ?: "Impossible d’envoyer."
    }
}
