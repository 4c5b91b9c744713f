package app.participant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsPost

/**
 * Marks the post as read, then replaces it through the API each time a different post is passed
 * in.
 */
@Composable
private fun LoadNewsPost(
    readState: MutableState<Boolean>,
    callback: (NewsPost) -> Unit,
    api: AvenirApi,
    post: NewsPost,
    loadingState: MutableState<Int>,
    savedState: MutableState<List<NewsComment>>,
    selectedState: MutableState<String>,
    errorState: MutableState<String>,
) {
    LaunchedEffect(post) {
        // Set before the call so the read flag is on while the replacement is still running.
        readState.value = true
        loadComments(
            callback,
            api,
            post,
            loadingState,
            savedState,
            selectedState,
            errorState,
            readState,
        )
    }

}
