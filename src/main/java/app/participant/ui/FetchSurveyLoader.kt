/*
 * Runs the ActivisteSurveyFetch block on the IO dispatcher and publishes its result through
 * resultState.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.ActivisteSurveyResponse
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches off the main thread; resultState takes whatever ActivisteSurveyFetch returns, including
 * null.
 */
internal suspend fun fetchSurveyLoader(
    api: AvenirApi,
    resultState: MutableState<ActivisteSurveyResponse?>,
) {
    // Written after withContext returns, on the caller's dispatcher; an exception propagates and
    // leaves resultState unchanged.
    resultState.value = withContext(Dispatchers.IO, ActivisteSurveyFetch(api, null) as suspend CoroutineScope.() -> ActivisteSurveyResponse?)
}
