/*
 * Handles a keyboard action on the comment field of one news post by launching a
 * SubmitNewsPostCoroutine in the given scope. The action itself only trims the text and checks the
 * submitting flag. Every state holder it was built with, from replyTo to isLoading, goes to the
 * coroutine unchanged, along with the trimmed text.
 */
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
    val commentBody: MutableState<String>,
    val submitting: MutableState<Boolean>,
    val api: AvenirApi,
    val post: NewsPost,
    val replyTo: MutableState<NewsComment?>,
    val onCommentPosted: Function1<NewsPost, Unit>,
    val sortOrder: MutableState<Int>,
    val comments: MutableState<List<NewsComment>>,
    val commentName: MutableState<String>,
    val commentError: MutableState<String>,
    val isLoading: MutableState<Boolean>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a KeyboardActionScope; any other value makes this cast throw
        // ClassCastException before any state is read.
        p1 as KeyboardActionScope
        NewsComposables.REACTIONS
        // Text that is empty after trimming launches nothing, and while submitting is true no
        // second reply coroutine starts. The trimmed text is what gets sent.
        val text = commentBody.value.trim()
        if (text.length != 0) {
            if (!submitting.value) {
                val reply = SubmitNewsPostCoroutine(
                    submitting,
                    api,
                    post,
                    text,
                    replyTo,
                    commentBody,
                    onCommentPosted,
                    sortOrder,
                    comments,
                    commentName,
                    commentError,
                    isLoading,
                    null,
                )
                // launch returns without waiting, so the keyboard action finishes before the
                // comment is sent.
                scope.launch(block = reply)
            }
        }
        return Unit
    }
}
