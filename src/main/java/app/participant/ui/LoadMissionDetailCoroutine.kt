/*
 * Fetches one mission's detail on the IO dispatcher and writes either the response into the detail
 * state or a fixed message into the error state. The class captures the API, the id and both
 * states so the load can run as a suspend block that takes a CoroutineScope.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.MissionDetailResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadMissionDetailCoroutine(
    api: AvenirApi,
    missionId: Int,
    detailState: MutableState<MissionDetailResponse?>,
    errorState: MutableState<String>
) {
    runCatching { withContext(Dispatchers.IO) { api.mission(missionId) } }
        .onSuccess { response -> detailState.value = response }
        .onFailure {
            // The detail state is left as it was on failure; only the error text changes.
            errorState.value = "Mission indisponible."
        }
}

/** The mission detail's load as a coroutine block (LaunchCoroutine launches it). */
class LoadMissionDetailCoroutine(
    private val api: AvenirApi,
    private val missionId: Int,
    private val detailState: MutableState<MissionDetailResponse?>,
    private val errorState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadMissionDetailCoroutine(api, missionId, detailState, errorState)
}
