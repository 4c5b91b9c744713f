package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** Tolerant to missing fields. */
@Serializable
data class NowResponse(
    val ok: Boolean = false,
    val title: String? = null,
    val kicker: String? = null,
    val cta: String? = null,
    val href: String? = null,
    val state: String? = null,
    val eta: String? = null,
    val meta: String? = null,
    val message: String? = null
)
