package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Members DashboardViewModel calls that its branch completes; written here so the messenger
// (ChatPage reads participantNumber) compiles.

/** Participant number kept in the session since login. */
val AvenirApi.sessionParticipantNumber: String get() = session.participantNumber

/** Participant name kept in the session since login. */
val AvenirApi.sessionParticipantName: String get() = session.participantName

/** Loads the profile and the "now" card; without [force], a loaded profile is kept. */
suspend fun DashboardViewModel.loadDashboardData(force: Boolean) {
    if (!force && _me.value != null) return
    setRefreshingFlag(true)
    runCatching { withContext(Dispatchers.IO) { api.me() } }
        .onSuccess { if (it.ok) applyMeResponse(it) else _error.value = it.message.orEmpty() }
        .onFailure { _error.value = it.message.orEmpty() }
    runCatching { withContext(Dispatchers.IO) { api.now() } }.onSuccess { _now.value = it }
    setRefreshingFlag(false)
}

/** Loads the participant's applications. */
suspend fun DashboardViewModel.loadSanctionsData() {
    runCatching { withContext(Dispatchers.IO) { api.applications() } }
        .onSuccess { if (it.ok) _sanctions.value = it.applications }
        .onFailure { _error.value = it.message.orEmpty() }
}

/** Loads the cabinet (links, rules, headquarters, sanctions). */
suspend fun DashboardViewModel.loadCabinetData() {
    runCatching { withContext(Dispatchers.IO) { api.cabinet() } }
        .onSuccess { if (it.ok) _cabinetOverview.value = it }
        .onFailure { _error.value = it.message.orEmpty() }
}
