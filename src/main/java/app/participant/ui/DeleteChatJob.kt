/*
 * Asks the API to delete one chat message; any thrown failure yields null.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.deleteChatJob(api: AvenirApi, messageId: String) =
    runCatching {
        api.mutateChat("delete", messageId)
    }.getOrNull()
