package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * The "Activiste" skills survey and its state.
 */
@Serializable
data class ActivisteSurveyResponse(
    val ok: Boolean = false,
    val completed: Boolean = false,
    val alreadyCompleted: Boolean = false,
    val intro: String? = null,
    val tenure: List<SurveyOption> = emptyList(),
    val skillGroups: List<SkillGroup> = emptyList(),
    val willingness: List<SurveyOption> = emptyList(),
    val pointsAwarded: Int = 0,
    val message: String? = null
)
