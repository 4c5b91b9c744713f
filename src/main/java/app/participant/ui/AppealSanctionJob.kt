/*
 * Sends the appeal text for the held sanction id and returns a Result. A null id makes !! throw,
 * which the Result reports as a failure.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi

suspend fun appealSanctionJob(api: AvenirApi,sanctionId: MutableState<String?>, appealText: MutableState<String>) = runCatching {
    api.appealSanction(sanctionId.value!!, appealText.value)
}
