/*
 * Toggles the current user's entry in one reaction on one chat message. The matching message in
 * messagesState is replaced by a copy with the user added to or removed from that reaction's list,
 * and the selection is cleared. SubmitGuestSupportRequest is then launched in scope with the
 * message id, reaction key, thread id and the read-only, messages, error and loading states.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatMessage
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReactionToggleHandler(
    val message: ChatMessage,
    val userId: String,
    val scope: CoroutineScope,
    val messagesState: MutableState<List<ChatMessage>>,
    val selectedId: MutableState<String?>,
    val api: AvenirApi,
    val threadId: String,
    val readonly: MutableState<Boolean>,
    val error: MutableState<String>,
    val loading: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(reactionKey: String) {
        val messageId = message.id
        // A blank message id or user id ends the call without touching any state.
        if (messageId.isBlank()) return
        val currentUserId = userId
        if (currentUserId.isBlank()) return

        val messages = messagesState.value
        val updatedMessages = messages.map { existing ->
            if (existing.id != messageId) return@map existing
            val reacted: List<String> = existing.reactions[reactionKey] ?: emptyList()
            val nextReaction = if (currentUserId in reacted) {
                reacted - currentUserId
            } else {
                reacted + currentUserId
            }
            val nextReactions = existing.reactions.toMutableMap().apply {
                // An emptied list removes the key, e.g. {like=[u1]} toggled by u1 becomes {}, so
                // no empty lists are stored.
                if (nextReaction.isEmpty()) {
                    remove(reactionKey)
                } else {
                    put(reactionKey, nextReaction)
                }
            }
            existing.copy(reactions = nextReactions)
        }
        // The local list is updated before the request is sent, so the change shows at once; the
        // selected message id is cleared at the same time.
        messagesState.value = updatedMessages
        selectedId.value = null

        scope.launch { SubmitGuestSupportRequest(
            api, messageId, reactionKey, threadId,
            readonly, messagesState, error, loading
        ) }
    }
}
