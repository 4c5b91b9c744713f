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
    allowReply: Boolean,
    api: AvenirApi,
    conversationId: String,
    scope: CoroutineScope,
    userId: String,
    selectedId: MutableState<String?>,
    replyState: MutableState<ChatMessage?>,
    editState: MutableState<ChatMessage?>,
    deleteState: MutableState<ChatMessage?>,
    pendingState: MutableState<Boolean>,
    index: Int,
) {
    val message = messages[index]
    // The previous message comes from previousMessages at index - 1, so index 0 gets null and
    // always counts as a new day.
    val previous = previousMessages.getOrNull(index - 1)
    val createdAt = message.createdAt
    var dayLabel = ""
    // dayLabel stays empty when the timestamp is invalid or cannot be parsed, and the day header
    // is then skipped.
    if (isValidTimestamp(createdAt)) {
        AppUtils.parseInstant(createdAt)?.atZone(AppUtils.zone)?.toLocalDate()?.let { date ->
            val today = LocalDate.now(AppUtils.zone)
            dayLabel =
                when {
                    // Dates are compared in AppUtils.zone. A message from yesterday in that zone
                    // shows "Hier", and anything older shows the full French date.
                    date == today -> "Aujourd\u2019hui"
                    date == today.minusDays(1) -> "Hier"
                    else -> date.format(DateTimeFormatter.ofPattern("d MMMM yyyy", AppUtils.frenchLocale))
                }
        }
    }
    if (!isPlaceholderMessage(message)) {
        // L'en-tête du jour n'apparaît qu'au changement de date entre deux messages.
        if (dayLabel.isNotBlank() && message.createdAt.trim().take(10) != previous?.createdAt?.trim()?.take(10)) DayHeader(dayLabel)
    }
    // A placeholder shows its body as a section header and never gets a day header.
    if (isPlaceholderMessage(message)) SectionHeader(message.body)
    else {
        // Replying is offered only on other people's messages, and only when replies are allowed
        // at all.
        val canReply = allowReply && !message.mine
        MessageBubble(
            message = message,
            canReply = canReply,
            allowReply = allowReply,
            api = api,
            conversationId = conversationId,
            selectedId = selectedId.value == message.id,
            onHideReactions = remember(api) { ReactionBar(api) },
            onHideThread = remember(message) { ThreadList(3, message, selectedId) },
            onSelect = remember(conversationId, scope, api, userId, message) {
                // The handler is rebuilt only when the listed keys change. The state holders
                // passed alongside are kept from the first time it was created.
                MessageActionHandler(
                    message,
                    conversationId,
                    scope,
                    replyState,
                    selectedId,
                    api,
                    userId,
                    editState,
                    deleteState,
                    pendingState,
                )
            },
            onToggleReaction = if (message.mine) {
                // Only the user's own messages get this handler; all others receive null.
                remember(scope, api, userId, message) {
                    AttachmentItem(
                        message,
                        scope,
                        selectedId,
                        api,
                        userId,
                        editState,
                        replyState,
                        deleteState,
                        pendingState,
                    )
                }
            } else {
                null
            },
        )
    }
}
