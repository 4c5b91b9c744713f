package app.participant.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.CabinetResponse
import cg.avenir.participant.data.DailyLoginResponse
import cg.avenir.participant.data.MeResponse
import cg.avenir.participant.data.NowResponse
import kotlinx.coroutines.launch

class DashboardViewModel(val api: AvenirApi) : ViewModel() {
    internal val _me = mutableStateOf<MeResponse?>(null)
    val me get() = _me.value

    internal val _now = mutableStateOf<NowResponse?>(null)
    val nowResponse get() = _now.value

    internal val _notifications = mutableStateOf<List<Map<String, Any?>>>(emptyList())
    val participants get() = _notifications.value

    internal val _sanctions = mutableStateOf<List<ApplicationBrief>>(emptyList())
    val applications get() = _sanctions.value

    internal val _feedItems = mutableStateOf<List<Any>>(emptyList())

    internal val _newsItems = mutableStateOf<List<Any>>(emptyList())

    internal val _balance = mutableIntStateOf(0)
    val counter get() = _balance.intValue

    internal val _watchlist = mutableStateOf<List<String>>(emptyList())
    val watchlist get() = _watchlist.value

    internal val _signals = mutableStateOf<List<String>>(emptyList())
    val pendingList get() = _signals.value

    internal val _signalCount = mutableIntStateOf(0)

    internal val _weather = mutableStateOf<String?>(null)

    internal val _weatherCity = mutableStateOf<String?>(null)

    internal val _cabinetOverview = mutableStateOf<CabinetResponse?>(null)
    val cabinet get() = _cabinetOverview.value

    internal val _loginResult = mutableStateOf<DailyLoginResponse?>(null)
    val dailyLogin get() = _loginResult.value

    internal val _dailyClaimBusy = mutableStateOf(false)

    internal val _error = mutableStateOf("")

    /**
     * Starts true so the first frame shows the loading state until a load finishes.
     */
    internal val _refreshing = mutableStateOf(true)

    internal val _historyItems = mutableStateOf<List<Any>>(emptyList())

    internal val _archiveItems = mutableStateOf<List<Any>>(emptyList())

    internal val _showBanner = mutableStateOf(true)

    internal val _searchQuery = mutableStateOf("")

    internal val _pending = mutableStateOf(false)

    internal val _profileDraft = mutableStateOf("")

    internal val _drawerOpen = mutableStateOf(false)

    /**
     * True only when the loaded cabinet reports an active ban; false while the cabinet has not
     * been loaded yet.
     */
    val hasActiveBan: Boolean
        get() = _cabinetOverview.value?.sanctions?.activeBan != null

    /**
     * Tries the profile number, then the top-level number, then the session value, keeping only
     * digits at each step; a source with no digits falls through to the next. Example: "AV-00 12"
     * gives "0012".
     */
    val participantNumber: String
        get() = (_me.value?.profile?.participantNumber?.filter { it.isDigit() } ?: "")
            .ifBlank { _me.value?.participantNumber?.filter { it.isDigit() }.orEmpty() }
            .ifBlank { api.sessionParticipantNumber.filter { it.isDigit() } }

    val searchQueryText: String get() = _searchQuery.value
    /**
     * First word of the first non-null name, split on any run of whitespace; a blank name gives
     * "Participant". Example: "  Jean  Paul Mba" gives "Jean".
     */
    val displayName: String
        get() = (_me.value?.profile?.fullName ?: _me.value?.participantName ?: api.sessionParticipantName)
            .trim().split(Regex("\\s+")).firstOrNull().orEmpty().ifBlank { "Participant" }

    fun setSearchQuery(value: String) {
        _searchQuery.value = value
    }

    internal fun applyMeResponse(response: MeResponse) {
        _me.value = response
        // The balance is set only when a value is present; otherwise the previous count stays.
        // toInt drops any fractional part.
        response.profile?.balance?.available?.toInt()?.let { _balance.intValue = it }
    }

    /**
     * Upsert by id: replaces every entry with the same id in place, or appends if none matches. An
     * app with a null id is ignored.
     */
    fun updateApplication(app: ApplicationBrief) {
        val appId = app.id ?: return
        val current = _sanctions.value
        _sanctions.value = if (current.any { it.id == appId }) {
            current.map { if (it.id == appId) app else it }
        } else {
            current + app
        }
    }

    internal fun setRefreshingFlag(active: Boolean) {
        _refreshing.value = active
    }

    /**
     * Each call launches its own coroutine in viewModelScope; calls made close together can run at
     * the same time.
     */
    fun loadDashboard(force: Boolean) {
        viewModelScope.launch {
            loadDashboardData(force)
        }
    }

    fun loadSanctions() {
        viewModelScope.launch {
            loadSanctionsData()
        }
    }

    fun loadCabinet() {
        viewModelScope.launch {
            loadCabinetData()
        }
    }

    fun setDrawerOpen(open: Boolean) {
        _drawerOpen.value = open
    }

    fun setProfileDraft(draft: String) {
        _profileDraft.value = draft
    }
}
