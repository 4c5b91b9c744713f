/*
 * Sends a comment or reply on the IO dispatcher, then acts on the reply back on the caller's
 * context. An ok reply clears the draft and reloads the comments. Any other reply leaves the draft
 * and sets commentError. submitting is set true before the call and false after either outcome.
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

class PostNewsCoroutine(
    val submitting: MutableState<Boolean>,
    val api: AvenirApi,
    val post: NewsPost,
    val text: String,
    val replyTo: MutableState<NewsComment?>,
    val commentBody: MutableState<String>,
    val onUpdated: (NewsPost) -> Unit,
    val sortOrder: MutableState<Int>,
    val comments: MutableState<List<NewsComment>>,
    val commentName: MutableState<String>,
    val commentError: MutableState<String>,
    val isLoading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        submitting.value = true
        // withContext expects a block with a CoroutineScope receiver, so the object is cast to
        // that shape. Its OkMessage result picks the branch below.
        @Suppress("UNCHECKED_CAST")
        val message: OkMessage? = withContext(Dispatchers.IO, ReplyCommentCoroutine(replyTo, api, post, text, null) as suspend CoroutineScope.() -> OkMessage?)
        if (message != null && message.ok) {
            // commentBody and replyTo are cleared only after the server reports ok, so a failed post
            // keeps them for a retry.
            commentBody.value = ""
            replyTo.value = null
            // The reload reuses the current sortOrder and the same error and loading states, and
            // it also receives onUpdated.
            loadComments(onUpdated, api, post, sortOrder, comments, commentName, commentError, isLoading)
        } else commentError.value = message?.message ?: "Envoi impossible."
        submitting.value = false
    }
}
