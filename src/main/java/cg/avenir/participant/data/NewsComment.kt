package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Un commentaire sur un post. Peut avoir des réponses via [replies].
 */
@Serializable
data class NewsComment(
    val id: String = "",
    val postId: String = "",
    val parentId: String? = null,
    val participantNumber: String = "",
    val authorName: String = "",
    val body: String = "",
    val likeCount: Int = 0,
    val createdAt: String = "",
    val likedByMe: Boolean = false,
    /** Réponses à ce commentaire. */
    val replies: List<NewsComment> = emptyList(),
)
