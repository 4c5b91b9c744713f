/*
 * Runs ArchiveIllustrationLoader on Dispatchers.IO to get URLs keyed by mission number, fills them
 * into the view model's tasks, and writes the list back.
 */
package app.participant.ui

import cg.avenir.participant.data.ArchiveTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArchiveIllustrationCoroutine(
    viewModel: DashboardViewModel,
    tasks: List<ArchiveTask>
) {

    val loader =
        ArchiveIllustrationLoader(viewModel, tasks, null)
    val urls = withContext(Dispatchers.IO, loader)

    // Reads tasks.value only after loading finishes, so the merge uses the latest list rather than
    // the tasks argument.
    val updatedTasks = viewModel.tasks.value
        .map lambda@{ task ->
            val missionNumber = task.missionNumber
            val loadedUrl = urls[missionNumber]
            val currentUrl =
                task.illustrationUrl
            val urlMissing =
                currentUrl.isNullOrBlank()
            // True only when the task has no non-blank URL and a non-blank one was loaded, so
            // existing URLs are never overwritten.
            if (!(!urlMissing || (loadedUrl == null || loadedUrl.isBlank())))
            {
                return@lambda task.copy(
                    illustrationUrl = loadedUrl
                )
            } else {
                return@lambda task
            }
        }

    viewModel.tasks.value = updatedTasks
}
