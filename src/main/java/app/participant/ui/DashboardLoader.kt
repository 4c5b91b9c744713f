/*
 * Loads the participant dashboard by starting thirteen requests as async jobs in the caller's
 * scope and collecting their results into one LoadedState. The me request is handled first: an ok
 * response is applied to the view model on the main thread and a failure is logged, while the
 * other jobs keep running. The remaining twelve results are then awaited in declaration order and
 * returned unchanged.
 */
package app.participant.ui

import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.ArchiveTask
import cg.avenir.participant.data.CabinetResponse
import cg.avenir.participant.data.ChatHubResponse
import cg.avenir.participant.data.DailyLoginResponse
import cg.avenir.participant.data.LotteryResponse
import cg.avenir.participant.data.MeResponse
import cg.avenir.participant.data.MissionRow
import cg.avenir.participant.data.NoticeRow
import cg.avenir.participant.data.NowResponse
import cg.avenir.participant.data.PointsHistoryEntry
import cg.avenir.participant.data.PrizesResponse
import cg.avenir.participant.data.ReferralResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DashboardLoader(private val viewModel: DashboardViewModel) {

    /**
     * Each job is a child of the passed scope, so the scope must stay active until load returns;
     * cancelling it cancels the pending requests.
     */
    suspend fun load(scope: CoroutineScope): LoadedState {
        // All requests start at once and are then awaited one after another.
        val meDeferred = scope.async(block = MeCoroutine(viewModel, null) as suspend CoroutineScope.() -> Result<MeResponse>)
        val nowDeferred = scope.async(block = NowCoroutine(viewModel, null) as suspend CoroutineScope.() -> NowResponse?)
        val missionsDeferred = scope.async(block = MissionsLoader(viewModel, null) as suspend CoroutineScope.() -> List<MissionRow>)
        val applicationsDeferred = scope.async(block = LoadApplicationsCoroutine(viewModel, null) as suspend CoroutineScope.() -> List<ApplicationBrief>)
        val prizesDeferred = scope.async(block = PrizesFetchJob(viewModel, null) as suspend CoroutineScope.() -> PrizesResponse?)
        val chatHubDeferred = scope.async(block = ChatHubLoader(viewModel, null) as suspend CoroutineScope.() -> ChatHubResponse?)
        val noticesDeferred = scope.async(block = NoticesCoroutine(viewModel, null) as suspend CoroutineScope.() -> List<NoticeRow>)
        val referralDeferred = scope.async(block = ReferralFetchJob(viewModel, null) as suspend CoroutineScope.() -> ReferralResponse?)
        val lotteryDeferred = scope.async(block = LotteryLoader(viewModel, null) as suspend CoroutineScope.() -> LotteryResponse?)
        val cabinetDeferred = scope.async(block = CabinetFetchTask(viewModel, null) as suspend CoroutineScope.() -> CabinetResponse?)
        val dailyLoginDeferred = scope.async(block = DailyLoginSuspend(viewModel, null) as suspend CoroutineScope.() -> DailyLoginResponse?)
        val archivesDeferred = scope.async(block = ArchivesFetchTask(viewModel, null) as suspend CoroutineScope.() -> List<ArchiveTask>)
        val pointsHistoryDeferred = scope.async(block = PointsHistoryLoader(viewModel, null) as suspend CoroutineScope.() -> List<PointsHistoryEntry>)

        // Awaiting me before the others lets the view model update as soon as me finishes, even
        // while slower requests are still running.
        val meResult = meDeferred.await()
        val meResponse = meResult.getOrNull()
        if (meResponse != null && meResponse.ok) {
            // Runs only for a present response whose ok flag is true, and finishes on
            // Dispatchers.Main before any other result is awaited.
            withContext(Dispatchers.Main, ApplyMeResponseCoroutine(viewModel, meResponse, null) as suspend CoroutineScope.() -> Unit)
        }
        val meError = meResult.exceptionOrNull()
        if (meError != null) {
            // Logs the exception's class name and message under the AvenirMe tag, and load still
            // continues to build a state.
            AppUtils.logMessage("AvenirMe", "me-fail ${meError::class.simpleName}: ${meError.message}", true)
        }
        // A response with ok false gives me = null and meError = null, while a failed Result gives
        // me = null with meError set.
        val me = meResponse?.takeIf { it.ok }
        // If any of these jobs throws, await rethrows that exception here and load returns no
        // state.
        val now = nowDeferred.await()
        val missions = missionsDeferred.await()
        val applications = applicationsDeferred.await()
        val shop = prizesDeferred.await()
        val hub = chatHubDeferred.await()
        val notices = noticesDeferred.await()
        val referral = referralDeferred.await()
        val lottery = lotteryDeferred.await()
        val cabinet = cabinetDeferred.await()
        val dailyLogin = dailyLoginDeferred.await()
        val archives = archivesDeferred.await()
        val pointsHistory = pointsHistoryDeferred.await()

        return LoadedState(
            me = me,
            meError = meError,
            now = now,
            missions = missions,
            applications = applications,
            shop = shop,
            hub = hub,
            notices = notices,
            referral = referral,
            lottery = lottery,
            cabinet = cabinet,
            dailyLogin = dailyLogin,
            archives = archives,
            pointsHistory = pointsHistory
        )
    }
}
