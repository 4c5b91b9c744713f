/*
 * Handles a tap on an inbox entry in two steps: only when the entry is unread, it clears the read
 * state chosen by the id prefix, then it routes on the entry's target to one of four
 * caller-supplied callbacks. Read-state changes are written straight into the view model's
 * threadsState, unreadMessages and noticesState. Because of that, the screen updates without
 * waiting for the server call that is launched for notices.
 */
package app.participant.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Opens an inbox entry: marks it read if needed, then routes to its target.
class BriefActionHandler(public val entry: InboxItem, public val viewModel: DashboardViewModel, public val onRejectedBrief: (String) -> Unit, public val onMissionSelected: (Int) -> Unit, public val onPanelOpened: (String) -> Unit, public val onChatOpened: (String) -> Unit) : () -> Unit { override fun invoke() {
                if (entry.unread) {
                    if (entry.id.startsWith("chat-")) {
                        // Marque un fil de messagerie comme lu localement et dans le compteur global.
                        val threadId = entry.id.removePrefix("chat-")
                        val thread = viewModel.threads.firstOrNull { it.id == threadId }
                        // A thread id with no matching thread counts as 0 unread, so the global
                        // counter is left unchanged.
                        val unread = thread?.unread ?: 0
                        viewModel.threadsState.value = viewModel.threads.map {
                            if (it.id == threadId) it.copy(unread = 0) else it
                        }
                        // Clamped at zero: for example, a counter of 2 minus a thread's 5 unread
                        // gives -3, which is stored as 0.
                        viewModel.unreadMessages.intValue = (viewModel.unreadMessages.intValue - unread).let { if (it < 0) 0 else it }
                    } else if (entry.id.startsWith("fix-") || entry.id.startsWith("exam-")) {
                        // Entries with the "fix-" and "exam-" prefixes get no read-state change
                        // here and go straight to routing.
                        Unit
                    } else {
                        viewModel.noticesState.value = viewModel.notices.map {
                            // An existing readAt is kept, and the "local" marker is set only when
                            // it was null.
                            if (it.id == entry.id) it.copy(readAt = it.readAt ?: "local") else it
                        }
                        // Only non-blank ids without the "app-" prefix are reported to the server,
                        // so "app-" notices are marked read locally only.
                        if (entry.id.isNotBlank() && !entry.id.startsWith("app-")) {
                            // Launched in the view model's scope and not awaited, so routing below
                            // proceeds at once.
                            viewModel.viewModelScope.launch { viewModel.markNoticeRead(entry.id) }
                        }
                    }
                }
                when (val target = entry.target) {
                    is InboxTarget.Mission -> {
                        // The first application whose missionNumber equals the target number is
                        // used, if any.
                        val application = viewModel.applications.firstOrNull { it.missionNumber == target.number }
                        val applicationId = application?.id?.takeIf { it.isNotBlank() }
                        // A rejected proof with a non-blank application id opens the rejected
                        // brief; a missing application, a blank id or any other status falls back
                        // to onMissionSelected.
                        if (application?.proofStatus == "rejected" && applicationId != null) {
                            onRejectedBrief(applicationId)
                        } else {
                            onMissionSelected(target.number)
                        }
                    }
                    is InboxTarget.Panel -> onPanelOpened(target.panelId)
                    is InboxTarget.ChatRoute -> onChatOpened(target.thread)
                    // A target of None triggers no navigation; only the read update above applies.
                    InboxTarget.None -> Unit
                }} }
