package app.participant.ui

import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsPost
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * One class serves three roles, chosen by kind. 0 selects a comment and clears the text in target.
 * 1 updates the view count of the post in target. Any other kind cancels the Call held in state. In the
 * OkHttp Callback role, target must be the waiting continuation.
 */
internal class NewsPostCallback(private val kind: Int, private val state: Any, private val target: Any) :
    (Any?) -> Unit, Callback {

    /**
     * Shortcut for the view-count role: kind 1, with the posts state and the post whose id gets
     * replaced.
     */
    constructor(post: NewsPost, postsState: MutableState<List<NewsPost>>) : this(1, postsState, post)

    /** Rappels du fil d'actualité : choix d'un commentaire, mise à jour d'un post ou annulation de l'appel. */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 ->
                run {
                    val comment = p1 as NewsComment
                    val reactions = NewsComposables.REACTIONS
                    (state as MutableState<NewsComment?>).value = comment
                    (target as MutableState<String>).value = ""
                    null
            }
            1 ->
                run {
                    val it = (p1 as Number).toInt()
                    (state as MutableState<List<NewsPost>>).replacePost(
                        (target as NewsPost).id,
                        LikesUpdater(it),
                    )
                    null
                }
            else ->
                run {
                    // Any exception thrown by cancel is swallowed, so cancelling never propagates
                    // an error.
                    runCatching { (state as Call).cancel() }
                    null
                }
        }
    }

    /** Reprend la coroutine en attente avec la réponse. */
    override fun onResponse(call: Call, response: Response) {
        (target as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }

    /** Un appel annulé volontairement ne fait pas échouer la coroutine. */
    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call still reports onFailure. Skipping it here keeps a deliberate cancel
        // from failing the coroutine.
        if (!call.isCanceled()) (target as CancellableContinuation<Response>).resumeWith(Result.failure(e))
    }
}
