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
    val state: MutableState<Boolean>,
    val api: AvenirApi,
    val post: NewsPost,
    val text: String,
    val attachment: MutableState<NewsComment?>,
    val draft: MutableState<String>,
    val onUpdated: (NewsPost) -> Unit,
    val posts: MutableState<Int>,
    val comments: MutableState<List<NewsComment>>,
    val reactions: MutableState<String>,
    val error: MutableState<String>,
    val status: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag stays set for the whole request and is cleared on both success and failure.
        state.value = true
        @Suppress("UNCHECKED_CAST")
        val message: OkMessage? = withContext(Dispatchers.IO, ReplyCommentCoroutine(attachment, api, post, text, null) as suspend CoroutineScope.() -> OkMessage?)
        if (message != null && message.ok) {
            // Draft and attachment are cleared only after the server reports ok, so a failed post
            // keeps them for a retry.
            draft.value = ""
            attachment.value = null
            loadComments(onUpdated, api, post, posts, comments, reactions, error, status)
        } else error.value = message?.message ?: "Envoi impossible."
        state.value = false
    }
}
