/*
 * Stacks a highlighted headline over a message in the secondary text colour, 4 dp apart. The
 * function joins the DailyLoginScreensKt class shared by several files.
 */
@file:JvmMultifileClass
@file:JvmName("DailyLoginScreensKt")

package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors

/** The outcome of a daily-login claim: its headline and the message under it. */
@Composable
fun DailyLoginMessage(title: String, message: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, color = ThemeColors.Highlight, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(message, color = ThemeColors.TextSecondary, fontSize = 13.sp)
    }
}
