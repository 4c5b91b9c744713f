package app.participant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsPost

/**
 * Raises the loading flag, then reloads the post's comments through loadComments each time a
 * different post is passed in.
 */
@Composable
private fun LoadNewsPost(
    isLoading: MutableState<Boolean>,
    callback: (NewsPost) -> Unit,
    api: AvenirApi,
    post: NewsPost,
    sortOrder: MutableState<Int>,
    comments: MutableState<List<NewsComment>>,
    commentName: MutableState<String>,
    errorState: MutableState<String>,
) {
    LaunchedEffect(post) {
        // Set before the call so the loading flag is on while the reload is still running.
        isLoading.value = true
        loadComments(
            callback,
            api,
            post,
            sortOrder,
            comments,
            commentName,
            errorState,
            isLoading,
        )
    }

}
