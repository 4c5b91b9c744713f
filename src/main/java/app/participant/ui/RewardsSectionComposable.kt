/*
 * Draws one of two rewards entries chosen by kind, both routing taps into the same onClick through
 * a ClickForwarder. Kind 0 shows a LabelCard for ordering a present; any other kind shows a card
 * row promoting referrals with a 5% badge. The two forwarders differ only in the number they are
 * built with, 7 and 9. Each forwarder is remembered on onClick, so the same instance survives
 * recomposition until the callback changes.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors.Accent as AccentColor
import app.participant.theme.ThemeColors.CardBackground
import app.participant.theme.ThemeColors.CardBorder
import app.participant.theme.ThemeColors.OnAccent
import app.participant.theme.ThemeColors.TextPrimary
import app.participant.theme.ThemeColors.TextSecondary
import app.participant.ui.cardShape as CardShape

class RewardsSectionComposable(
    val kind: Int,
    val onClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Positional arguments: two text lines, a null third argument, an image URL, then
                // the remembered forwarder as the fifth.
                LabelCard(
                    "Commander un pr\u00e9sent",
                    "Points, loterie ou stock. Mes r\u00e9compenses.",
                    null,
                    "https://cdn.example/prize-gift-v2.png",
                    remember(onClick) { ClickForwarder(7, onClick) },
                )
            }
            else -> {
                // Modifier order matters here: clip comes before background and border so both
                // follow CardShape, and pressable comes before padding so it sees the full card
                // including the 16 dp inset.
                Row(
                    modifier = Modifier
                        .sizeLimit(180.dp)
                        .fillMaxWidth()
                        .clip(CardShape)
                        .background(CardBackground)
                        .border(1.dp, CardBorder, CardShape)
                        .pressable(true, remember(onClick) { ClickForwarder(9, onClick) })
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 52 dp circle in the accent color, holding the centered 5% text.
                    Box(
                        modifier = Modifier
                            .size(52.dp)
                            .clip(CircleShape)
                            .background(AccentColor),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = "5%", color = OnAccent, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    }
                    // weight(1f) gives the text column all the width left after the badge and the
                    // arrow, which keeps the arrow at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Parraine tes amis",
                            color = TextPrimary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(text = "+5 % de leurs points valid\u00e9s", color = TextSecondary, fontSize = 13.sp)
                    }
                    // A null contentDescription marks the arrow as decorative, so accessibility
                    // services skip it.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = TextSecondary,
                    )
                }
            }
        }
    }
}
