/*
 * Builds a height-capped notification card that merges three DashboardViewModel sources into one
 * list of InboxItem: stored notices, unread chat threads, and proof applications. Each notice gets
 * a navigation target from its mission number and from keywords in its event type and title.
 * Proof-status items are skipped for any mission a notice already targets, so a mission is not
 * listed twice. The merged list is cached on the three source lists, sorted, and rendered through
 * InboxRow with click handlers from BriefActionHandler. The header's "Tout lire" link calls
 * markAllInboxRead.
 */
@file:JvmName("InboxScreenKt")

package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors as SwitchPalette
import java.time.format.DateTimeFormatter

/**
 * Used by shadow, clip and border so all three follow the same corners; the Int argument is a
 * percentage of the shorter side, not dp.
 */
private val inboxCardShape = RoundedCornerShape(20)

private val inboxBorderColor = Color(0xFF1F4A34)

/**
 * Captures the digits after "n°", "nº" or "no", with optional spaces, so "mission n° 12" yields
 * 12; the match is case-sensitive, so "N°12" is not found.
 */
private val missionNumberPattern = Regex("n[°ºo]\\s*(\\d+)")

@Composable
fun NotificationsScreen(
    viewModel: DashboardViewModel,
    modifier: Modifier,
    onOpenMission: (Int) -> Unit,
    onOpenBrief: (Int) -> Unit,
    onOpenChat: (String) -> Unit,
    onOpenPanel: (String) -> Unit,
) {
    // Recomputed only when one of the three lists changes by equality. Sorting puts unread first,
    // then sortKey descending: lowercase letters compare above digits, so chats ("z") precede
    // fixes ("y"), which precede review items ("x"), which precede notices keyed by their
    // createdAt string.
    val items = remember(viewModel.notices, viewModel.threads, viewModel.applications) {
        // DB notifications → resolve to a mission / panel / message target.
        val notices = viewModel.notices.map { notice ->
            val missionFromField = notice.missionNumber?.takeIf { it > 0 }
            // A positive missionNumber field wins; zero, negative or null falls through to
            // searching the body text.
            val missionFromText =
                missionNumberPattern.find(notice.body)?.groupValues?.getOrNull(1)?.toIntOrNull()
            val mission = missionFromField ?: missionFromText
            val ev = notice.eventType.orEmpty()
            // Mission and proof wording is tested before the prize and sanction keywords, so a
            // proof notice whose title mentions "prix" still opens the mission.
            val isProof = mission != null &&
                (ev.contains("proof") || ev.contains("mission") ||
                    notice.title.contains("preuve", ignoreCase = true) ||
                    notice.title.contains("mission", ignoreCase = true))
            val target = when {
                isProof -> InboxTarget.Mission(mission!!)
                // For example, eventType "prize", title "Prix" and body "n°4" give isProof false,
                // because neither names a proof or mission, so the rewards panel opens instead of
                // mission 4.
                ev.contains("prize") || notice.title.contains("prix", ignoreCase = true) ->
                    InboxTarget.Panel("recompenses")
                ev.contains("sanction") || notice.title.contains("avertissement", ignoreCase = true) ||
                    notice.title.contains("amende", ignoreCase = true) ->
                    InboxTarget.Panel("regles")
                // A notice that matches no keyword but carries a number still opens its mission.
                mission != null -> InboxTarget.Mission(mission)
                else -> InboxTarget.None
            }
            // Blank ids fall back to a hash of the title, so two blank-id notices with the same
            // title share an id.
            InboxItem(
                id = notice.id.ifBlank { "notice-${notice.title.hashCode()}" },
                title = notice.title.ifBlank { "Mise à jour" },
                body = notice.body,
                whenLabel = notice.createdAt.orEmpty().let { createdAt ->
                    val instant = AppUtils.parseInstant(createdAt)
                    // An unparseable timestamp is shown raw, cut to 16 characters; an empty
                    // createdAt gives an empty label, which InboxRow hides.
                    if (instant == null) {
                        createdAt.take(16)
                    } else {
                        // For example, 14:30 on 5 March in AppUtils.zone renders as "5 mars,
                        // 14:30" in the French locale.
                        DateTimeFormatter.ofPattern("d MMM, HH:mm", AppUtils.frenchLocale)
                            .withZone(AppUtils.zone)
                            .format(instant)
                    }
                },
                unread = notice.readAt.isNullOrBlank(),
                target = target,
                sortKey = notice.createdAt.orEmpty(),
            )
        }
        // Missions already reachable from a notice; the proof-status pass below drops items for
        // these.
        val coveredMissions = notices.mapNotNull { (it.target as? InboxTarget.Mission)?.number }.toSet()
        // Live chat messages — only unread threads.
        val chats = viewModel.threads.filter { it.unread > 0 }.map { thread ->
            val threadId = thread.id.ifBlank { "support" }
            // A blank thread id is treated as "support"; "support" and "group" get fixed titles,
            // and any other thread uses its own title or "Messager".
            val title = when (threadId) {
                "support" -> "Support"
                "group" -> "Canal"
                else -> thread.title.ifBlank { "Messager" }
            }
            // Always marked unread, since only threads with unread > 0 reach this point; chat
            // items carry no time label.
            InboxItem(
                id = "chat-$threadId",
                title = title,
                body = thread.lastBody.ifBlank {
                    if (threadId == "group") "Nouveau message sur le canal." else "Nouveau message."
                },
                whenLabel = "",
                unread = true,
                target = InboxTarget.ChatRoute(threadId),
                sortKey = "z",
            )
        }
        // Proofs that need fixing / are under review, unless a notification already covers the mission.
        val actions = viewModel.applications.mapNotNull { brief ->
            val mNum = brief.missionNumber ?: return@mapNotNull null
            // For example, if a notice targets mission 5, a rejected proof for mission 5 adds no
            // "À corriger" item.
            if (mNum in coveredMissions) return@mapNotNull null
            // nationalComment takes precedence over reviewComment, and blank values count as
            // absent; the body then falls back to the mission title, then "Mission n°N".
            val comment = brief.nationalComment?.takeIf { it.isNotBlank() }
                ?: brief.reviewComment?.takeIf { it.isNotBlank() }
            // Only the rejected, pending and qg_recommended statuses produce items. Review items
            // start read, so they sort below every unread entry.
            when (brief.proofStatus) {
                "rejected" -> InboxItem(
                    id = "fix-$mNum",
                    title = "À corriger",
                    body = comment ?: brief.missionTitle ?: "Mission n°$mNum",
                    whenLabel = "",
                    unread = true,
                    target = InboxTarget.Mission(mNum),
                    sortKey = "y",
                )
                "pending", "qg_recommended" -> InboxItem(
                    id = "exam-$mNum",
                    title = "En examen",
                    body = "Le QG lit ta preuve · ${brief.missionTitle ?: "Mission n°$mNum"}",
                    whenLabel = "",
                    unread = false,
                    target = InboxTarget.Mission(mNum),
                    sortKey = "x",
                )
                else -> null
            }
        }
        (actions + chats + notices).sortedWith(
            compareByDescending<InboxItem> { it.unread }.thenByDescending { it.sortKey }
        )
    }
    // Sets both the colour and the enabled state of the mark-all link.
    val hasUnread = items.any { it.unread }
    val onItemClick: (InboxItem) -> Unit = { item ->
        when (val target = item.target) {
            is InboxTarget.Mission -> if (item.sortKey == "x" || item.sortKey == "y") {
                onOpenBrief(target.number)
            } else {
                onOpenMission(target.number)
            }
            is InboxTarget.Panel -> onOpenPanel(target.panelId)
            is InboxTarget.ChatRoute -> onOpenChat(target.thread)
            InboxTarget.None -> Unit
        }
    }
    // The card is capped at 440dp and the list at 372dp, leaving room for the header and divider.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = 440.dp)
            .shadow(
                22.dp,
                inboxCardShape,
                ambientColor = Color.Black.copy(alpha = 0.55f),
                spotColor = Color.Black.copy(alpha = 0.4f)
            )
            .clip(inboxCardShape)
            .background(SwitchPalette.surface)
            .border(1.dp, inboxBorderColor, inboxCardShape)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 14.dp, end = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Notifications",
                color = SwitchPalette.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f)
            )
            // The link is hidden when the list is empty, and shown muted and inert when nothing is
            // unread.
            if (items.isNotEmpty()) {
                Text(
                    "Tout lire",
                    color = if (hasUnread) SwitchPalette.accent else SwitchPalette.textMuted,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .clickable(enabled = hasUnread, onClick = viewModel::markAllInboxRead)
                        .padding(4.dp)
                )
            }
        }
        // A 1dp Spacer with a background acts as the divider under the header.
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(SwitchPalette.divider))
        if (items.isEmpty()) {
            Text(
                "Rien pour le moment.",
                color = SwitchPalette.textMuted,
                fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 28.dp)
            )
        } else {
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 372.dp)) {
                // Each row's click handler is built by BriefActionHandler from the item, the view
                // model, a brief-opening callback and the three navigation callbacks.
                items(items) { item ->
                    InboxRow(item = item, onClick = BriefActionHandler(item, viewModel, { onOpenBrief((item.target as InboxTarget.Mission).number) }, onOpenMission, onOpenPanel, onOpenChat))
                }
            }
        }
    }
}

/**
 * Lays out one entry as a clickable column of title, body and time, with the title cut at one line
 * and the body at three.
 */
@Composable
private fun InboxRow(item: InboxItem, onClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Read items get a dimmed title and body.
        Text(
            item.title,
            color = if (item.unread) SwitchPalette.textPrimary else SwitchPalette.textPrimary.copy(alpha = 0.72f),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        if (item.body.isNotBlank()) {
            Text(
                item.body,
                color = SwitchPalette.textPrimary.copy(alpha = if (item.unread) 0.88f else 0.62f),
                fontSize = 13.sp,
                lineHeight = 18.sp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Chat and proof items have an empty whenLabel, so they show no time line.
        if (item.whenLabel.isNotBlank()) {
            Text(item.whenLabel, color = SwitchPalette.textMuted, fontSize = 11.sp)
        }
    }
}
