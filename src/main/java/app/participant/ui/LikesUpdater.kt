package app.participant.ui

import cg.avenir.participant.data.NewsPost

/**
 * Replaces only the view count on a post, leaving every other field as copied.
 */
class LikesUpdater(
    val viewCount: Int,
) : (NewsPost) -> NewsPost {
    override operator fun invoke(newsPost: NewsPost): NewsPost {
        return newsPost.copy(viewCount = viewCount)
    }
}
