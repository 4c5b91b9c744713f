package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** Une catégorie de compétences, avec son titre et ses options. */
@Serializable
data class SkillGroup(
    val title: String = "",
    val skills: List<SurveyOption> = emptyList(),
)
