package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** Une option sélectionnable : identifiant et libellé affiché. */
@Serializable
data class SurveyOption(
    val id: String = "",
    val label: String = "",
)
