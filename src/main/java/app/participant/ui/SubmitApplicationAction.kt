/*
 * Click handler for applying to a mission. If an application id exists and the status is not
 * "approved", it only passes that id to onDone. Otherwise it sets busy, clears the message and
 * launches applyToSurveyTask in scope, handing it the states it updates.
 */
package app.participant.ui

import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.MissionDetailResponse
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitApplicationAction(
    val application: ApplicationBrief?,
    val status: String,
    val onDone: (String) -> Unit,
    val scope: CoroutineScope,
    val busy: MutableState<Boolean>,
    val messageState: MutableState<String>,
    val api: AvenirApi,
    val missionNumber: Int,
    val detailState: MutableState<MissionDetailResponse?>,
) : () -> Unit {
    override operator fun invoke() {
        val id = application?.id
        // A null application always takes the submit path.
        if (id != null && status != "approved") {
            onDone(id)
            return
        }
        busy.value = true
        messageState.value = ""
        scope.launch {
            applyToSurveyTask(api, missionNumber, busy, onDone, scope, detailState, messageState)
        }
        return
    }
}
