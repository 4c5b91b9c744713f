package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Members DashboardViewModel.kt calls and does not declare, so that the news page can take the
// view model as a parameter. The view model itself is completed elsewhere.

/** The participant number saved in the session, "" when signed out. */
internal val AvenirApi.sessionParticipantNumber: String get() = getSessionParticipantNumber().orEmpty()

/** The participant name saved in the session, "" when signed out. */
internal val AvenirApi.sessionParticipantName: String get() = getSessionParticipantName().orEmpty()

/** Loads the profile and the "now" card; without force, a loaded profile is kept. */
internal suspend fun DashboardViewModel.loadDashboardData(force: Boolean) {
    if (!force && _me.value != null) return
    setRefreshingFlag(true)
    _error.value = ""
    runCatching { withContext(Dispatchers.IO) { api.me() } }
        .onSuccess { applyMeResponse(it) }
        .onFailure { _error.value = it.message ?: "Connexion impossible." }
    runCatching { withContext(Dispatchers.IO) { api.now() } }.onSuccess { _now.value = it }
    setRefreshingFlag(false)
}

/** Loads the participant's applications into the list the view model keeps them in. */
internal suspend fun DashboardViewModel.loadSanctionsData() {
    runCatching { withContext(Dispatchers.IO) { api.applications() } }
        .onSuccess { _sanctions.value = it.applications }
        .onFailure { _error.value = it.message ?: "Connexion impossible." }
}

/** Loads the cabinet (profile extras, rules, forms, headquarters, sanctions). */
internal suspend fun DashboardViewModel.loadCabinetData() {
    runCatching { withContext(Dispatchers.IO) { api.cabinet() } }
        .onSuccess { _cabinetOverview.value = it }
        .onFailure { _error.value = it.message ?: "Connexion impossible." }
}
