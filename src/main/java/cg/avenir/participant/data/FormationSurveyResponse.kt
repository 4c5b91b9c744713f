/*
 * Holds a survey reply: its questions, completion flags, scoring counts and an optional message.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding accept replies missing any field.
 */
@Serializable
data class FormationSurveyResponse(
    val ok: Boolean = false,
    val completed: Boolean = false,
    val pointsAwarded: Int = 0,
    val questions: List<SurveyQuestion> = emptyList(),
    val correctCount: Int = 0,
    val totalPoints: Int = 0,
    val alreadyCompleted: Boolean = false,
    val message: String? = null,
)
