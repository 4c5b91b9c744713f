package app.participant.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.participant.FileSnapshot
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.ArchiveTask
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.MissionDetailResponse
import cg.avenir.participant.data.MissionRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The menu screens that share one route body: "missions" (catalogue), "archives", "actions" (hub), "recompenses",
 * "loterie" and "formulaires"; ProfileRouteFactory draws the screen of the route's id.
 */
@Composable
fun ProfileRoute(viewModel: DashboardViewModel, navController: NavController, screen: String, scope: AnimatedContentScope, entry: NavBackStackEntry) {
    val routeId = listOf("missions", "archives", "actions", "recompenses", "loterie").indexOf(screen).let { if (it < 0) 5 else it }
    val content = remember(routeId, viewModel, navController) { ProfileRouteFactory(routeId, viewModel, navController) }
    Box(Modifier.fillMaxSize().background(ThemeColors.Background).statusBarsPadding()) {
        content(scope, entry)
    }
}

private val listPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 24.dp)

/** Route "missions": the catalogue; a row opens its mission ([onOpen] takes its number). */
@Composable
fun CategoryFilteredList(viewModel: DashboardViewModel, onOpen: (Int) -> Unit, onArchives: () -> Unit) {
    val state = remember(viewModel) { ParticipantScreenState(viewModel) }
    LaunchedEffect(Unit) { loadListJob(viewModel) }
    val missions = viewModel.participantsState.value
    val rows = ArchiveTaskListContent(missions, state, { onOpen((it as MissionRow).missionNumber) }, 1)
    LazyColumn(contentPadding = listPadding, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { PageTitle("Missions") }
        if (missions.isEmpty()) item { EmptyLine("Aucune mission ouverte pour l’instant.") }
        items(missions.size) { index -> rows(index) }
    }
}

/** The catalogue without navigation: MissionsRouteLambda shows it without a NavController, so its rows open nothing. */
@Composable
fun MissionsScreen(viewModel: DashboardViewModel) = CategoryFilteredList(viewModel, {}, {})

/** Route "archives": the validated missions; a row opens its mission. */
@Composable
fun MissionsScreen(viewModel: DashboardViewModel, onOpen: (Int) -> Unit, onMissions: () -> Unit) {
    val state = remember(viewModel) { ParticipantScreenState(viewModel) }
    LaunchedEffect(Unit) {
        val tasks = withContext(Dispatchers.IO, ArchivesFetchTask(viewModel, null) as suspend CoroutineScope.() -> List<ArchiveTask>)
        viewModel.tasks.value = tasks
        ArchiveIllustrationCoroutine(viewModel, tasks)
    }
    val tasks = viewModel.tasks.value
    val rows = ArchiveTaskListContent(tasks, state, { onOpen((it as ArchiveTask).missionNumber) }, 0)
    LazyColumn(contentPadding = listPadding) {
        item { PageTitle("Archives") }
        if (tasks.isEmpty()) item { EmptyLine("Aucune mission validée pour l’instant.") }
        items(tasks.size) { index -> rows(index) }
    }
}

/** Route "actions": the hub, "Faire une bonne action" (catalogue), "Choisir un prix" (rewards) and "Sortir" (back). */
@Composable
fun MissionsRewardsSection(viewModel: DashboardViewModel, onMissions: () -> Unit, onRewards: () -> Unit) {
    val back = LocalOnBackPressedDispatcherOwner.current
    val hub = listOf(
        MissionItemLambda(onMissions, 2),
        MissionItemLambda(onMissions, 0),
        MissionItemLambda(onRewards, 1),
        MissionItemLambda({ back?.onBackPressedDispatcher?.onBackPressed() }, 3),
    )
    LazyColumn(contentPadding = listPadding, verticalArrangement = Arrangement.spacedBy(14.dp)) {
        items(hub.size) { index -> hub[index](this) }
    }
}

@Composable
private fun PageTitle(text: String) =
    Text(text, color = ThemeColors.TextPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold, letterSpacing = (-0.4).sp)

@Composable
private fun EmptyLine(text: String) = Text(text, color = ThemeColors.TextMuted, fontSize = 14.sp)

/** Route mission/{id}: the mission's detail and its action ("Je prends cette mission", "Envoyer la preuve"...). */
@Composable
fun MissionDetailPage(id: String, api: AvenirApi, navController: NavController) =
    missionDetailScreen(api, id.toIntOrNull() ?: 0, { navController.popBackStack() }, { applicationId -> navController.navigate("proof/$applicationId") })

/** Mission [number]'s detail and its action; [onBack] leaves it, [onSubmit] opens an application's proof form. */
@Composable
fun missionDetailScreen(api: AvenirApi, number: Int, onBack: () -> Unit, onSubmit: (String) -> Unit) {
    val detail = remember(number) { mutableStateOf<MissionDetailResponse?>(null) }
    val message = remember(number) { mutableStateOf("") }
    val busy = remember(number) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(number) {
        if (number > 0) loadMissionDetailCoroutine(api, number, detail, message) else message.value = "Mission indisponible."
    }
    val response = detail.value
    val brief = response?.application
    val status = brief?.proofStatus
    val statusLabel = when (status) {
        "pending", "qg_recommended" -> "En examen"
        "approved" -> "Validée"
        "rejected" -> "À corriger"
        null -> null
        else -> "Preuve"
    }
    Box(Modifier.fillMaxSize().background(ThemeColors.Background)) {
        MissionDetailContent(
            mission = response?.mission,
            api = api,
            brief = brief,
            status = status,
            onBack = onBack,
            statusLabel = statusLabel,
            message = message,
            busy = busy,
            onSubmit = onSubmit,
            scope = scope,
            missionNumber = number,
            detailState = detail,
        )
    }
}

/** Route proof/{id} (id = application id): the proof form, or its state once sent. */
@Composable
fun ProofPage(id: String, api: AvenirApi, viewModel: DashboardViewModel, navController: NavController) {
    val application = remember(id) { mutableStateOf<ApplicationBrief?>(viewModel.applicationsState.value.firstOrNull { it.id == id }) }
    val loaded = remember(id) { mutableStateOf(false) }
    val photos = remember(id) { mutableStateOf<List<FileSnapshot>>(emptyList()) }
    val videos = remember(id) { mutableStateOf<List<FileSnapshot>>(emptyList()) }
    val story = remember(id) { mutableStateOf("") }
    val errorMessage = remember(id) { mutableStateOf("") }
    val sending = remember(id) { mutableStateOf(false) }
    val formValid = remember(id) { mutableStateOf(false) }
    val submitted = remember(id) { mutableStateOf(false) }
    val uploading = remember(id) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(id) {
        val list = runCatching { withContext(Dispatchers.IO) { api.applications() } }.getOrNull()?.applications
        list?.firstOrNull { it.id == id }?.let { application.value = it; viewModel.updateApplication(it) }
        loaded.value = true
    }
    // Newly picked files go first; duplicates by name and size are dropped (6 photos, 3 videos at most).
    val pickPhotos = AppUtils.rememberFilePicker(6, MediaType.Images) { picked ->
        ScreenFieldUpdater(photos as MutableState<Any?>, 19)(picked)
    }
    val pickVideos = AppUtils.rememberFilePicker(3, MediaType.Videos) { picked ->
        ScreenFieldUpdater(videos as MutableState<Any?>, 24)(picked)
    }
    val brief = application.value
    val status = when {
        submitted.value -> "pending"
        !loaded.value && brief == null -> "loading"
        brief?.proofStatus == "approved" -> "approved"
        brief?.proofStatus == "pending" || brief?.proofStatus == "qg_recommended" -> "pending"
        else -> "form"
    }
    val reason = brief?.nationalComment?.takeIf { it.isNotBlank() } ?: brief?.reviewComment?.takeIf { it.isNotBlank() }
    Box(Modifier.fillMaxSize().background(ThemeColors.Background)) {
        ProofContent(
            status, { navController.popBackStack() }, { navController.popBackStack() }, brief, reason,
            pickPhotos, photos, pickVideos, videos, story, errorMessage, !sending.value,
            scope, api, id, viewModel, sending, formValid, submitted, uploading,
        )(this)
    }
}
