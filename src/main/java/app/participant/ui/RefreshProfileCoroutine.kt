/*
 * Reloads all dashboard data and copies it into the view model's state holders. It raises the
 * refreshing flag, clears the error and runs DashboardLoader on the IO dispatcher. On success it
 * either stops at an authentication refusal or publishes each loaded part, starts background cover
 * loading and sets a profile error only when nothing identifies the user. The failure path treats
 * 401 to 403, the "AUTH" message or a message containing "Session expirée" as unauthorized. It
 * clears sessionExpired on any other error and, like the success path, sets it only while the
 * starting token is still current. Every exit lowers dialogState and refreshingState.
 */
package app.participant.ui

import androidx.lifecycle.viewModelScope
import cg.avenir.participant.data.AvenirApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun refreshProfile(showSpinner: Boolean, viewModel: DashboardViewModel) {
    // A caller passing false gets dialogState raised here, and it is lowered again on every
    // outcome below.
    if (!showSpinner) {
        viewModel.dialogState.value = true
    }
    // A refusal of the token this refresh started with belongs to that session, not to a later one.
    val token = viewModel.api.getAuthToken()
    viewModel.setRefreshingFlag(true)
    // Clearing the error first keeps a message from an earlier refresh from showing while this one
    // runs.
    viewModel.setError("")

    // runCatching sends any exception thrown by the loader to the onFailure branch, so the flags
    // are still reset when loading fails.
    runCatching { withContext(Dispatchers.IO) { DashboardLoader(viewModel).load(this) } }.fold(
        onSuccess = { loaded ->
            val authFailure =
                (loaded.meError as? AvenirApiException)?.statusCode in 401..403 ||
                    loaded.meError?.message == "AUTH"
            if (authFailure) {
                // If the token was replaced during the load, for example by a new login, the
                // refusal does not mark the session expired and sessionExpired keeps its value.
                if (viewModel.api.getAuthToken() == token) viewModel.sessionExpired.value = true
                viewModel.setError("")
                viewModel.dialogState.value = false
                viewModel.refreshingState.value = false
                // Returning here leaves all previously shown data in place instead of overwriting
                // it from the refused response.
                return
            }
            viewModel.sessionExpired.value = false
            loaded.me?.let { viewModel.applyMeResponse(it) }
            viewModel.nowState.value = loaded.now
            viewModel.participantsState.value = loaded.missions
            viewModel.applicationsState.value = loaded.applications
            viewModel.shopState.value = loaded.shop?.catalog.orEmpty()
            viewModel.prizeRequests.value = loaded.shop?.requests.orEmpty()
            viewModel.counterState.intValue = (
                loaded.shop?.balance?.available
                    ?: loaded.me?.profile?.balance?.available
                    ?: viewModel.me?.profile?.balance?.available
                    ?: viewModel.counterState.intValue.toDouble()
                ).toInt()
            viewModel.noticesState.value = loaded.notices
            viewModel.threadsState.value = loaded.hub?.threads.orEmpty()
            viewModel.unreadMessages.intValue = loaded.hub?.unread ?: 0
            viewModel.referral.value = loaded.referral
            viewModel.lotteryResponse.value = loaded.lottery
            loaded.cabinet?.let { viewModel.cabinetState.value = it }
            viewModel.tasks.value = loaded.archives
            viewModel._historyItems.value = loaded.pointsHistory
            // Missions without an illustration yet, whose covers are fetched in the background
            val archiveCovers = loaded.archives
                .filter { it.illustrationUrl.isNullOrBlank() && it.missionNumber > 0 }
                .map { it.missionNumber }
                .distinct()
                .take(12)
            if (archiveCovers.isNotEmpty()) viewModel.viewModelScope.launch {
                // Launched in viewModelScope and not awaited, so cover loading does not delay
                // clearing the spinner. The loader fetches the same (at most 12) missions' covers.
                ArchiveIllustrationCoroutine(viewModel, loaded.archives)
            }
            loaded.dailyLogin?.let { viewModel.dailyLoginState.value = it }
            val me = viewModel.me
            val cabinet = viewModel.cabinet
            val name = me?.profile?.fullName
            val dept = me?.profile?.department
            val extraDept = cabinet?.extra?.department
            val extraRank = cabinet?.extra?.rankName
            val msg = when {
                // Any one non-blank name, department, extra department or rank suppresses the
                // error, so a blank name with department "X" gives an empty msg.
                name.isNullOrBlank().not() -> ""
                dept.isNullOrBlank().not() -> ""
                extraDept.isNullOrBlank().not() -> ""
                extraRank.isNullOrBlank().not() -> ""
                // The message appears only when all four are blank and the profile is missing or
                // not ok; all blank with ok true still gives no error.
                me == null || me.ok.not() -> "Le profil n’a pas pu être chargé."
                else -> ""
            }
            viewModel.setError(msg)
            AppUtils.logMessage(
                "AvenirMe",
                "applied ok=${me?.ok == true} nameLen=${name?.length ?: -1} " +
                    "deptLen=${dept?.length ?: -1} extraDept=${extraDept?.length ?: -1}",
                false,
            )
            viewModel.loaded.value = true
            viewModel.dialogState.value = false
            viewModel.refreshingState.value = false
        },
        onFailure = { err ->
            AppUtils.logMessage("AvenirMe", "refresh-fail ${err::class.simpleName}: ${err.message}", true)
            val unauthorized =
                (err is AvenirApiException && err.statusCode in 401..403) ||
                    err.message == "AUTH" ||
                    err.message?.contains("Session expirée", ignoreCase = true) == true
            if (!unauthorized || viewModel.api.getAuthToken() == token) viewModel.sessionExpired.value = unauthorized
            viewModel.setError(
                if (unauthorized) "" else "Connexion au serveur impossible.",
            )
            viewModel.dialogState.value = false
            viewModel.refreshingState.value = false
        },
    )
}
