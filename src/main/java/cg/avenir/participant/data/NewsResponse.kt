package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * The news feed: posts, tags and the viewer's participant number.
 */
@Serializable
data class NewsResponse(
    val ok: Boolean = false,
    val posts: List<NewsPost> = emptyList(),
    val tags: List<NewsTag> = emptyList(),
    val me: String? = null,
    val message: String? = null
)
