/*
 * Deletes one news comment and refreshes the list. refreshState is set to true, then
 * NewsCommentDeleteJob runs on the IO dispatcher. An ok reply reloads the comments through
 * loadComments into the same sort, list, name, error and loading holders. Any other reply sets
 * errorMessage instead. refreshState returns to false after either of those outcomes.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SuppressCommentAction(
    private val refreshState: MutableState<Boolean>,
    private val api: AvenirApi,
    private val comment: NewsComment,
    private val onDone: (NewsPost) -> Unit,
    private val post: NewsPost,
    private val sortOrder: MutableState<Int>,
    private val comments: MutableState<List<NewsComment>>,
    private val commentName: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshState.value = true
        @Suppress("UNCHECKED_CAST")
        val message: OkMessage? = withContext(Dispatchers.IO, NewsCommentDeleteJob(api, comment, null) as suspend CoroutineScope.() -> OkMessage?)
        if (message != null && message.ok) {
            loadComments(onDone, api, post, sortOrder, comments, commentName, errorMessage, loadingState)
        } else {
            // A null reply and a non-ok reply without a message both show the French fallback
            // text.
            errorMessage.value = message?.message ?: "Suppression impossible."
        }
        refreshState.value = false
    }
}
