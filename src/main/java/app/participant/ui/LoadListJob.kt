/*
 * Loads mission rows on the IO dispatcher and publishes them to the view model's participant
 * state. A function-object wrapper ignores its scope argument and delegates to the same loader.
 */
package app.participant.ui

import cg.avenir.participant.data.MissionRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadListJob(viewModel: DashboardViewModel) {
    // The cast lets the MissionsLoader instance serve as the withContext block.
    val items = withContext(Dispatchers.IO,
        MissionsLoader(viewModel, null) as suspend CoroutineScope.() -> List<MissionRow>
    )
    // An empty result keeps the list already shown instead of clearing it.
    if (items.isNotEmpty()) {
        viewModel.participantsState.value = items
    }
}

/** loadListJob as a coroutine body, for the Java callers that launch it (EmptyMissionPrefetcher). */
class LoadListJob(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadListJob(viewModel)
}
