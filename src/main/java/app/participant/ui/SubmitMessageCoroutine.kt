package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class SubmitMessageCoroutine(
    private val owner: DashboardViewModel,
    private val api: AvenirApi,
    private val pendingValue: MutableState<String?>,
    private val textValue: MutableState<String>,
    private val messageState: MutableState<String>
) {
    /**
     * The network call runs on the IO dispatcher. The state writes that follow happen back on the
     * caller's context.
     */
    suspend fun execute() {
        val rulesDec = withContext(Dispatchers.IO) {
            appealSanctionJob(api, pendingValue, textValue)
        }
        val out: OkMessage? = rulesDec.getOrNull()
        // Shows the server message first, then the exception message. "Envoyé." is used only when
        // neither is present.
        messageState.value = out?.message ?: rulesDec.exceptionOrNull()?.message ?: "Envoyé."
        // Inputs are cleared and the refreshing flag reset only on an explicit ok. Failures keep
        // the typed text for another try.
        if (out?.ok == true) {
            pendingValue.value = null; textValue.value = ""; owner.setRefreshingFlag(false)
        }
    }
}
