/*
 * Holds the shell's shared overlay pieces: a scrim, the quick menu sheet, a toast queue with its
 * host, and an acknowledge button. The scrim and the sheet each take a close callback from the
 * caller, which decides when they leave composition. Menu entries go through navigateToTab with
 * the entry id as the route. toasts is a single SnackbarHostState at file level, so a message
 * queued from any screen appears in whichever ToastHost is composed.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.participant.theme.ThemeColors

/** Darkens what lies under an overlay; a tap on it closes the overlay. */
@Composable
fun DismissScrim(onDismiss: () -> Unit) {
    // indication = null removes the ripple. The interaction source is remembered so it survives
    // recomposition, and any tap anywhere on the scrim calls onDismiss.
    Box(
        Modifier.fillMaxSize()
            .background(Color.Black.copy(alpha = 0.55f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
    )
}

/** The bottom sheet with every menu entry; an entry opens its route and closes the sheet. */
@Composable
fun QuickMenuSheet(navController: NavController, onClose: () -> Unit) {
    // heightIn caps the sheet at 560dp, and verticalScroll lets a longer menu scroll inside that
    // cap. navigationBarsPadding keeps the last entries above the system bar.
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .background(ThemeColors.panel)
            .navigationBarsPadding()
            .heightIn(max = 560.dp)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 14.dp),
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Menu", color = ThemeColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // The padding comes after clickable, so the 8dp around the word is also part of the
            // tap target.
            Text("Fermer", color = ThemeColors.TextMuted, fontSize = 14.sp, modifier = Modifier.clickable(onClick = onClose).padding(8.dp))
        }
        for (item in menuItems) {
            // Each entry navigates first and then closes, so the route change is issued before the
            // sheet can leave composition.
            NavItemRow(item, false, false, onClick = {
                navigateToTab(navController, item.id)
                onClose()
            })
        }
    }
}

/** The intro plays at every start of the app. */
val showIntroOnLaunch = true

/** Short messages shown over the screens by ToastHost. */
val toasts = SnackbarHostState()

/**
 * Shows the messages queued on the shared toasts state at the caller's position; each screen
 * places it through modifier.
 */
@Composable
fun ToastHost(modifier: Modifier) {
    SnackbarHost(toasts, modifier)
}

/** The button that acknowledges a warning. */
@Composable
fun AcknowledgeButton(onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(ThemeColors.Accent)
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text("J\u2019ai compris", color = ThemeColors.OnAccent, fontWeight = FontWeight.Bold)
    }
}
