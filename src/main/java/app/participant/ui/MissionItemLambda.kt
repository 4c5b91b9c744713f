/*
 * Renders one lazy-list item chosen by kind: two action cards, a Missions heading above a profile
 * form, or an exit text. Every branch hands the same onTask callback to what it draws, so kind
 * alone decides the content. The scope argument is not read.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors as AppColors

class MissionItemLambda(
    val onTask: () -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Kinds 0 and 1 are cards, 2 is the header block, and any other value, negatives included,
        // falls through to the exit text.
        when (kind) {
        0 -> {
            // The delays of 0, 40 and 80 given to kinds 2, 0 and 1 stagger their entry, so the
            // header comes first and the cards follow in order.
            Box(Modifier.appearWithDelay(40)) {
                ActionCard("Faire une bonne action", "Catalogue des missions", "Choisis, agis, envoie la preuve.", "https://assets.example/good-deed-v2.png", onTask)
            }
        }
        1 -> {
            Box(Modifier.appearWithDelay(80)) {
                ActionCard("Choisir un prix", "Mes récompenses", "Commande avec le solde. Plusieurs si ça suffit.", "https://assets.example/prize-gift-v2.png", onTask)
            }
        }
        2 -> {
            Column(Modifier.appearWithDelay(0), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Text(
                    "Missions",
                    color = AppColors.TextPrimary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = (-0.4).sp,
                )
                EditProfileForm(true, onTask, {})
            }
        }
        else -> {
            // pressable comes before padding in the chain, so the tappable area also covers the 14
            // dp of vertical padding.
            Text(
                "Sortir",
                modifier = Modifier.fillMaxWidth().pressable(true, onTask).padding(vertical = 14.dp),
                color = AppColors.TextSecondary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
    }
}
