/*
 * Draws one block of a mission's details as a lazy-list item, chosen by the integer section given
 * at construction: 0 draws the title with optional points, hours and category labels, 1 draws the
 * numbered steps, and any other value draws the validation criteria. Each block is a Column of
 * Text composables styled from ThemeColors, and the header labels come from
 * ProfileScreen.sectionTitle.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.MissionDetail

/*
 * Rendu d'un bloc d'un [MissionDetail] dans une liste : en-tête (0), étapes (1)
 * ou critères de validation (autres valeurs).
 */
internal class MissionItemRenderer(private val detail: MissionDetail, private val section: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The when has only 0 and 1 as explicit cases, so every other section value, negatives
        // included, falls through to the validation block.
        when (this.section) {
            0 -> {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    val title = detail.title
                    Text(
                        text = title,
                        color = ThemeColors.TextPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (-0.3).sp,
                        lineHeight = 28.sp,
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Points and hours are shown only when present and strictly above zero, so
                        // a null, zero or negative value leaves no label at all rather than an
                        // empty or zero one.
                        val points = detail.basePoints?.takeIf { it > 0.0 }
                        if (points != null) {
                            ProfileScreen.sectionTitle("+" + points + " pts")
                        }
                        val hours = detail.hours?.takeIf { it > 0.0 }
                        if (hours != null) {
                            ProfileScreen.sectionTitle(hours.toString() + " h")
                        }
                        // The category is trimmed first, so a blank or whitespace-only string is
                        // dropped, and a value such as "  sport " reaches toTitleCase as "sport".
                        val category = detail.category?.trim()?.takeIf { it.isNotBlank() }
                        if (category != null) {
                            ProfileScreen.sectionTitle(ProfileScreen.toTitleCase(category))
                        }
                    }
                }
            }

            1 -> {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(
                        text = "Étapes",
                        color = ThemeColors.TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Steps are numbered from their list index plus one, so the first step shows
                    // 1; an empty step list leaves only the heading.
                    detail.steps.forEachIndexed { index, step ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Pastille ronde portant le numéro de l'étape
                            Box(
                                modifier = Modifier
                                    .size(26.dp)
                                    .clip(CircleShape)
                                    .background(ThemeColors.Accent.copy(alpha = 0.2f)),
                                contentAlignment = Alignment.Center,
                            ) {
                                // The badge shows the 1-based position in full accent color over
                                // the same accent at 20% alpha from the Box background.
                                Text(
                                    text = (index + 1).toString(),
                                    color = ThemeColors.Accent,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                            // weight(1f) gives the step text all the width left after the 26 dp
                            // badge, so long steps wrap beside it while Alignment.Top keeps the
                            // badge level with the first line.
                            Text(
                                text = step,
                                modifier = Modifier.weight(1f),
                                color = ThemeColors.TextPrimary,
                                fontSize = 15.sp,
                                lineHeight = 21.sp,
                            )
                        }
                    }
                }
            }

            else -> {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = "Pour valider",
                        color = ThemeColors.TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Each validation line becomes its own Text prefixed with a middle dot; with
                    // no lines only the "Pour valider" heading appears.
                    detail.validation.forEach { line ->
                        Text(
                            text = "· " + line,
                            color = ThemeColors.TextSecondary,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                        )
                    }
                }
            }
        }
    }
}
