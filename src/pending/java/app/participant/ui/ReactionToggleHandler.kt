package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage

class ReactionToggleHandler(
    val message: ChatMessage,
    val userId: String,
    val scope: L3.c_2,
    val messagesState: M.e0_2,
    val pendingState: M.e0_2,
    val api: AvenirApi,
    val threadId: String,
    val sendingState: M.e0_2,
    val failureState: M.e0_2,
    val loadingState: M.e0_2
) : Function1<String, Unit> {
    override fun invoke(reactionKey: String) {
        val messageId = message.id
        // A blank message id or user id cannot be tied to a reaction, so nothing happens.
        if (messageId.isBlank()) return
        val currentUserId = userId
        if (currentUserId.isBlank()) return

        @Suppress("UNCHECKED_CAST")
        val messages = messagesState.value as List<ChatMessage>
        val updatedMessages = messages.map { existing ->
            if (existing.id != messageId) return@map existing
            val reacted: List<String> = existing.reactions[reactionKey] ?: emptyList()
            // Tapping toggles: a user already listed is removed, otherwise added.
            val nextReaction = if (currentUserId in reacted) {
                reacted - currentUserId
            } else {
                reacted + currentUserId
            }
            val nextReactions = existing.reactions.toMutableMap().apply {
                // A key left with no users is removed so it is not shown as empty.
                if (nextReaction.isEmpty()) {
                    remove(reactionKey)
                } else {
                    put(reactionKey, nextReaction)
                }
            }
            existing.copy(reactions = nextReactions)
        }
        // The local list is updated before the request is sent, so the change shows at once; the
        // pending state is cleared at the same time.
        messagesState.value = updatedMessages
        pendingState.value = null

        G3.G.x(scope, null, null, SubmitGuestSupportRequest(
            api, messageId, reactionKey, threadId,
            sendingState, messagesState, failureState, loadingState, null
        ), 3)
    }
}
