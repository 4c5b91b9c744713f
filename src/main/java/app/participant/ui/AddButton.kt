/*
 * Draws a 72 dp rounded tile with an add icon, and a tap calls pickImages. The file joins the
 * multifile class DailyLoginScreensKt, so this top-level function lives in that JVM class along
 * with the other files that name it.
 */
@file:JvmMultifileClass
@file:JvmName("DailyLoginScreensKt")

package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.participant.theme.ThemeColors

/** The small tile after the chosen photos that adds more (shown while fewer than six are chosen). */
@Composable
fun AddButton(pickImages: () -> Unit) {
    // The clip comes before background and border, so the fill and the outline follow the 18 dp
    // corners.
    Box(
        Modifier.size(72.dp).clip(RoundedCornerShape(18.dp)).background(ThemeColors.Surface)
            .border(1.dp, ThemeColors.Border, RoundedCornerShape(18.dp)).tappable(true, pickImages),
        contentAlignment = Alignment.Center,
    ) {
        // Ajouter is the text that accessibility services read for the tile.
        Icon(Icons.Outlined.Add, "Ajouter", tint = ThemeColors.Accent)
    }
}
