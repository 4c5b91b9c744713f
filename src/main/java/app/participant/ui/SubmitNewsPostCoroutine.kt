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
    val loadingState: MutableState<Boolean>,
    val api: AvenirApi,
    val post: NewsPost,
    val title: String,
    val resultState: MutableState<NewsComment?>,
    val titleState: MutableState<String>,
    val onDone: (NewsPost) -> Unit,
    val formState: MutableState<Int>,
    val attachmentState: MutableState<List<NewsComment>>,
    val linkState: MutableState<String>,
    val messageState: MutableState<String>,
    val errorState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loading flag is cleared on both the success path and the failure path.
        loadingState.value = true
        @Suppress("UNCHECKED_CAST")
        val message = withContext(Dispatchers.IO, CreateCommentCoroutine(resultState, api, post, title, null) as suspend CoroutineScope.() -> OkMessage?)
        // A null result is treated the same as ok false.
        if (message?.ok == true) {
            // The inputs are cleared only on success; on failure the typed text stays and the message
            // shows why.
            titleState.value = ""
            resultState.value = null
            loadComments(onDone, api, post, formState, attachmentState, linkState, messageState, errorState)
        } else {
            // The fallback text is used when there is no result or the result carries no message.
            messageState.value = message?.message ?: "Envoi impossible."
        }
        loadingState.value = false
    }
}
