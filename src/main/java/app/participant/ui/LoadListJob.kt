package app.participant.ui

import cg.avenir.participant.data.MissionRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadListJob(state: DashboardViewModel) {
    val items = withContext(Dispatchers.IO,
        MissionsLoader(state, null) as suspend CoroutineScope.() -> List<MissionRow>
    )
    // An empty fetch keeps the previous list rather than clearing it.
    if (items.isNotEmpty()) {
        state.participantsState.value = items
    }
}
