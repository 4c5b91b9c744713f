package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** État du sondage : déjà complété ou questions à remplir. */
@Serializable
data class ChoisisSurveyResponse(
    val ok: Boolean = false,
    val completed: Boolean = false,
    val intro: String? = null,
    val questions: List<SurveyQuestion> = emptyList(),
    val trajectoryPrimary: String? = null,
    val alreadyCompleted: Boolean = false,
    val message: String? = null,
)
