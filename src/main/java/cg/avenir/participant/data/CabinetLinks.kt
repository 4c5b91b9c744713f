package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Полезные ссылки, приходящие с кабинетом (менять нельзя).
 */
@Serializable
data class CabinetLinks(
    val support: String? = null,
    val group: String? = null
)
