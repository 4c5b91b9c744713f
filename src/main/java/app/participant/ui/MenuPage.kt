package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.participant.theme.ThemeColors
import app.participant.theme.ThemeDimens

/** The "menu" route: the menu, the routes it opens, the Mentor panel and the Guide. */
@Composable
fun MenuPage(
    viewModel: DashboardViewModel,
    navController: NavController,
    accueilState: MutableState<AppUiState>,
    needsAutoDaily: MutableState<Boolean>,
) {
    val ui = accueilState.value
    Box(Modifier.fillMaxSize()) {
        NavMenu(
            viewModel,
            onOpen = { route -> navigateToTab(navController, route) },
            onMentor = { accueilState.value = accueilState.value.copy(mentorOpen = true) },
            onGuide = { accueilState.value = accueilState.value.copy(guideOpen = true) },
        )
        if (ui.mentorOpen) {
            DismissScrim(onDismiss = { accueilState.value = accueilState.value.copy(mentorOpen = false) })
            Box(Modifier.align(Alignment.BottomCenter)) {
                MentorPanel(viewModel.api, onClose = { accueilState.value = accueilState.value.copy(mentorOpen = false) })
            }
        }
        if (ui.guideOpen) {
            GuideDialog(
                onClose = { accueilState.value = accueilState.value.copy(guideOpen = false) },
                onOpenRoute = { route -> navigateToTab(navController, route) },
            )
        }
    }
}

/** The scrolling menu: the Mentor and Guide cards, then each section with its rows. */
@Composable
fun MenuList(
    onMentor: () -> Unit,
    onGuide: () -> Unit,
    panels: Map<String, CabinetPanel>,
    vm: DashboardViewModel,
    onOpen: (String) -> Unit,
) {
    // Bottom padding adds 40dp above the bottom bar height so the last row is never hidden behind the bar.
    LazyColumn(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        contentPadding = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = ThemeDimens.NavBarHeight + 40.dp),
    ) {
        menuEntries(onMentor, onGuide, panels, vm, onOpen)
    }
}

fun LazyListScope.menuEntries(
    onMentor: () -> Unit,
    onGuide: () -> Unit,
    panels: Map<String, CabinetPanel>,
    vm: DashboardViewModel,
    onOpen: (String) -> Unit,
) {
    item { Text("Menu", color = ThemeColors.TextPrimary, fontSize = 26.sp, fontWeight = FontWeight.ExtraBold, modifier = Modifier.padding(vertical = 12.dp)) }
    item { HelpSection(onMentor, onGuide) }
    for (section in sections) {
        item {
            Text(
                section.title.uppercase(),
                color = ThemeColors.TextMuted,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 22.dp, bottom = 4.dp),
            )
        }
        // An id without a panel draws nothing.
        items(section.ids, key = { "${section.title}/$it" }) { id ->
            val panel = panels[id] ?: return@items
            // The "Série" badge shows only on "profil", while today's login reward can be claimed.
            val showSeries = panel.id == "profil" && vm.dailyLogin?.ok == true && vm.dailyLogin?.canClaim == true
            NavItemRow(panel, false, showSeries, onClick = { onOpen(panel.id) })
        }
    }
}
