package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Members DashboardViewModel.kt calls and does not declare yet (its completion is a job of its own).

/** The participant number kept by the session, "" when none. */
val AvenirApi.sessionParticipantNumber: String get() = getSessionParticipantNumber().orEmpty()

/** The participant name kept by the session, "" when none. */
val AvenirApi.sessionParticipantName: String get() = getSessionParticipantName().orEmpty()

/** Loads profile, next action, applications, daily login and cabinet; without force, only once. */
suspend fun DashboardViewModel.loadDashboardData(force: Boolean) {
    if (!force && _me.value != null) return
    setRefreshingFlag(true)
    try {
        withContext(Dispatchers.IO) {
            applyMeResponse(api.me())
            _now.value = api.now()
            _sanctions.value = api.applications().applications
            _loginResult.value = api.dailyLogin()
            _cabinetOverview.value = api.cabinet()
        }
        _error.value = ""
    } catch (e: Exception) {
        _error.value = e.message ?: "Erreur de chargement"
    } finally {
        setRefreshingFlag(false)
    }
}

/** Warnings and sanctions come with the cabinet. */
suspend fun DashboardViewModel.loadSanctionsData() = loadCabinetData()

suspend fun DashboardViewModel.loadCabinetData() {
    try {
        _cabinetOverview.value = withContext(Dispatchers.IO) { api.cabinet() }
    } catch (e: Exception) {
        _error.value = e.message ?: "Erreur de chargement"
    }
}
