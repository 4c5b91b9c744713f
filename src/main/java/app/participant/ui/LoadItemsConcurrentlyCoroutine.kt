/*
 * Starts one async task per mission id, each running MissionIllustrationTask on the IO dispatcher,
 * then awaits them all into an id-to-string map.
 */
package app.participant.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun loadItemsConcurrentlyCoroutine(
    scope: CoroutineScope,
    ids: List<Int>,
    viewModel: DashboardViewModel
): Map<Int, String> {
    @Suppress("UNCHECKED_CAST")
    val jobs = ids.map { missionId ->
        scope.async {
            missionId to runCatching { 
                // A failure or null result becomes an empty string, so every id gets an entry.
                // With duplicate ids, the last one wins.
                withContext(Dispatchers.IO, MissionIllustrationTask(missionId, viewModel, null) as suspend CoroutineScope.() -> Pair<Int, String?>).second ?: ""
            }.getOrDefault("")
        }
    }
    return jobs.associate { it.await() }
}
