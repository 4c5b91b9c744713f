/*
 * Sends an appeal through appealSanctionJob on the IO dispatcher and writes the outcome into
 * shared Compose states.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class SubmitMessageCoroutine(
    private val viewModel: DashboardViewModel,
    private val api: AvenirApi,
    private val appealTarget: MutableState<String?>,
    private val appealText: MutableState<String>,
    private val status: MutableState<String>
) {
    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            appealSanctionJob(api, appealTarget, appealText)
        }
        val out: OkMessage? = result.getOrNull()
        // The server message comes first, then the exception message; "Envoyé." shows only when
        // neither exists.
        status.value = out?.message ?: result.exceptionOrNull()?.message ?: "Envoyé."
        // Only ok == true clears the form; a failure or a null ok keeps the target and text.
        if (out?.ok == true) {
            appealTarget.value = null; appealText.value = ""; viewModel.setRefreshingFlag(false)
        }
    }
}
