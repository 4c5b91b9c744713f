package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import app.participant.theme.ThemeColors

/** Font weights of the menu texts. */
object TextDefaults {
    val titleWeight = FontWeight.SemiBold
    val buttonWeight = FontWeight.Bold
    val badgeWeight = FontWeight.ExtraBold
}

/** The app background under a full screen. */
@Composable
fun AppSurface(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(ThemeColors.Background)) { content() }
}

/** Icon of the Mentor entries (same as the floating Mentor button). */
fun mentorIcon(): ImageVector = Icons.Outlined.SupportAgent

/** Chevron at the end of a menu row. */
fun navArrowIcon(): ImageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight

/** Icons of the Mentor panel. */
object IconResources {
    fun close(): ImageVector = Icons.Rounded.Close
    fun send(): ImageVector = Icons.AutoMirrored.Rounded.Send
}
