/*
 * Delegates the reload to loadSheetComments, which fills the sheet state. Only then is onDone
 * called, with a copy of the post.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsPost

/**
 * Reloads the comments of the sheet after a comment was sent or deleted, then hands onDone the post
 * with its comment count as now loaded (the comments and their replies, counted as the sheet counts them).
 */
suspend fun loadComments(
    onDone: (NewsPost) -> Unit,
    api: AvenirApi,
    post: NewsPost,
    sortOrder: MutableState<Int>,
    comments: MutableState<List<NewsComment>>,
    commentName: MutableState<String>,
    commentError: MutableState<String>,
    isLoading: MutableState<Boolean>,
) {
    loadSheetComments(api, post, sortOrder, comments, commentName, commentError, isLoading)
    // Each top-level comment counts once plus its replies: two comments with 3 and 0 replies give
    // 5, and an empty list gives 0.
    onDone(post.copy(commentCount = comments.value.sumOf { 1 + it.replies.size }))
}
