package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * The reaction counts of a post after a reaction, and the viewer's own.
 */
@Serializable
data class NewsReactResponse(
    val ok: Boolean = false,
    val reactions: Map<String, Int> = emptyMap(),
    val myReaction: String? = null,
    val message: String? = null
)
