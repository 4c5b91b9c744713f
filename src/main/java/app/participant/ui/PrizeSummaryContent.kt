/*
 * Returns a composable lambda that stacks three lines with 6 dp gaps. The first gives the prize
 * title and reward. The second is a French note that the reward amount is held in deposit and only
 * debited for good at handover. The third gives the free balance.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.PrizeRow

fun prizeSummaryContent(
    prize: PrizeRow,
    reward: Int,
    balance: Int
): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Falls back to the title "Prix" when the prize has none; the reward figure is formatted
        // by formatPoints, the same as in the lines below.
        Text(
            "${prize.title ?: "Prix"} · ${formatPoints(reward)} pts",
            color = ThemeColors.TextPrimary,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            "${formatPoints(reward)} pts seront réservés en dépôt. Débit définitif à la remise.",
            color = ThemeColors.TextSecondary,
            fontSize = 13.sp,
            lineHeight = 18.sp
        )
        // The balance is shown exactly as passed; nothing here subtracts the reward from it.
        Text(
            "Solde libre : ${formatPoints(balance)} pts",
            color = ThemeColors.Accent,
            fontWeight = FontWeight.Medium
        )
    }
}
