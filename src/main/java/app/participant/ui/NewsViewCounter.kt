/*
 * Records one view per post id on the IO dispatcher and passes a positive count from a successful
 * response to the callback.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.NewsViewResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Records a view of the post once per id and reports the server's view count.
internal class NewsViewCounter(
    private val post: NewsPost,
    private val seenIds: MutableSet<String>,
    private val callback: (Int) -> Unit,
    private val avenirApi: AvenirApi
) {
    suspend operator fun invoke() {
        // The id is marked seen before the request, so a repeat call sends nothing even if the
        // first request failed.
        if (post.id.isBlank() || !seenIds.add(post.id))
            return
        val response: NewsViewResponse? = withContext(Dispatchers.IO) {
            avenirApi.recordNewsView(post.id)
        }
        // A null, failed or zero-count response returns without calling back.
        val viewCount = response
            ?.takeIf { it.ok && it.viewCount > 0 }
            ?.viewCount
            ?: return
        callback(viewCount)
    }
}
