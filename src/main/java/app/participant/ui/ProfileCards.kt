package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

/** The rank line: rank and status, the progress towards the next step ([progress] from 0 to 1) and its label; [highlighted] draws the rank in the accent. */
@Composable
fun RankAndStatusRow(rank: String, status: String, next: String, progress: Double, label: String, highlighted: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(rank, color = if (highlighted) ThemeColors.Highlight else ThemeColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(status, color = ThemeColors.TextSecondary, fontSize = 13.sp)
        }
        LinearProgressIndicator(progress = { progress.toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        Text(listOf(label, next).filter { it.isNotBlank() }.joinToString(" · "), color = ThemeColors.TextMuted, fontSize = 12.sp)
    }
}

/** A status as a chip: its title and two lines under it; [active] outlines it in the accent. */
@Composable
fun StatusChip(title: String, line: String, detail: String, active: Boolean, modifier: Modifier) {
    val shape = RoundedCornerShape(14.dp)
    Column(modifier.clip(shape).background(ThemeColors.Card).border(1.dp, if (active) ThemeColors.Primary else ThemeColors.Border, shape).padding(12.dp)) {
        Text(title, color = ThemeColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(line, color = ThemeColors.TextSecondary, fontSize = 13.sp)
        Text(detail, color = ThemeColors.TextMuted, fontSize = 12.sp)
    }
}

/** The coefficient [text] in a box of [modifier], outlined and highlighted when [current]. */
@Composable
fun CoefficientBox(text: String, current: Boolean, modifier: Modifier) {
    val shape = RoundedCornerShape(14.dp)
    Text(
        text,
        modifier.clip(shape).background(ThemeColors.Card).border(1.dp, if (current) ThemeColors.Highlight else ThemeColors.Border, shape).padding(12.dp),
        color = if (current) ThemeColors.Highlight else ThemeColors.TextPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/** A badge as a chip: its label, in the highlight colour when [active] (the participant holds it), muted otherwise. */
@Composable
fun AchievementItem(badge: StatusBadge, active: Boolean) {
    val shape = RoundedCornerShape(14.dp)
    Text(
        badge.label,
        Modifier.clip(shape).background(ThemeColors.Card).border(1.dp, if (active) ThemeColors.Highlight else ThemeColors.Border, shape).padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (active) ThemeColors.Highlight else ThemeColors.TextMuted,
        fontSize = 13.sp,
    )
}

/** The participant's headquarters as a card: its details, then [action] when [expanded]; a tap runs [onClick] while [enabled]. */
@Composable
fun HeadquartersCard(
    details: HeadquartersDetails,
    modifier: Modifier = Modifier,
    action: @Composable () -> Unit = {},
    enabled: Boolean = true,
    expanded: Boolean = false,
    onClick: () -> Unit = {},
) {
    Column(modifier.fillMaxWidth().clickable(enabled, onClick = onClick), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        HeadquartersDetailsSection(details)
        if (expanded) action()
    }
}
