package app.participant.ui

import app.internal.AppLog
import cg.avenir.participant.data.CabinetResponse
import cg.avenir.participant.data.ChatHubResponse
import cg.avenir.participant.data.DailyLoginResponse
import cg.avenir.participant.data.LotteryResponse
import cg.avenir.participant.data.MeResponse
import cg.avenir.participant.data.NowResponse
import cg.avenir.participant.data.PrizesResponse
import cg.avenir.participant.data.ReferralResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DashboardLoader(private val viewModel: DashboardViewModel) {

    /**
     * Returns only after every request has finished, so the slowest one sets the total load time.
     */
    suspend fun load(scope: CoroutineScope): LoadedState {
        // All requests start at once and are then awaited one after another.
        val meDeferred = scope.async { MeCoroutine(viewModel).invoke(this) }
        val nowDeferred = scope.async { NowCoroutine(viewModel).invoke(this) }
        val missionsDeferred = scope.async { MissionsLoader(viewModel).invoke(this) }
        val applicationsDeferred = scope.async { LoadApplicationsCoroutine(viewModel).invoke(this) }
        val prizesDeferred = scope.async { PrizesFetchJob(viewModel).invoke(this) }
        val chatHubDeferred = scope.async { ChatHubLoader(viewModel).invoke(this) }
        val noticesDeferred = scope.async { NoticesCoroutine(viewModel).invoke(this) }
        val referralDeferred = scope.async { ReferralFetchJob(viewModel).invoke(this) }
        val lotteryDeferred = scope.async { LotteryLoader(viewModel).invoke(this) }
        val cabinetDeferred = scope.async { CabinetFetchTask(viewModel).invoke(this) }
        val dailyLoginDeferred = scope.async { DailyLoginSuspend(viewModel).invoke(this) }
        val archivesDeferred = scope.async { ArchivesFetchTask(viewModel).invoke(this) }
        val pointsHistoryDeferred = scope.async { PointsHistoryLoader(viewModel).invoke(this) }

        // The "me" result is awaited first so its response is applied on the main thread before
        // the other results are collected; the other requests keep running meanwhile.
        val meResult = meDeferred.await()
        val meResponse = meResult.getOrNull()
        // A response that arrived but has ok false is neither applied nor passed on, and it is not
        // logged as an error either, since meError stays null.
        if (meResponse != null && meResponse.ok) {
            withContext(Dispatchers.Main) {
                ApplyMeResponseCoroutine(viewModel, meResponse).invoke(this)
            }
        }
        // A failed request is only logged here; loading still continues, and the error is handed
        // on in LoadedState alongside a null me.
        val meError = meResult.exceptionOrNull()
        if (meError != null) {
            AppLog.log("AvenirMe", "me-fail ${meError::class.simpleName}: ${meError.message}", important = true)
        }
        val me = meResponse?.takeIf { it.ok }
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
