package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope

class ReactToChatCoroutine(
    val api: AvenirApi,
    val messageId: String,
    val emoji: String,
) : suspend (CoroutineScope) -> Result<OkMessage?> {
    /**
     * Failures come back as a failed Result instead of being thrown, so callers must check it.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<OkMessage?> = runCatching {
        // The emoji goes in the reaction argument of the react mutation.
        api.mutateChat("react", messageId, reaction = emoji)
    }
}
