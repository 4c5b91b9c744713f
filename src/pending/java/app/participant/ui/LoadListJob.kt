package app.participant.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadListJob(state: DashboardViewModel) {
    val items = withContext(Dispatchers.IO) {
        missionsFetchCoroutine(state)
    }
    // An empty fetch keeps the previous list rather than clearing it.
    if (items.isNotEmpty()) {
        state.participantsState.value = items
    }
}
