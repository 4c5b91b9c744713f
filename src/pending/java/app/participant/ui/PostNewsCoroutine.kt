package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostNewsCoroutine(
    val state: MutableState<Any?>,
    val api: AvenirApi,
    val post: NewsPost,
    val text: String,
    val attachment: MutableState<Any?>,
    val draft: MutableState<Any?>,
    val onUpdated: (Any?) -> Unit,
    val posts: MutableState<Any?>,
    val comments: MutableState<Any?>,
    val reactions: MutableState<Any?>,
    val error: MutableState<Any?>,
    val status: MutableState<Any?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag stays set for the whole request and is cleared on both success and failure.
        ProfileFlowHelper.setFlag(state, true)
        val message: OkMessage? = withContext(Dispatchers.IO, PostNewsRequestCoroutine(attachment, api, post, text))
        if (message != null && message.ok) {
            // Draft and attachment are cleared only after the server reports ok, so a failed post
            // keeps them for a retry.
            draft.value = ""
            attachment.value = null
            ProfileFlowHelper.replacePost(onUpdated, api, post, posts, comments, reactions, error, status)
        } else error.value = message?.message ?: "Envoi impossible."
        ProfileFlowHelper.setFlag(state, false)
    }
}
