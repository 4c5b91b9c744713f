package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

internal suspend fun newsLikeWorker(comment: NewsComment, api: AvenirApi, likesState: MutableState<List<Any>>) {
    // The network call runs on the IO dispatcher; the state write below happens back on the
    // caller's context.
    val r = withContext(Dispatchers.IO) {
        newsLikeCoroutine(comment, api)
    }
    r?.let {
        // A null or not-ok result leaves the likes list unchanged.
        if (it.ok) {
            likesState.value = withLikeUpdated(
                it.liked,
                it.likeCount,
                likesState.value,
                comment.id
            )
        }
    }
}
