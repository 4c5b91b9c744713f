/*
 * Renders one chat row at position index: a day divider when the date changes, then either a
 * system notice for a placeholder or a message bubble. The day label comes from createdAt, read in
 * AppUtils.zone. The reaction and delete handlers are remembered per message and share the
 * thread-wide MutableStates that the caller passes in. selectedId holds at most one message id,
 * and only that message shows its reaction bar.
 */
package app.participant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
internal fun ChatMessageItem(
    messages: List<ChatMessage>,
    previousMessages: List<ChatMessage>,
    isChannel: Boolean,
    api: AvenirApi,
    participantNumber: String,
    scope: CoroutineScope,
    threadId: String,
    selectedId: MutableState<String?>,
    threadMessages: MutableState<List<ChatMessage>>,
    readonly: MutableState<Boolean>,
    error: MutableState<String>,
    loading: MutableState<Boolean>,
    index: Int,
    onOpen: (String) -> Unit,
) {
    val message = messages[index]
    // The neighbour comes from previousMessages at index - 1. At index 0, getOrNull returns null,
    // so the first row gets a header whenever its label is not blank.
    val previous = previousMessages.getOrNull(index - 1)
    val createdAt = message.createdAt
    var dayLabel = ""
    // A timestamp is parsed only if it passes isValidTimestamp. If it fails, or parsing yields
    // null, dayLabel stays empty and no divider is drawn.
    if (createdAt.isValidTimestamp()) {
        AppUtils.parseInstant(createdAt)?.atZone(AppUtils.zone)?.toLocalDate()?.let { date ->
            val today = LocalDate.now(AppUtils.zone)
            // The date is compared with today in the same zone. A date two or more days back falls
            // to the "d MMMM yyyy" pattern with the French locale.
            dayLabel =
                when {
                    date == today -> "Aujourd\u2019hui"
                    date == today.minusDays(1) -> "Hier"
                    else -> date.format(DateTimeFormatter.ofPattern("d MMMM yyyy", AppUtils.frenchLocale))
                }
        }
    }
    // A date change is judged by the first ten characters of each message's trimmed createdAt
    // text, not by the zoned date computed above.
    if (!message.isPlaceholderMessage()) {
        // L'en-tête du jour n'apparaît qu'au changement de date entre deux messages.
        if (dayLabel.isNotBlank() && message.createdAt.trim().take(10) != previous?.createdAt?.trim()?.take(10)) DayDivider(dayLabel)
    }
    // A placeholder shows its body as a system notice and never gets a day header.
    if (message.isPlaceholderMessage()) SystemNotice(message.body)
    else {
        // The sender is named only on other people's messages in the channel.
        val showSender = isChannel && !message.mine
        MessageBubble(
            message = message,
            showSender = showSender,
            isChannel = isChannel,
            api = api,
            userId = participantNumber,
            showReactions = selectedId.value == message.id,
            onOpen = onOpen,
            // A long press opens the reaction bar of this message, a second one closes it.
            onLongClick = remember(message) { { selectedId.value = if (selectedId.value == message.id) null else message.id } },
            onReact = remember(participantNumber, scope, api, threadId, message) {
                // Recreated only when a remember key changes; the state holders it receives are
                // not keys.
                ReactionToggleHandler(
                    message,
                    participantNumber,
                    scope,
                    threadMessages,
                    selectedId,
                    api,
                    threadId,
                    readonly,
                    error,
                    loading,
                )
            },
            onDelete = if (message.mine) {
                // Only the sender's own messages get a delete action, and for every other message
                // onDelete is null.
                remember(scope, api, threadId, message) {
                    ChatDeleteAction(
                        message,
                        scope,
                        selectedId,
                        api,
                        threadId,
                        readonly,
                        threadMessages,
                        error,
                        loading,
                    )
                }
            } else {
                null
            },
        )
    }
}
