/*
 * Draws the two tabs of the missions screen in a rounded, bordered row. Exactly one tab is
 * selected, chosen by archives, and each tab runs its own callback. The function joins the
 * DailyLoginScreensKt class.
 */
@file:JvmMultifileClass
@file:JvmName("DailyLoginScreensKt")

package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.participant.theme.ThemeColors

/** The missions' two tabs, "Catalogue" and "Archives" (selected when [archives]), as the prizes' tabBar draws its tabs. */
@Composable
fun CatalogueArchivesToggle(archives: Boolean, onCatalogue: () -> Unit, onArchives: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Row(Modifier.fillMaxWidth().clip(shape).background(ThemeColors.surface).border(1.dp, ThemeColors.border, shape).padding(4.dp)) {
        // Each tab takes weight 1, so the two share the row's width equally. The calls sit inside
        // the Row's scope, which Modifier.weight needs.
        tabItem("Catalogue", !archives, modifier = Modifier.weight(1f), onClick = onCatalogue)
        tabItem("Archives", archives, modifier = Modifier.weight(1f), onClick = onArchives)
    }
}
