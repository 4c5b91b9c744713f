/*
 * Fetches the formation survey on the IO dispatcher, then writes the response into the target
 * state.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.FormationSurveyResponse
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadFormationSurvey(
    private val api: AvenirApi,
    private val targetState: MutableState<FormationSurveyResponse?>,
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            api.formationSurvey()
        }
        // This write runs after withContext returns to the caller's context, not on the IO
        // dispatcher.
        targetState.value = response
    }
}
