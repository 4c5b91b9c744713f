/*
 * Serializable survey question with prompt and options; absent fields decode as empty.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class SurveyQuestion(
    val id: String = "",
    val prompt: String = "",
    val options: List<SurveyOption> = emptyList()
)
