package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors

/** The rank of the participant over its primary and secondary status, and the line under them (status, QG). */
@Composable
fun BadgesSection(rank: String, primary: String, secondary: String, sub: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(rank, color = ThemeColors.Highlight, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        listOf(primary, secondary).filter { it.isNotBlank() }.forEach { Text(it, color = ThemeColors.TextPrimary, fontSize = 14.sp) }
        if (sub.isNotBlank()) Text(sub, color = ThemeColors.TextMuted, fontSize = 13.sp)
    }
}

/** The counters of the participant: points, missions, hours, referral points and the coefficient. */
@Composable
internal fun StatsRow(stats: PersonnelSnapshot) {
    Column {
        StatLine("points", "${stats.points}")
        StatLine("missions", "${stats.missions}")
        StatLine("heures", "${stats.hours}")
        StatLine("points de parrainage", "${stats.referralPoints}")
        StatLine("coefficient", "${stats.coefficient}")
    }
}
