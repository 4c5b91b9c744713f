/*
 * Models a decoded cabinet response as one immutable value whose sections can be read
 * independently.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode as false, null or an empty
 * list instead of failing.
 */
@Serializable
data class CabinetResponse(
    val ok: Boolean = false,
    val links: CabinetLinks? = null,
    val rules: List<CabinetRule> = emptyList(),
    val forms: FormsStatus? = null,
    val headquarters: List<HeadquartersRow> = emptyList(),
    val hqRequests: List<HqRequestRow> = emptyList(),
    val sanctions: SanctionsBundle? = null,
    val weeklyPack: List<WeeklyPackItem> = emptyList(),
    val extra: ProfileExtra? = null,
    val message: String? = null
)
