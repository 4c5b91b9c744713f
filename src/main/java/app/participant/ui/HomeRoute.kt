/*
 * Builds the home screen from three layers stacked in a Box: the scrolling content, then the
 * inbox, Mentor and Guide overlays, each drawn above the ones before it. The Mentor and Guide
 * flags live in the shared AppUiState, which is changed by copying it with one flag flipped. The
 * inbox flag is local. Moves to other screens go through the route strings "mission/n", "proof/id"
 * and "chat/thread", and through navigateToTab for the tabs.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.participant.theme.ThemeDimens

/**
 * The "accueil" route: the greeting header (bell, avatar), the daily-login reward while [needsAutoDaily] asks for it,
 * the home dashboard, and over them the notifications inbox, the Mentor panel and the Guide.
 */
@Composable
fun HomeRoute(
    vm: DashboardViewModel,
    navController: NavController,
    state: MutableState<AppUiState>,
    needsAutoDaily: MutableState<Boolean>,
) {
    // Reading state.value here subscribes this composable, so each copy written back recomposes
    // the overlays.
    val ui = state.value
    // rememberSaveable keeps the inbox flag across configuration changes and in the back stack
    // entry, unlike the flags held in AppUiState.
    val inboxOpen = rememberSaveable { mutableStateOf(false) }
    // The first visit also loads the sanctions. While the home is shown, AutoRefreshLoop refreshes the dashboard at
    // once and every 20 s; the shell refreshes on resume.
    LaunchedEffect(vm) {
        // The sanctions are fetched only while vm.loaded is still false.
        if (!vm.loaded.value) vm.loadSanctions()
        // The loop runs inside the effect's coroutine, which Compose cancels when the route leaves
        // the composition or [vm] changes.
        AutoRefreshLoop(vm).run()
    }
    // A fixed proof opens the proof of the mission's application; without an application, the mission itself.
    val openProof: (Int) -> Unit = { number ->
        val applicationId = vm.applications.firstOrNull { it.missionNumber == number }?.id?.takeIf { it.isNotBlank() }
        navController.navigate(if (applicationId != null) "proof/$applicationId" else "mission/$number")
    }
    // Later children of the Box are drawn on top, so the overlays below cover the dashboard.
    Box(Modifier.fillMaxSize()) {
        // The bottom padding (nav bar height plus 40 dp) lets the last card scroll clear of the
        // bottom bar.
        Column(
            Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = ThemeDimens.NavBarHeight + 40.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            HomeContent(vm, onOpenProfile = { navigateToTab(navController, "profil") }, onOpenInbox = { inboxOpen.value = true })
            val daily = vm.dailyLogin
            // The banner needs needsAutoDaily and also either a claimable reward or a non-blank
            // profile draft. For example, canClaim false with a blank draft hides it even while
            // needsAutoDaily is true. A null dailyLogin with a non-blank draft still shows it, and
            // the banner receives null.
            if (needsAutoDaily.value && (daily?.canClaim == true || vm.profileDraftState.value.isNotBlank())) {
                // The loading and refreshing flags go with it, so the banner can show when the
                // claim is busy.
                DailyLoginBanner(daily, vm.profileDraftState.value, { vm.claimDailyLogin() }, vm.loadingState.value, vm.refreshingState.value)
            }
            // "Assist" and "Guide" open overlays by copying the state; the other callbacks
            // navigate.
            HomeDashboard(
                vm,
                onOpenTab = { route -> navigateToTab(navController, route) },
                onOpenMission = { number -> navController.navigate("mission/$number") },
                onOpenAssist = { state.value = state.value.copy(mentorOpen = true) },
                onOpenGuide = { state.value = state.value.copy(guideOpen = true) },
                onOpenChat = { thread -> navController.navigate("chat/$thread") },
                onOpenProof = openProof,
            )
        }
        // Every inbox callback clears inboxOpen before it navigates. The flag is saved with the
        // route, so otherwise the inbox would still be open when the user comes back.
        if (inboxOpen.value) {
            DismissScrim(onDismiss = { inboxOpen.value = false })
            NotificationsScreen(
                vm,
                Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(start = 16.dp, top = 64.dp, end = 16.dp),
                onOpenMission = { number -> inboxOpen.value = false; navController.navigate("mission/$number") },
                onOpenBrief = { number -> inboxOpen.value = false; openProof(number) },
                onOpenChat = { thread -> inboxOpen.value = false; navController.navigate("chat/$thread") },
                onOpenPanel = { route -> inboxOpen.value = false; navigateToTab(navController, route) },
            )
        }
        // The Mentor panel sits at the bottom above its own scrim; both close it by copying the
        // state with mentorOpen false.
        if (ui.mentorOpen) {
            DismissScrim(onDismiss = { state.value = state.value.copy(mentorOpen = false) })
            Box(Modifier.align(Alignment.BottomCenter)) {
                MentorPanel(vm.api, onClose = { state.value = state.value.copy(mentorOpen = false) })
            }
        }
        // GuideDialog draws its own scrim, so none is added here.
        if (ui.guideOpen) {
            GuideDialog(
                onClose = { state.value = state.value.copy(guideOpen = false) },
                onOpenRoute = { route -> navigateToTab(navController, route) },
            )
        }
    }
}
