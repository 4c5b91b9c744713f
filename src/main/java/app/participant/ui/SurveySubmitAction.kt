/*
 * Validates and submits one of two surveys or a password change from a single click action, chosen
 * by kind. Two constructors fill the same loosely typed fields, and invoke casts them back
 * according to kind before checking input. Survey kinds send every answer as a JSON object string,
 * and the password kind hands off to UpdatePasswordJob. Each branch stops early with a French
 * message when input is bad.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChoisisSurveyResponse
import cg.avenir.participant.data.FormationSurveyResponse
import cg.avenir.participant.data.SurveyQuestion
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SurveySubmitAction : () -> Unit {
    private val kind: Int
    private val scope: CoroutineScope
    private val busy: MutableState<*>
    private val result: MutableState<*>
    private val answers: Any
    private val status: MutableState<*>
    private val api: Any
    private val callback: Any

    /**
     * Password constructor: kind is always 2 and the fields are reused, so busy holds the current
     * password, result the message, status the new password, answers the confirmation, api the
     * busy flag and callback the view model; the else branch of invoke reads them in that layout.
     */
    constructor(scope: CoroutineScope, currentPassword: MutableState<String>, message: MutableState<String>, newPassword: MutableState<String>, confirmPassword: MutableState<String>, busy: MutableState<Boolean>, viewModel: DashboardViewModel) {
        this.kind = 2
        this.scope = scope
        this.busy = currentPassword
        this.result = message
        this.answers = confirmPassword
        this.status = newPassword
        this.api = busy
        this.callback = viewModel
    }

    /**
     * Survey constructor: kind 0 submits through submitSurveyAction with result holding a
     * FormationSurveyResponse, and kind 1 through submitSurvey with a ChoisisSurveyResponse; any
     * other kind runs the password branch.
     */
    constructor(scope: CoroutineScope, busy: MutableState<Boolean>, result: MutableState<*>, answers: SnapshotStateMap<String, String>, status: MutableState<String>, api: AvenirApi, callback: () -> Unit, kind: Int) {
        this.kind = kind
        this.scope = scope
        this.busy = busy
        this.result = result
        this.answers = answers
        this.status = status
        this.api = api
        this.callback = callback
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val busyState = busy as MutableState<Boolean>
                // The busy flag blocks a second submission while one is running, so a click then
                // does nothing.
                if (!busyState.value) {
                    val formationSurveyResponse = (result as MutableState<FormationSurveyResponse?>).value
                    // A question counts as missing when its id has no answer or only whitespace; a
                    // null response yields no questions, so nothing is missing. For example, five
                    // questions with two blank answers give "(2 restante(s))".
                    val missing: List<SurveyQuestion> = (formationSurveyResponse?.questions ?: emptyList()).filter { question ->
                        val answer = (answers as Map<String, String>)[question.id]
                        answer == null || answer.isBlank()
                    }
                    val statusState = status as MutableState<String>
                    if (missing.isNotEmpty()) {
                        statusState.value = "Réponds à toutes les questions (" + missing.size + " restante(s))."
                        return
                    }
                    // Busy is raised and the status cleared before launching, so the guard at the
                    // top holds while the coroutine runs.
                    busyState.value = true
                    statusState.value = ""
                    // Every entry in the answers map is sent, including keys that match no current
                    // question.
                    val payloadObject = buildJsonObject {
                        (answers as Map<String, String>).forEach { (key, value) ->
                            put(key, value)
                        }
                    }
                    scope.launch { submitSurveyAction(api as AvenirApi, payloadObject.toString(), busyState, statusState as MutableState<String?>, callback as () -> Unit) }
                }
            }
            1 -> {
                val busyState = busy as MutableState<Boolean>
                if (!busyState.value) {
                    val choisisSurveyResponse = (result as MutableState<ChoisisSurveyResponse?>).value
                    val missing: List<SurveyQuestion> = (choisisSurveyResponse?.questions ?: emptyList()).filter { question ->
                        val answer = (answers as Map<String, String>)[question.id]
                        answer == null || answer.isBlank()
                    }
                    val statusState = status as MutableState<String>
                    if (missing.isNotEmpty()) {
                        statusState.value = "Réponds à toutes les questions (" + missing.size + " restante(s))."
                        return
                    }
                    busyState.value = true
                    statusState.value = ""
                    val payloadObject = buildJsonObject {
                        (answers as Map<String, String>).forEach { (key, value) ->
                            put(key, value)
                        }
                    }
                    scope.launch { submitSurvey(api as AvenirApi, payloadObject.toString(), busyState, statusState, callback as () -> Unit) }
                }
            }
            else -> {
                val currentPassword = busy as MutableState<String>
                val messageState = result as MutableState<String>
                // Checks run in order and only the first failure is reported: blank current
                // password, then a new password under 8 characters, then a mismatch; a new
                // password of exactly 8 characters passes the length check.
                if (currentPassword.value.isBlank()) {
                    messageState.value = "Saisis le mot de passe actuel."
                } else {
                    val newPassword = status as MutableState<String>
                    if (newPassword.value.length < 8) {
                        messageState.value = "Le nouveau mot de passe doit contenir 8 caractères."
                    } else {
                        val confirmPassword = answers as MutableState<String>
                        if (newPassword.value != confirmPassword.value) {
                            messageState.value = "Les mots de passe ne correspondent pas."
                            return
                        }
                        // The busy flag is set and the message cleared here; UpdatePasswordJob
                        // clears busy again on success or failure.
                        val busyFlag = api as MutableState<Boolean>
                        busyFlag.value = true
                        messageState.value = ""
                        val job = UpdatePasswordJob(callback as DashboardViewModel, currentPassword, newPassword, busyFlag, messageState, confirmPassword)
                        scope.launch { job.invoke() }
                    }
                }
            }
        }
    }
}
