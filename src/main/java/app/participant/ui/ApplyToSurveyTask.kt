/*
 * Submits a survey application on the IO dispatcher and routes the reply. An accepted reply with
 * an application id goes to onApplied. An accepted reply without one runs the LaunchCoroutine
 * block with the detail and error states. A refusal or a thrown error sets a message.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.MissionDetailResponse
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyToSurveyTask(
    api: AvenirApi,
    missionNumber: Int,
    loadingState: MutableState<Boolean>,
    onApplied: (String) -> Unit,
    scope: CoroutineScope,
    detailState: MutableState<MissionDetailResponse?>,
    errorState: MutableState<String>
) {
    val c = runCatching { withContext(Dispatchers.IO,
        ClaimRewardCall(api, missionNumber, null) as suspend CoroutineScope.() -> OkMessage
    ) }
    // Cleared before either outcome is handled, including after a failure.
    loadingState.value = false
    c.onSuccess { result ->
        if (result.ok) {
            val applicationId = result.applicationId
            if (applicationId != null) onApplied(applicationId) else (LaunchCoroutine(scope, api, missionNumber, detailState, errorState, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
        } else {
            // The server message wins; the French default shows only when it is null.
            errorState.value = result.message ?: "Candidature refusée."
        }
    }
    c.onFailure { errorState.value = "Impossible de candidater." }
}
