/*
 * Turns a comment tap into a coroutine launched in the given scope, so invoke returns at once
 * while newsLikeWorker updates the shared comment list.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NewsCommentLikeHandler(
    private val scope: CoroutineScope,
    private val api: AvenirApi,
    private val comments: MutableState<List<Any>>
) : (NewsComment) -> Unit {
    override fun invoke(target: NewsComment) {
        scope.launch {
            newsLikeWorker(target, api, comments)
        }
    }
}
