/*
 * Runs MarkNoticeReadCoroutine for the view model and noticeId on the IO dispatcher and suspends
 * until it completes.
 */
package app.participant.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runBackgroundTaskJob(viewModel: DashboardViewModel, noticeId: String) {
    withContext(Dispatchers.IO, MarkNoticeReadCoroutine(viewModel, noticeId, null) as suspend CoroutineScope.() -> Any?)
}
