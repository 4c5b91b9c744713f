/*
 * Shares one news post and then updates its share count. NewsShareTask runs on the IO dispatcher,
 * and only a non-null reply with ok set changes postsState, through replacePost keyed by the post
 * id.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.NewsShareResponse
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class NewsShareCoroutine(
  private val postsState: MutableState<List<NewsPost>>,
  private val api: AvenirApi,
  private val newsPost: NewsPost
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // withContext suspends until the task finishes on Dispatchers.IO, then resumes here with its
    // result, so the state update below runs back on the caller's context.
    val shareResponse: NewsShareResponse? = withContext(Dispatchers.IO, NewsShareTask(api, newsPost, null) as suspend CoroutineScope.() -> NewsShareResponse?)
    // A null or not-ok reply leaves the posts list untouched.
    if (shareResponse != null && shareResponse.ok) {
      postsState.replacePost(
        postId = newsPost.id,
        transform = { item: NewsPost ->
          item.copy(shareCount = shareResponse.shareCount)
        }
      )
    }
  }
}
