/*
 * Turns one click into an effect chosen by an integer action code. The receiver and the data come
 * in as untyped target and payload values, which each branch casts to the types it expects. Codes
 * 0 to 10 each do one thing, such as dismissing a warning, navigating, toggling a survey choice or
 * counting down. Any other code matches no branch, and every path returns Unit.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import cg.avenir.participant.data.ChatThreadPreview
import cg.avenir.participant.data.PrizeRequest
import cg.avenir.participant.data.SanctionRow
import cg.avenir.participant.data.SessionStore
import cg.avenir.participant.data.SurveyOption
import cg.avenir.participant.data.WeeklyPackItem
import kotlinx.coroutines.launch
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

/** Click handlers selected by [action]; actions 11 and up build serializer parts and return them. */
private class ClickActionLambda(
    private val action: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                // A blank sanction id ends the click without calling dismissWarning.
                val id = (target as SanctionRow).id.takeIf { it.isNotBlank() } ?: return Unit
                val viewModel = payload as DashboardViewModel
                viewModel.dismissWarning(target as SanctionRow)
            }
            1 -> (target as NavController).navigate("mission/${payload as Int}")
            2 -> {
                val route = (target as Tab).route
                navigateToTab(payload as NavController, route)
            }
            // The session is cleared before the flag is set to false, so the flag changes only
            // after the store has been emptied.
            3 -> {
                (target as SessionStore).clear()
                (payload as MutableState<Boolean>).value = false
            }
            4 -> {
                val option = payload as SurveyOption
                val selections = target as SnapshotStateMap<String, Boolean>
                // Toggles the option. An absent entry reads as null, which is not true, so the
                // first click stores true and later clicks flip it.
                selections[option.id] = selections[option.id] != true
            }
            5 -> {
                val id = (payload as ChatThreadPreview).id
                (target as (String) -> Unit)(id)
            }
            6 -> {
                val id = (payload as ReactionSpec).key
                (target as (String) -> Unit)(id)
            }
            7 -> {
                val state = payload as MutableState<Int>
                // Counts clicks down before acting. Starting from 2, the first two clicks leave 1
                // and then 0, and the third runs the callback; after that the count stays at 0.
                if (state.value == 0) {
                    (target as () -> Unit)()
                } else {
                    state.value = state.value - 1
                }
            }
            8 -> {
                (target as androidx.compose.ui.focus.FocusManager).clearFocus()
                (payload as MutableState<Boolean>).value = true
            }
            9 -> {
                // A null request, or one with a null id, leaves the click with no effect.
                val request = target as PrizeRequest?
                if (request != null) {
                    val id = request.id
                    if (id != null) {
                        (payload as (String) -> Unit)(id)
                    }
                }
            }
            10 -> {
                val route = (payload as WeeklyPackItem).route
                (target as (String) -> Unit)(route)
            }
        }
        return Unit
    }
}
