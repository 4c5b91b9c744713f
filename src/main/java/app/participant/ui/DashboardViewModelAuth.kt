package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// What the auth screens need of DashboardViewModel, kept out of DashboardViewModel.kt (completed
// elsewhere) so that the two merge without conflict.

/** Shows an error on the dashboard; the auth flow clears it on signing in. */
fun DashboardViewModel.setError(message: String) {
    _error.value = message
}

// Only so that DashboardViewModel.kt compiles as it stands (its own members call these); the view
// model's job replaces them with its full loaders.

/** The session's participant number and name, as DashboardViewModel reads them. */
val AvenirApi.sessionParticipantNumber: String get() = getSessionParticipantNumber().orEmpty()
val AvenirApi.sessionParticipantName: String get() = getSessionParticipantName().orEmpty()

/** Loads the profile, the current mission card, the daily login and the cabinet. */
internal suspend fun DashboardViewModel.loadDashboardData(force: Boolean) {
    if (!force && _me.value != null) return
    setRefreshingFlag(true)
    try {
        val me = withContext(Dispatchers.IO) { api.me() }
        applyMeResponse(me)
        _now.value = withContext(Dispatchers.IO) { runCatching { api.now() }.getOrNull() } ?: _now.value
        _loginResult.value = withContext(Dispatchers.IO) { runCatching { api.dailyLogin() }.getOrNull() } ?: _loginResult.value
        loadCabinetData()
        _error.value = ""
    } catch (e: Exception) {
        _error.value = e.message.orEmpty()
    } finally {
        setRefreshingFlag(false)
    }
}

/** The sanctions come with the cabinet. */
internal suspend fun DashboardViewModel.loadSanctionsData() = loadCabinetData()

internal suspend fun DashboardViewModel.loadCabinetData() {
    try {
        _cabinetOverview.value = withContext(Dispatchers.IO) { api.cabinet() }
    } catch (e: Exception) {
        _error.value = e.message.orEmpty()
    }
}
