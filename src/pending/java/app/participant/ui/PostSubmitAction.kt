package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsPost

/**
 * Represents post submit action.
 */
class PostSubmitAction(
    val scope: L3.c_2,
    val query: M.e0_2,
    val isLoading: M.e0_2,
    val api: AvenirApi,
    val post: NewsPost,
    val onSubmitted: M.e0_2,
    val onAction: Function1<Any?, Any?>,
    val replyText: M.e0_2,
    val sessionToken: M.e0_2,
    val draftState: M.e0_2,
    val selectedId: M.e0_2,
    val errorState: M.e0_2,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as A.v0_2
        NewsComposables.REACTIONS
        // Text that is empty after trimming launches nothing, and while isLoading is true no
        // second reply coroutine starts. The trimmed text is what gets sent.
        val text = (query.getValue() as String).trim()
        if (text.length != 0) {
            if (!(isLoading.getValue() as Boolean)) {
                val reply = PostReplyCoroutine(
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
                G3.G.x(scope, null, null, reply, 3)
            }
        }
        return Unit
    }
}
