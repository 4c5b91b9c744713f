/*
 * Holds one news post as an immutable serializable record, carrying its content, optional media
 * links, engagement counters, reactions keyed by string and attached tags.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx decoding accepts payloads that omit keys: format
 * becomes "text", counters zero, collections empty.
 */
@Serializable
data class NewsPost(
    val id: String = "",
    val slug: String = "",
    val title: String = "",
    val body: String = "",
    val format: String = "text",
    val coverUrl: String? = null,
    val mediaUrl: String? = null,
    val mediaAspect: String? = null,
    val publishedAt: String? = null,
    val viewCount: Int = 0,
    val shareCount: Int = 0,
    val commentCount: Int = 0,
    val reactions: Map<String, Int> = emptyMap(),
    val myReaction: String? = null,
    val tags: List<NewsTag> = emptyList(),
)
