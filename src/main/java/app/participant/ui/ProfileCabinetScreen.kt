@file:JvmName("ProfileCabinetScreen")

package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.CabinetRule
import cg.avenir.participant.data.HeadquartersCatalog
import cg.avenir.participant.data.HqRequestRow

/** One rule of the cabinet (rules page): its code and title, the text under them. */
@Composable
fun RuleItem(rule: CabinetRule) {
    Column {
        Text(listOf(rule.code, rule.title).filter { it.isNotBlank() }.joinToString(" · "), color = ThemeColors.TextPrimary, fontWeight = FontWeight.SemiBold)
        Text(rule.body, color = ThemeColors.TextSecondary, fontSize = 14.sp)
    }
}

/** One request to join a headquarters (forms hub): the QG and where the request stands. */
@Composable
fun RequestSummary(request: HqRequestRow) {
    val label = when (request.status) {
        "pending" -> "En attente"
        "approved", "accepted" -> "Acceptée"
        "rejected" -> "Refusée"
        else -> request.status
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text("QG ${HeadquartersCatalog.displayNumber(request.headquartersNumber)}", color = ThemeColors.TextPrimary, fontSize = 14.sp)
        Text(label, color = ThemeColors.Orange, fontSize = 13.sp)
    }
}
