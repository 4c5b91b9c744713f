/*
 * Validates the skills survey answers held in shared Compose state and sends them as one JSON
 * string. The send goes through SubmitSurveyCoroutine, launched in the supplied scope.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.JsonPrimitive
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Click handler for the skills form. On a non-submit step it only clears the error and bumps
 * the step; on the submit step it validates, then posts once.
 */
internal class SkillsFormSubmitter(
    private val isSubmitStep: Boolean,
    private val skills: Map<String, Boolean>,
    private val scope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val tenure: MutableState<String>,
    private val skillsOther: MutableState<String>,
    private val teachingExperience: MutableState<String>,
    private val willingToTeach: MutableState<String>,
    private val lessonTopic: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val teachingExperienceDetail: MutableState<String>,
    private val api: AvenirApi,
    private val onDone: () -> Unit,
    private val step: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        if (!isSubmitStep) {
            errorMessage.value = ""
            step.intValue += 1
            return
        }

        // A click that arrives while a submission is in progress is ignored.
        if (isSubmitting.value) {
            return
        }

        // The checks run in order, and the first one that fails sets errorMessage and returns
        // without submitting, so only one error shows at a time.
        if (tenure.value.isBlank()) {
            errorMessage.value = "Réponds à chaque étape."
            return
        }

        // Only entries mapped to true count. Free text in skillsOther can stand in for zero
        // checked skills.
        val selectedSkills = skills.count { (_, v) -> v }
        if (selectedSkills == 0 && skillsOther.value.isBlank()) {
            errorMessage.value = "Réponds à chaque étape."
            return
        }

        val hasAllTeaching = teachingExperience.value.isNotBlank() &&
            willingToTeach.value.isNotBlank() &&
            lessonTopic.value.isNotBlank()
        if (!hasAllTeaching) {
            errorMessage.value = "Réponds à chaque étape."
            return
        }

        // The detail is required only when teachingExperience is exactly "yes".
        if (teachingExperience.value == "yes" && teachingExperienceDetail.value.isBlank()) {
            errorMessage.value = "Décris brièvement le thème et le public."
            return
        }

        // This flag is raised before the coroutine is launched, so a second click during the
        // request returns at the check above.
        isSubmitting.value = true
        errorMessage.value = ""

        // Only checked keys go into the skills array. For example, {"a" to true, "b" to false}
        // gives "skills":["a"]. skillsOther, the detail and lessonTopic are trimmed, while the
        // other answers are sent as stored.
        val payload = buildJsonObject {
            put("tenure", tenure.value)
            putJsonArray("skills") {
                skills.filter { it.value }.keys.forEach { key -> add(JsonPrimitive(key)) }
            }
            put("skillsOther", skillsOther.value.trim())
            put("teachingExperience", teachingExperience.value)
            put("teachingExperienceDetail", teachingExperienceDetail.value.trim())
            put("willingToTeach", willingToTeach.value)
            put("lessonTopic", lessonTopic.value.trim())
        }.toString()

        scope.launch {
            SubmitSurveyCoroutine(api, payload, isSubmitting, errorMessage, onDone)
        }
    }
}
