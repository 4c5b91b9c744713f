package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsLikeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

internal suspend fun newsLikeWorker(comment: NewsComment, api: AvenirApi, comments: MutableState<List<Any>>) {
    // The network call runs on the IO dispatcher; the state write below happens back on the
    // caller's context.
    @Suppress("UNCHECKED_CAST")
    val r = withContext(Dispatchers.IO, NewsLikeCoroutine(api, comment, null) as suspend CoroutineScope.() -> NewsLikeResponse?)
    r?.let {
        // A null or not-ok result leaves the comment list unchanged.
        if (it.ok) {
            comments.value = withLikeUpdated(
                it.liked,
                it.likeCount,
                comments.value,
                comment.id
            )
        }
    }
}

/** The list with the like state of the comment with this id replaced; the other items stay as they are. */
internal fun withLikeUpdated(liked: Boolean, likeCount: Int, comments: List<Any>, commentId: String): List<Any> =
    comments.map { if (it is NewsComment && it.id == commentId) it.copy(likedByMe = liked, likeCount = likeCount) else it }
