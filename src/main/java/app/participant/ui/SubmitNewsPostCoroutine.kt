/*
 * Submits a comment on a news post as a suspend block. It raises submitting, creates the comment
 * on the IO dispatcher using the current replyTo, and on success clears the draft and reply target
 * and reloads the comments. Otherwise it writes an error into commentError.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Envoie le texte saisi pour un post, puis recharge en cas de succès.
class SubmitNewsPostCoroutine(
    val submitting: MutableState<Boolean>,
    val api: AvenirApi,
    val post: NewsPost,
    val text: String,
    val replyTo: MutableState<NewsComment?>,
    val commentBody: MutableState<String>,
    val onDone: (NewsPost) -> Unit,
    val sortOrder: MutableState<Int>,
    val comments: MutableState<List<NewsComment>>,
    val commentName: MutableState<String>,
    val commentError: MutableState<String>,
    val isLoading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The submitting flag is cleared on both the success path and the failure path.
        submitting.value = true
        @Suppress("UNCHECKED_CAST")
        val message = withContext(Dispatchers.IO, CreateCommentCoroutine(replyTo, api, post, text, null) as suspend CoroutineScope.() -> OkMessage?)
        // A null result counts as failure. The fallback text is used when the result or its
        // message is null.
        if (message?.ok == true) {
            commentBody.value = ""
            replyTo.value = null
            // The reload gets the post, sort order and every list state, so the comments are
            // refilled after the draft is cleared.
            loadComments(onDone, api, post, sortOrder, comments, commentName, commentError, isLoading)
        } else {
            commentError.value = message?.message ?: "Envoi impossible."
        }
        submitting.value = false
    }
}
