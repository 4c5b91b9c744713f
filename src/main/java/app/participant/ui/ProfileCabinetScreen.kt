@file:JvmName("ProfileCabinetScreen")

package app.participant.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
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

/** The head of a cabinet page: its title and the line under it; a tap runs [onClick]. */
@Composable
fun HeaderBlock(title: String, subtitle: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, color = ThemeColors.TextPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = ThemeColors.TextSecondary, fontSize = 15.sp)
    }
}

/** A result on the whole screen: the message card (headline, text, back) in its middle. */
@Composable
fun showResultScreen(headline: String, text: String, onBack: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { showMessageCard(headline, text, onBack) }
}

/** The head of a result: its title, subtitle and hint, and the button ([value]) that submits it. */
@Composable
fun ResultHeader(title: String, subtitle: String, hint: String, value: String, onSubmit: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, color = ThemeColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(subtitle, color = ThemeColors.TextSecondary, fontSize = 15.sp)
        Text(hint, color = ThemeColors.TextMuted, fontSize = 13.sp)
        PrimaryButton(value, onClick = onSubmit)
    }
}
