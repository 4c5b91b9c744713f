/*
 * Draws one entry of a lazy list by index, reading items according to kind. With kind 0, each item
 * is an ArchiveTask laid out here as a row with a cover card, title, meta line, optional chevron
 * and divider. With any other kind, each item is a MissionRow passed to missionCard along with its
 * matching application brief. screenState supplies the base URL, catalog and applications, and
 * onTaskClick receives the item itself. One instance serves every index of a list:
 * ScreenActionHandler builds it once and calls it for each row.
 */
package app.participant.ui

import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.ArchiveTask
import cg.avenir.participant.data.MissionRow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.ui.text.font.FontWeight
import app.participant.theme.ThemeColors as Palette

// Contenu d'une ligne de liste : kind 0 = tâche d'archive, sinon ligne de mission.
class ArchiveTaskListContent(
    val items: List<*>,
    val screenState: ParticipantScreenState,
    val onTaskClick: (Any) -> Unit,
    val kind: Int,
) {
    /**
     * Must be called from composition. index must fall within items, and every item must be of the
     * type its kind expects, or the cast throws.
     */
    @Composable
    operator fun invoke(index: Int) {
        when (kind) {
            0 -> {
                val task = items[index] as ArchiveTask

                // Seules les tâches liées à une mission sont ouvrables.
                val openable = task.missionNumber > 0
                // The catalog is read on each composition of the row and, with the base URL, feeds
                // resolveCoverUrl for the card image.
                val catalog = screenState.catalog()
                val coverUrl = resolveCoverUrl(screenState.baseUrl, task, catalog)

                Column(Modifier.fillMaxWidth()) {
                    // A task with missionNumber 0 or less gets an unmodified Row, so it has no tap
                    // handler at all.
                    Row(
                        Modifier.fillMaxWidth()
                            .then(
                                if (openable) Modifier.tappable(true) { onTaskClick(task) }
                                else Modifier
                            )
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A good_deed task is always labelled Action. Otherwise mission 7 gives N°
                        // 7, and a number of 0 or below gives a null label.
                        val leadingLabel = if (task.kind == "good_deed")
                            "Action"
                        else {
                            task.missionNumber.takeIf { it > 0 }?.let { "N° $it" }
                        }
                        ArchiveTaskCard(coverUrl, leadingLabel)
                        Column(
                            Modifier.weight(1f).padding(end = 4.dp),
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                        ) {
                            Text(
                                task.title,
                                color = Palette.textPrimary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 19.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                            // Whole hours drop the decimal: 3.0 becomes 3 h and 2.5 stays 2.5 h. A
                            // value of 0 or less yields null, so the part is left out.
                            val hours = if (task.hours > 0) {
                                (if (task.hours.toInt()
                                        .toDouble() == task.hours
                                ) task.hours.toInt()
                                    .toString() else task.hours.toString()) + " h"
                            } else null
                            // Only the non-null parts are joined with a middle dot: the first ten
                            // characters of completedAt, the hours, and points truncated to an
                            // integer. So 12.7 shows +12 pts, and exactly 0.0 is omitted. With all
                            // three missing, the line is empty.
                            Text(
                                listOfNotNull(
                                    task.completedAt?.take(10),
                                    hours,
                                    if (task.points == 0.0) null else "+${task.points.toInt()} pts",
                                ).joinToString(" · "),
                                color = Palette.textMuted,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        // The chevron appears under the same condition as the tap handler, so only
                        // openable rows show it.
                        if (openable) {
                            Icon(
                                Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                                null,
                                Modifier.size(18.dp),
                                Palette.accent.copy(alpha = 0.7f),
                            )
                        }
                    }
                    // A 1 dp divider goes under every task row, indented 112 dp from the start.
                    Spacer(
                        Modifier.fillMaxWidth()
                            .padding(start = 112.dp)
                            .height(1.dp)
                            .background(Palette.divider, RectangleShape)
                    )
                }
            }
            else -> {
                val mission = items[index] as MissionRow
                // Only applications that carry a mission number can match. The first match wins,
                // and null means there is none.
                val brief: ApplicationBrief? = screenState.applications()
                    .firstOrNull { it.missionNumber != null && it.missionNumber == mission.missionNumber }
                // The click passes the MissionRow itself, not the brief.
                val openTask = { onTaskClick(mission) }
                missionCard(screenState.baseUrl, mission, brief, openTask)
            }
        }
    }
}
