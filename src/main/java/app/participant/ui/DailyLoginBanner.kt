/*
 * Draws the daily-login card from the server's response. When there is no usable data it shows one
 * status line; otherwise it shows the day of the streak, an optional reset note, a row of day
 * cells, the claim button and a hint. The last claim message appears under either form. DayCell
 * chooses the colours of one day from its state string.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.DailyLoginDay
import cg.avenir.participant.data.DailyLoginResponse

/**
 * The daily-login reward: the day of the streak, the days of the cycle with their points, and the claim button
 * (enabled only while today's points can be claimed and no claim runs). [claimMessage] is the outcome of the last claim.
 */
@Composable
fun DailyLoginBanner(
    response: DailyLoginResponse?,
    claimMessage: String,
    onClaim: () -> Unit,
    loading: Boolean,
    refreshing: Boolean,
) {
    Column(
        Modifier.fillMaxWidth().clip(cornerMedium).background(ThemeColors.Card)
            .border(1.dp, ThemeColors.Border, cornerMedium).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("Connexion quotidienne", color = ThemeColors.TextMuted, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        // && binds tighter than ||. The short form shows when the response is missing, or when it
        // is not ok and has no days. A response that is not ok but still lists days gets the full
        // form.
        if (response == null || !response.ok && response.days.isEmpty()) {
            Text(
                if (refreshing) "Chargement…" else response?.message ?: "Connexion quotidienne indisponible.",
                color = ThemeColors.TextPrimary, fontSize = 15.sp,
            )
        } else {
            Text("Jour ${response.currentDay} · série quotidienne", color = ThemeColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
            // The reset note shows only when streakReset is true and the message is not blank.
            response.resetMessage?.takeIf { response.streakReset && it.isNotBlank() }?.let { Text(it, color = ThemeColors.Orange, fontSize = 13.sp) }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                for (day in response.days) {
                    // Every cell gets weight 1, so all the days share the row equally, however
                    // many there are.
                    Box(Modifier.weight(1f)) { DayCell(day) }
                }
            }
            // A non-blank buttonLabel from the server replaces the built label. For example,
            // canClaim with claimablePoints 20 gives Récupérer +20 pts.
            val label = response.buttonLabel?.takeIf { it.isNotBlank() }
                ?: if (response.canClaim) "Récupérer +${response.claimablePoints} pts" else "Reviens demain"
            // While loading, the text reads Un instant… and the button stays disabled even when
            // claiming is allowed.
            ActionButton(if (loading) "Un instant…" else label, enabled = response.canClaim && !loading, onClick = onClaim)
            response.hint?.takeIf { it.isNotBlank() }?.let { Text(it, color = ThemeColors.TextMuted, fontSize = 12.sp) }
        }
        // This line sits outside the if, so a claim message still shows when the response is
        // missing.
        if (claimMessage.isNotBlank()) Text(claimMessage, color = ThemeColors.Highlight, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/** One day of the streak: its points, filled once claimed, outlined when it is today. */
@Composable
fun DayCell(day: DailyLoginDay) {
    // States are compared as exact strings. Any other state gets the surface fill and the plain
    // border.
    val claimed = day.state == "claimed"
    val today = day.state == "today"
    // A claimed day gets the primary fill with OnPrimary text. Today gets the elevated fill and a
    // highlighted border.
    Text(
        "${day.points}",
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
            .background(if (claimed) ThemeColors.Primary else if (today) ThemeColors.Elevated else ThemeColors.Surface)
            .border(1.dp, if (today) ThemeColors.Highlight else ThemeColors.Border, RoundedCornerShape(10.dp))
            .padding(vertical = 8.dp),
        color = if (claimed) ThemeColors.OnPrimary else ThemeColors.TextPrimary,
        fontSize = 13.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
    )
}
