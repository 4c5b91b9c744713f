/*
 * Sends the survey answers on the IO dispatcher and clears loading, then either calls onSuccess or
 * writes an error text into errorMessage.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.AvenirApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitSurvey(api: AvenirApi, answersJson: String, loading: MutableState<Boolean>, errorMessage: MutableState<String>, onSuccess: () -> Unit) {
    val r = runCatching { withContext(Dispatchers.IO) { api.submitChoisis(answersJson) } }
    loading.value = false
    // Only an AvenirApiException's message is shown, and any other failure gets the generic
    // network text.
    r.onFailure { errorMessage.value = (it as? AvenirApiException)?.message ?: "Réseau indisponible." }
    r.onSuccess { res ->
        val alreadyDone = res?.alreadyCompleted == true
        if (res?.ok == true || alreadyDone) onSuccess()
        else errorMessage.value = res?.message ?: "Impossible d’envoyer."
    }
}
