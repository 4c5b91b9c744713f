/*
 * Outlines its content with a 1 dp border in 14 dp rounded corners and pads 8 dp inside. The
 * border colour depends on active. The function is part of the DailyLoginScreensKt class.
 */
@file:JvmMultifileClass
@file:JvmName("DailyLoginScreensKt")

package app.participant.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.participant.theme.ThemeColors

/** A box around [content], outlined in the primary colour when [active]. */
@Composable
fun DailyLoginFrame(active: Boolean, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    // The border comes before padding, so the 8 dp gap lies inside the outline. There is no clip,
    // so the content is not cut to the corners.
    Box(Modifier.border(1.dp, if (active) ThemeColors.Primary else ThemeColors.Border, shape).padding(8.dp)) { content() }
}
