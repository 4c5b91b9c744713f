package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * The view count of a post once the view is recorded.
 */
@Serializable
data class NewsViewResponse(
    val ok: Boolean = false,
    val viewCount: Int = 0,
    val message: String? = null
)
