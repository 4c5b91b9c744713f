/*
 * Draws one of several small screen fragments, chosen by an integer kind, from a single untyped
 * payload that each branch casts to the type it needs. Kind 0 runs a composable passed in as the
 * payload. Kinds 1 to 4 lay out a badges row, a suspension card, a branded logo header and a to-do
 * list. Every other kind prints a news post's tags.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.PressAnimation
import app.participant.DispatchLambda
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.SanctionsBundle

/**
 * If the kind and the payload do not match, the cast throws ClassCastException when the fragment
 * is first composed.
 */
private class ScreenContentLambda2(private val kind: Int, private val payload: Any?) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> (payload as @Composable () -> Unit)()
            1 -> {
                val personnel = payload as PersonnelSnapshot
                // Joins only the non-blank parts, separated by a comma. A status line A and an HQ
                // label B give "A, B"; if one is blank or null only the other is kept, and if both
                // are missing the result is an empty string.
                val sub = listOfNotNull(
                    personnel.statusLine?.takeIf { it.isNotBlank() },
                    personnel.hqLabel?.takeIf { it.isNotBlank() },
                ).joinToString(", ")
                BadgesSection(
                    rank = personnel.rankName,
                    primary = personnel.primaryStatus,
                    secondary = personnel.additionalStatus,
                    sub = sub,
                )
            }
            2 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(ThemeColors.surface)
                        .border(1.dp, ThemeColors.secondary.copy(alpha = 0.45f), RoundedCornerShape(18.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // The heading is drawn before the ban is checked, so with no active ban the
                    // card still appears, holding only the Suspension title.
                    Text(
                        "Suspension",
                        color = ThemeColors.secondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Column's content lambda is inline, so this return leaves invoke itself;
                    // nothing after the Column runs in that case.
                    val ban = (payload as SanctionsBundle).activeBan ?: return
                    // A blank reason falls back to the fixed French notice.
                    Text(
                        ban.reason.ifBlank { "Compte suspendu temporairement." },
                        color = ThemeColors.primary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 20.sp,
                    )
                }
            }
            3 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val reward = payload as PressAnimation
                    LogoMark(
                        118.dp,
                        Modifier.graphicsLayer(
                            @Suppress("UNCHECKED_CAST") remember(reward) { DispatchLambda(reward, 3) as GraphicsLayerScope.() -> Unit },
                        ),
                        true,
                    )
                    Spacer(Modifier.height(4.dp))
                    BrandTitle()
                    Spacer(Modifier.height(12.dp))
                    Box(
                        Modifier
                            .width(28.dp)
                            .height(2.dp)
                            .clip(CircleShape)
                            .background(ThemeColors.secondary),
                    )
                    Spacer(Modifier.height(10.dp))
                    ColorPalette()
                }
            }
            4 -> {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(
                        "À faire",
                        color = ThemeColors.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The payload must be an ArrayList; any other List implementation fails the
                    // cast. An empty list leaves only the heading.
                    val items = payload as ArrayList<String>
                    for (item in items) {
                        Text(
                            item,
                            color = ThemeColors.primary.copy(alpha = 0.88f),
                            fontSize = 15.sp,
                            lineHeight = 22.sp,
                        )
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 4 lands here, negative kinds included. Only the first six
                // tags are shown, each as its hashtag or, when that is blank, as its label.
                for (tag in (payload as NewsPost).tags.take(6)) {
                    Text(
                        tag.hashtag.ifBlank { tag.label },
                        color = ThemeColors.secondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}
