package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Represents post submit action.
 */
class PostSubmitAction(
    val scope: CoroutineScope,
    val query: MutableState<String>,
    val isLoading: MutableState<Boolean>,
    val api: AvenirApi,
    val post: NewsPost,
    val onSubmitted: MutableState<NewsComment?>,
    val onAction: Function1<NewsPost, Unit>,
    val replyText: MutableState<Int>,
    val sessionToken: MutableState<List<NewsComment>>,
    val draftState: MutableState<String>,
    val selectedId: MutableState<String>,
    val errorState: MutableState<Boolean>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as KeyboardActionScope
        NewsComposables.REACTIONS
        // Text that is empty after trimming launches nothing, and while isLoading is true no
        // second reply coroutine starts. The trimmed text is what gets sent.
        val text = query.value.trim()
        if (text.length != 0) {
            if (!isLoading.value) {
                val reply = SubmitNewsPostCoroutine(
                    isLoading,
                    api,
                    post,
                    text,
                    onSubmitted,
                    query,
                    onAction,
                    replyText,
                    sessionToken,
                    draftState,
                    selectedId,
                    errorState,
                    null,
                )
                scope.launch(block = reply)
            }
        }
        return Unit
    }
}
