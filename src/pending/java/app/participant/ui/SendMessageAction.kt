package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Bundles everything send needs so it can be handed out as a no-argument callback. Each call reads
 * the state holders as they are at that moment, not as they were at construction.
 */
internal class SendMessageAction(
    private val scope: CoroutineScope,
    private val messageState: MutableState<String>,
    private val sendingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val api: AvenirApi,
    private val conversationId: String,
    private val inputState: MutableState<String>,
) : () -> Unit {
    /** Envoie le message saisi dans la conversation. */
    override fun invoke() {
        send(
            scope,
            messageState,
            sendingState,
            errorState,
            loadingState,
            api,
            conversationId,
            inputState,
        )
    }
}
