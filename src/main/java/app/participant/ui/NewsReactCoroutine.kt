package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the reaction off the main thread, then copies the server's reactions and own reaction
 * into the matching post; a failed or null response leaves the list unchanged.
 */
internal suspend fun newsReactCoroutine(
    postsState: MutableState<List<NewsPost>>,
    api: AvenirApi,
    post: NewsPost,
    reaction: String
) {
    val response = withContext(Dispatchers.IO) { api.newsReact(post.id, reaction) }
    if (response?.ok == true) postsState.replacePost(post.id) { updated -> updated.copy(reactions = response.reactions, myReaction = response.myReaction) }
}
