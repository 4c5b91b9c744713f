/*
 * A function object of type suspend (CoroutineScope) -> Unit, so it can be launched like a suspend
 * lambda. It runs JoinHeadquartersCoroutine on the IO dispatcher and, back on the launching
 * context, clears [sending] whatever the outcome. It then writes a status text, and on an accepted
 * request it empties the phone field and reloads the cabinet.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApiException
import cg.avenir.participant.data.HeadquartersRow
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the request to join [row] with the typed phone number, then reloads the cabinet (ScreenAction's headquarters kind launches it). */
class HeadquartersSubmitCoroutine(
    private val vm: DashboardViewModel,
    private val row: HeadquartersRow,
    private val phone: MutableState<String>,
    private val status: MutableState<String>,
    private val sending: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The join request runs on Dispatchers.IO and yields a Result, so network failures reach
        // onFailure instead of being thrown here.
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.IO, JoinHeadquartersCoroutine(vm, row, phone, null) as suspend CoroutineScope.() -> Result<OkMessage>)
        // [sending] is cleared before the branches, so the form is released on success, refusal
        // and failure alike.
        sending.value = false
        result.onSuccess {
            // The server's own message wins; without one, the text depends on ok.
            status.value = it.message ?: if (it.ok) "Demande envoyée." else "Impossible."
            // Only an accepted request clears the number and reloads the cabinet. A refusal keeps
            // the typed number for another try.
            if (it.ok) {
                phone.value = ""
                vm.loadCabinet()
            }
        }.onFailure { status.value = (it as? AvenirApiException)?.message ?: "Réseau indisponible." }
    }
}
