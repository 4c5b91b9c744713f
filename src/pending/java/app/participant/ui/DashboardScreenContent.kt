/*
 * Lays out the dashboard as a fixed header above a weighted area that holds a scrolling list and,
 * while sheetVisibleState is true, an overlay panel on top of it. The header, the list items and
 * the panel all share that one MutableState, so any of them can open or close the overlay. Each
 * panel callback first sets the state to false and only then passes its argument to the matching
 * outer callback, so the overlay is already closed when a selection is handled.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.participant.ui.theme.HorizontalPadding
import app.participant.ui.theme.ScrimColor
import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.NowResponse

@Composable
private fun DashboardScreenContent(
    viewModel: DashboardViewModel,
    onOpenCabinet: (ApplicationBrief?) -> Unit,
    sheetVisibleState: MutableState<Boolean>,
    mode: DashboardMode,
    now: NowResponse,
    onBriefSelected: (ApplicationBrief) -> Unit,
    onSectionSelected: (String) -> Unit,
    onOpenProfile: () -> Unit,
    onSignOut: () -> Unit,
    briefItems: ArrayList<ApplicationBrief>,
    sanctionItems: ArrayList<ApplicationBrief>,
    onOptionSelected: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        // The header sits outside the weighted box, so it never scrolls and the overlay never
        // covers it.
        Box(modifier = Modifier.padding(start = HorizontalPadding, top = 6.dp, end = HorizontalPadding)) {
            HomeContent(
                viewModel,
                {
                    // The overlay is closed first, and then the cabinet is opened with no
                    // application chosen.
                    sheetVisibleState.value = false
                    onOpenCabinet(null)
                },
                { sheetVisibleState.value = true },
            )
        }
        // weight(1f) gives this box all the column height the header leaves, and the overlay below
        // fills only this box.
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = HorizontalPadding,
                    top = 6.dp,
                    end = HorizontalPadding,
                    bottom = 28.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // onOptionSelected goes only to the panel, not to the list.
                dashboardItems(
                    now,
                    viewModel,
                    briefItems,
                    sanctionItems,
                    mode,
                    onOpenCabinet,
                    sheetVisibleState,
                    onBriefSelected,
                    onSectionSelected,
                    onOpenProfile,
                    onSignOut,
                )
            }
            // The backdrop and panel are drawn after the list inside the same Box, so they sit
            // above it. Compose sends taps to the topmost child first, so the backdrop closes the
            // overlay only for taps that land outside the panel.
            if (sheetVisibleState.value) {
                // Dimmed backdrop; tapping it closes the panel
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ScrimColor.copy(alpha = 0.55f))
                        .clickable { sheetVisibleState.value = false },
                )
                SanctionsPanel(
                    viewModel,
                    Modifier
                        .align(Alignment.Center)
                        .padding(start = HorizontalPadding, top = 2.dp, end = HorizontalPadding),
                    {
                        sheetVisibleState.value = false
                        onBriefSelected(it)
                    },
                    {
                        sheetVisibleState.value = false
                        onSectionSelected(it)
                    },
                    {
                        sheetVisibleState.value = false
                        onOptionSelected(it)
                    },
                    {
                        sheetVisibleState.value = false
                        onOpenCabinet(it)
                    },
                )
            }
        }
    }
}
