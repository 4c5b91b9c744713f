package app.participant.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.ArchiveTask
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.CabinetResponse
import cg.avenir.participant.data.ChatThreadPreview
import cg.avenir.participant.data.DailyLoginResponse
import cg.avenir.participant.data.LotteryResponse
import cg.avenir.participant.data.MeResponse
import cg.avenir.participant.data.MissionRow
import cg.avenir.participant.data.NoticeRow
import cg.avenir.participant.data.NowResponse
import cg.avenir.participant.data.OkMessage
import cg.avenir.participant.data.PointsHistoryEntry
import cg.avenir.participant.data.PrizeRequest
import cg.avenir.participant.data.PrizeRow
import cg.avenir.participant.data.ReferralResponse
import cg.avenir.participant.data.SanctionRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModel(val api: AvenirApi) : ViewModel() {
    internal val _me = mutableStateOf<MeResponse?>(null)
    val me get() = _me.value

    val nowState = mutableStateOf<NowResponse?>(null)
    val now get() = nowState.value

    val participantsState = mutableStateOf<List<MissionRow>>(emptyList())
    val participants get() = participantsState.value

    val applicationsState = mutableStateOf<List<ApplicationBrief>>(emptyList())
    val applications get() = applicationsState.value

    val shopState = mutableStateOf<List<PrizeRow>>(emptyList())
    val rewards get() = shopState.value

    val prizeRequests = mutableStateOf<List<PrizeRequest>>(emptyList())

    val counterState = mutableIntStateOf(0)
    val points get() = counterState.intValue

    val noticesState = mutableStateOf<List<NoticeRow>>(emptyList())
    val notices get() = noticesState.value

    val threadsState = mutableStateOf<List<ChatThreadPreview>>(emptyList())
    val threads get() = threadsState.value

    val unreadMessages = mutableIntStateOf(0)

    val referral = mutableStateOf<ReferralResponse?>(null)

    val lotteryResponse = mutableStateOf<LotteryResponse?>(null)

    val cabinetState = mutableStateOf<CabinetResponse?>(null)
    val cabinet get() = cabinetState.value

    val dailyLoginState = mutableStateOf<DailyLoginResponse?>(null)
    val dailyLogin get() = dailyLoginState.value

    val loadingState = mutableStateOf(false)

    internal val _error = mutableStateOf("")

    /**
     * Starts true so the first frame shows the loading state until a load finishes.
     */
    val refreshingState = mutableStateOf(true)

    internal val _historyItems = mutableStateOf<List<PointsHistoryEntry>>(emptyList())
    val pointsHistory get() = _historyItems.value

    val tasks = mutableStateOf<List<ArchiveTask>>(emptyList())

    internal val _showBanner = mutableStateOf(true)

    internal val _searchQuery = mutableStateOf("")

    val dialogState = mutableStateOf(false)

    val profileDraftState = mutableStateOf("")

    internal val _drawerOpen = mutableStateOf(false)

    /**
     * True only when the loaded cabinet reports an active ban; false while the cabinet has not
     * been loaded yet.
     */
    val hasActiveBan: Boolean
        get() = cabinetState.value?.sanctions?.activeBan != null

    /**
     * Tries the profile number, then the top-level number, then the session value, keeping only
     * digits at each step; a source with no digits falls through to the next. Example: "AV-00 12"
     * gives "0012".
     */
    val participantNumber: String
        get() = (_me.value?.profile?.participantNumber?.filter { it.isDigit() } ?: "")
            .ifBlank { _me.value?.participantNumber?.filter { it.isDigit() }.orEmpty() }
            .ifBlank { api.getSessionParticipantNumber().orEmpty().filter { it.isDigit() } }

    val searchQueryText: String get() = _searchQuery.value
    /**
     * First word of the first non-null name, split on any run of whitespace; a blank name gives
     * "Participant". Example: "  Jean  Paul Mba" gives "Jean".
     */
    val displayName: String
        get() = (_me.value?.profile?.fullName ?: _me.value?.participantName ?: api.getSessionParticipantName().orEmpty())
            .trim().split(Regex("\\s+")).firstOrNull().orEmpty().ifBlank { "Participant" }

    fun setSearchQuery(value: String) {
        _searchQuery.value = value
    }

    fun applyMeResponse(response: MeResponse) {
        _me.value = response
        // The balance is set only when a value is present; otherwise the previous count stays.
        // toInt drops any fractional part.
        response.profile?.balance?.available?.toInt()?.let { counterState.intValue = it }
    }

    /**
     * Upsert by id: replaces every entry with the same id in place, or appends if none matches. An
     * app with a null id is ignored.
     */
    fun updateApplication(app: ApplicationBrief) {
        val appId = app.id ?: return
        val current = applicationsState.value
        applicationsState.value = if (current.any { it.id == appId }) {
            current.map { if (it.id == appId) app else it }
        } else {
            current + app
        }
    }

    fun setRefreshingFlag(active: Boolean) {
        refreshingState.value = active
    }

    /**
     * Each call launches its own coroutine in viewModelScope; calls made close together can run at
     * the same time.
     */
    @JvmOverloads
    fun loadDashboard(force: Boolean = false) {
        viewModelScope.launch {
            refreshProfile(force, this@DashboardViewModel)
            if (refreshQueued) {
                refreshQueued = false
                loadDashboard(false)
            }
        }
    }

    /** A refresh was asked for while one ran: it runs once that one ends. */
    private var refreshQueued = false

    fun loadSanctions() {
        viewModelScope.launch {
            CabinetLoader(this@DashboardViewModel).invoke()
        }
    }

    fun loadCabinet() {
        viewModelScope.launch {
            CabinetLoader(this@DashboardViewModel).invoke()
        }
    }

    fun setDrawerOpen(open: Boolean) {
        _drawerOpen.value = open
    }

    fun setProfileDraft(draft: String) {
        profileDraftState.value = draft
    }

    /** Set when the panel refuses the session (401/403); MainScreen then signs out. */
    val sessionExpired = mutableStateOf(false)

    /** True once a dashboard load has been applied. */
    val loaded = mutableStateOf(false)

    /** A prize request or cancellation is in flight. */
    val busyState = mutableStateOf(false)

    fun setError(message: String) {
        _error.value = message
    }

    /** The notice shown on the login screen after an expired session; it also clears the flag. */
    fun sessionExpiredNotice(): String {
        sessionExpired.value = false
        return "Session expirée. Reconnectez-vous."
    }

    /** Reloads the dashboard and the sanctions. */
    fun refresh() {
        loadDashboard(false)
        loadSanctions()
    }

    /** A refresh that waits for the running one to end, unless forced. */
    fun requestRefresh(force: Boolean) {
        if (force || !refreshingState.value) loadDashboard(force) else refreshQueued = true
    }

    fun dismissWarning(warning: SanctionRow) {
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { api.dismissWarning(warning.id) } }
            CabinetLoader(this@DashboardViewModel).invoke()
        }
    }

    fun redeemPrize(slug: String): OkMessage = api.redeemPrize(slug)

    fun changePassword(currentPassword: String, newPassword: String): OkMessage =
        api.changePassword(currentPassword, newPassword)

    suspend fun markNoticeRead(id: String) {
        runCatching { withContext(Dispatchers.IO) { api.markNoticesRead(listOf(id)) } }
    }

    /** Claims today's daily-login points, unless a claim is already running (ScreenCallbacks kind 0). */
    fun claimDailyLogin() {
        ScreenCallbacks(0, this).invoke()
    }

    /** Reloads today's daily-login state from the panel. */
    fun refreshDailyLogin() {
        viewModelScope.launch { DailyLoginLoader(this@DashboardViewModel).load() }
    }

    /** Marks every notice and chat thread read, on screen at once and then on the panel (ScreenCallbacks kind 2). */
    fun markAllInboxRead() {
        ScreenCallbacks(2, this).invoke()
    }

    /** Hands the dashboard's points, rank, next step and unread notices to the Pulse widget. */
    fun syncWidget() {
        viewModelScope.launch(block = NoticeSummaryCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Sends the picked photo as the avatar (type taken from the file, name from its file name). */
    suspend fun uploadAvatar(file: app.participant.FileSnapshot): cg.avenir.participant.data.AvatarUploadResponse =
        AvatarUploader(file, api).upload().getOrThrow()

    /** Reloads the dashboard, and with it the catalogue, the requests, the balance and the lottery. */
    fun refreshRewards() = requestRefresh(false)

    /** Orders a prize (the confirmation dialog of lotteryScreen); its points are held until handover. */
    fun requestPrize(prize: PrizeRow) {
        val slug = prize.slug ?: return
        viewModelScope.launch { redeemReward(this@DashboardViewModel, slug) }
    }

    /** Cancels an open prize request, which releases its points. */
    fun cancelPrizeRequest(request: PrizeRequest) {
        val id = request.id ?: return
        viewModelScope.launch { CancelOrderJob(this@DashboardViewModel, id) }
    }
}
