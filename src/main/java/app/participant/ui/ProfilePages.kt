package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.participant.theme.ThemeColors
import app.participant.theme.ThemeDimens
import cg.avenir.participant.data.HeadquartersCatalog
import cg.avenir.participant.data.ProfilePayload
import cg.avenir.participant.data.SessionStore
import cg.avenir.participant.data.inviteShareText
import cg.avenir.participant.data.referralRegisterUrl
import kotlinx.coroutines.launch

/**
 * Logout: there is no server call; the session is forgotten and the overlays close. The graph's session
 * (participantGraph) takes the shell back to the login when it is cleared.
 */
fun clearSession(sessionStore: SessionStore, state: MutableState<AppUiState>) {
    sessionStore.clear()
    state.value = AppUiState()
}

/** Route "profil": the profile, whose rows open their routes and whose "Sortir" forgets the session. */
@Composable
fun ProfilePage(viewModel: DashboardViewModel, navController: NavController, sessionStore: SessionStore, profileState: MutableState<AppUiState>) {
    ProfileScreen(viewModel, { navController.navigate(it) }, { clearSession(sessionStore, profileState) })
}

/** The profile: header with the avatar, account rows ([onOpen] takes their route), password change, appeal, logout. */
@Composable
fun ProfileScreen(vm: DashboardViewModel, onOpen: (String) -> Unit, onLogout: () -> Unit) {
    LaunchedEffect(Unit) { vm.refresh() }
    val scope = rememberCoroutineScope()
    val me = vm.me
    val payload = me?.profile ?: ProfilePayload()
    val title = payload.fullName ?: me?.participantName ?: vm.displayName
    val expanded = remember { mutableStateOf(false) }
    val uploading = remember { mutableStateOf(false) }
    val avatarMessage = remember { mutableStateOf("") }
    val avatarDone = remember { mutableStateOf(false) }
    val avatarAt = remember { mutableStateOf<Long?>(null) }
    val pick = AppUtils.rememberFilePicker(1, MediaType.Images) { files ->
        scope.launch { uploadAvatarCoroutine(uploading, avatarMessage, files.first(), vm, avatarDone, avatarAt) }
    }
    val showPassword = remember { mutableStateOf(false) }
    val appealText = remember { mutableStateOf("") }
    val appealSending = remember { mutableStateOf(false) }
    val appealStatus = remember { mutableStateOf("") }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = ThemeDimens.NavBarHeight + 40.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { ProfileHeaderItem(PanelState.Raised, { if (!uploading.value) pick() }, title, expanded, payload, vm) }
        if (uploading.value || avatarMessage.value.isNotBlank()) {
            item { Text(if (uploading.value) "Envoi de l’avatar…" else avatarMessage.value, color = ThemeColors.TextSecondary, fontSize = 13.sp) }
        }
        item {
            ProfileItems(
                payload.phone, payload.whatsapp, payload.registeredAt?.let { AppUtils.formatDateShort(it) } ?: "—",
                vm.participantNumber.ifBlank { "—" },
                { key ->
                    when (key) {
                        "referral" -> onOpen("parrainage")
                        "forms" -> onOpen("formulaires")
                        "rules" -> onOpen("regles")
                        "privacy" -> onOpen("confidentialite")
                    }
                },
                showPassword,
            )
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                HeadquartersDetailsSection(HeadquartersDetails(payload.department.orEmpty(), payload.nearestCenter.orEmpty(),
                    payload.hqNumber?.let { HeadquartersCatalog.displayNumber(it) }.orEmpty(), payload.additionalStatus.orEmpty()))
            }
        }
        if (showPassword.value) item { ChangePasswordForm(vm) }
        if (vm.hasActiveBan) item { HeaderSection(scope, appealText, appealSending, appealStatus, vm, vm.api) }
        item { SecondaryButton("Sortir", onLogout) }
    }
}

/** Current password, new one twice; UpdatePasswordJob sends it and writes back the outcome. */
@Composable
private fun ChangePasswordForm(vm: DashboardViewModel) {
    val scope = rememberCoroutineScope()
    val current = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf("Mot de passe actuel" to current, "Nouveau mot de passe" to new, "Encore une fois" to confirm).forEach { (label, state) ->
            OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) },
                visualTransformation = PasswordVisualTransformation(), colors = textFieldColors())
        }
        val valid = current.value.isNotEmpty() && new.value.length >= 8 && new.value == confirm.value
        PrimaryButton(if (busy.value) "…" else "Changer le mot de passe", enabled = valid && !busy.value) {
            busy.value = true
            scope.launch { UpdatePasswordJob(vm, current, new, busy, message, confirm)() }
        }
        if (message.value.isNotBlank()) Text(message.value, color = ThemeColors.TextSecondary, fontSize = 13.sp)
    }
}

/** Routes "regles" (rules, warnings and sanctions) and "parrainage" (referral). */
@Composable
fun RulesPage(vm: DashboardViewModel, parrainage: Boolean) {
    if (parrainage) {
        LaunchedEffect(Unit) { vm.loadDashboard(true) }
        val code = vm.participantNumber
        val response = vm.referral.value
        val shareMode = remember { mutableStateOf("") }
        ReferralContent(
            qrLink = null,
            response = response,
            referralLink = referralRegisterUrl(code, response?.shareUrl),
            shareText = inviteShareText(code, response?.shareUrl),
            shareMode = shareMode,
            inviteCode = code,
        )
        return
    }
    LaunchedEffect(Unit) { vm.loadCabinet() }
    val scope = rememberCoroutineScope()
    val appealTarget = remember { mutableStateOf<String?>(null) }
    val appealText = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val cabinet = vm.cabinet
    val bundle = cabinet?.sanctions
    val warning = bundle?.undismissedWarning
    val primary = listOfNotNull(warning).map { PrecautionaryMeasure(it) }
    val secondary = bundle?.items.orEmpty().filter { it.id != warning?.id }.map { Sanction(it) }
    val sanctions = buildSanctionAvenir(scope, appealTarget, appealText, message, vm, vm.api, bundle, primary, secondary)
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = ThemeDimens.NavBarHeight + 40.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { CabinetHeader(vm) }
        items(cabinet?.rules.orEmpty(), key = { "rule-" + it.code + it.title }) { rule -> RuleItem(rule) }
        if (warning != null) {
            item { PrimaryButton("J’ai compris") { vm.dismissWarning(warning) } }
        }
        sanctions()
    }
}
