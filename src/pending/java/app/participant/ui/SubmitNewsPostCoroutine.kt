package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsPost
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Envoie le texte saisi pour un post, puis recharge en cas de succès.
private suspend fun SubmitNewsPostCoroutine(
    loadingState: MutableState<Boolean>,
    api: AvenirApi,
    post: NewsPost,
    title: String,
    resultState: MutableState<Any?>,
    titleState: MutableState<String>,
    onDone: (Any?) -> Unit,
    formState: MutableState<Any?>,
    attachmentState: MutableState<Any?>,
    linkState: MutableState<Any?>,
    messageState: MutableState<String>,
    errorState: MutableState<String>
) {
    // The loading flag is cleared on both the success path and the failure path.
    loadingState.value = true
    val message = withContext(Dispatchers.IO) { NewsShareTask(resultState, api, post, title) }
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
