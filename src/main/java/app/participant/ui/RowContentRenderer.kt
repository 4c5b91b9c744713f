/*
 * Draws one lazy-list row from items[index], either a points-history entry or a lottery ticket,
 * chosen by kind. Each branch looks up a title and a cover image URL in the dashboard state's
 * tasks, participants and api; points rows also use shopState. It then draws through composeWith
 * inside a replace group that it opens and closes itself.
 */
package app.participant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cg.avenir.participant.data.ArchiveTask
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.LotteryTicket
import cg.avenir.participant.data.MissionRow
import cg.avenir.participant.data.PointsHistoryEntry
import cg.avenir.participant.data.PrizeRow
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 reads items as LotteryTicket and any other kind reads them as PointsHistoryEntry, so an
 * element of the other type throws ClassCastException.
 */
class RowContentRenderer(
    val items: List<*>,
    val state: DashboardViewModel,
    val kind: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing to recompose when both arguments are unchanged and skipping is allowed.
        if (dirty and 0x93 == 146) {
            val skipper = composer
            if (skipper.skipping) {
                skipper.skipToGroupEnd()
                return
            }
        }
        if (kind != 0) {
            val entry = items[index] as PointsHistoryEntry
            val composerImpl = composer
            // Every exit from this branch, including the early return for a fallback cover, closes
            // this group with endReplaceGroup.
            composerImpl.startReplaceGroup(586871237)
            val label = entry.label
            val detail = entry.detail
            // Trimmed first because the length test below counts every character. Ten characters
            // or fewer yields no time. Longer values keep the text after the first " · " of the
            // formatted result, unless that text is blank or exactly 00:00.
            val occurredAt = entry.occurredAt.trim()
            // Only full timestamps that carry a real time of day contribute the time part.
            val time = if (occurredAt.length <= 10) null
            else AppUtils.formatRelativeDateTime(occurredAt).substringAfter(" · ", "").takeUnless { it.isBlank() || it == "00:00" }
            // Detail and time are joined with " · " when both exist; with neither present, the
            // empty result becomes null.
            val subtitle = listOfNotNull(detail, time).joinToString(" · ").ifBlank { null }
            val amount = entry.amount.toInt()
            val archive = state.tasks.value
            val missions: List<MissionRow> = state.participants
            val prizes: List<PrizeRow> = state.shopState.value
            // The first capture group of numberMarkerRegex, searched in the detail followed by the
            // label, gives the mission number. No match or a non-numeric group leaves it null.
            val missionNumber = numberMarkerRegex.find((entry.detail ?: "") + " " + entry.label)
                ?.groupValues?.get(1)?.toIntOrNull()
            val task = archive.firstOrNull {
                (missionNumber != null && it.missionNumber == missionNumber) ||
                    it.title.equals(entry.label, ignoreCase = true)
            }
            val api: AvenirApi = state.api
            val cover: String?
            if (task == null) {
                // With no archive match, a task built from the number (0 if absent) and the label
                // is tried against the mission rows first. A cover found that way is drawn at
                // once.
                if (missionNumber != null || !entry.label.isBlank()) {
                    val fallbackTask = ArchiveTask(missionNumber ?: 0, entry.label)
                    val fallbackCover = resolveCoverUrl(api.getBase(), fallbackTask, missions)
                    if (fallbackCover != null) {
                        composeWith(composerImpl) { pointsEntry(label, subtitle, amount, fallbackCover) }
                        composerImpl.endReplaceGroup()
                        return
                    }
                }
                // Otherwise a prize entry takes the imageUrl of the prize whose title equals the
                // label, ignoring case. Any other entry takes the illustration of the mission row
                // with the same number.
                cover = if (entry.kind == "prize") {
                    val prize = prizes.firstOrNull { it.title.equals(entry.label, ignoreCase = true) }
                    resolvePrizeImage(api, null, entry.label, prize?.imageUrl)
                } else {
                    val mission = missions.firstOrNull { missionNumber != null && it.missionNumber == missionNumber }
                    api.mediaUrl(mission?.illustrationUrl)
                }
            } else {
                cover = resolveCoverUrl(api.getBase(), task, missions)
            }
            composeWith(composerImpl) { pointsEntry(label, subtitle, amount, cover.orEmpty()) }
            composerImpl.endReplaceGroup()
        } else {
            val ticket = items[index] as LotteryTicket
            val composerImpl = composer
            composerImpl.startReplaceGroup(1265444803)
            val archive = state.tasks.value
            val missions: List<MissionRow> = state.participants
            val sourceTaskNumber = ticket.sourceTaskNumber
            // Number 4 absent from both lists gives "Mission N°4", while 0 or a negative number
            // gives "En jeu".
            val title = archive.firstOrNull { it.missionNumber == sourceTaskNumber }?.title
                ?: run {
                    val row = missions.firstOrNull { it.missionNumber == sourceTaskNumber }
                    when {
                        row != null -> row.title
                        sourceTaskNumber > 0 -> "Mission N°$sourceTaskNumber"
                        else -> "En jeu"
                    }
                }

            val coverArchive = state.tasks.value
            val coverMissions: List<MissionRow> = state.participants
            val coverTaskNumber = ticket.sourceTaskNumber
            // When neither list knows the number, the cover task gets an empty title instead of
            // the placeholder text above.
            val coverTitle = coverArchive.firstOrNull { it.missionNumber == coverTaskNumber }?.title
                ?: coverMissions.firstOrNull { it.missionNumber == coverTaskNumber }?.title
                ?: ""
            val participant = ArchiveTask(coverTaskNumber, coverTitle)
            composeWith(composerImpl) {
                ticketRow(
                    ticket, title,
                    resolveCoverUrl(state.api.getBase(), participant, coverMissions).orEmpty(),
                )
            }
            composerImpl.endReplaceGroup()
        }
    }
}
