/*
 * Fetches the survey response on the IO dispatcher and writes the result, which may be null, into
 * surveyState.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChoisisSurveyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSurveyResponseJob(api: AvenirApi,surveyState: MutableState<ChoisisSurveyResponse?>) {
    // The write happens after withContext returns, so it runs back on the caller's dispatcher.
    surveyState.value = withContext(Dispatchers.IO, FetchSurveyCoroutine(api, null) as suspend CoroutineScope.() -> ChoisisSurveyResponse?)
}
