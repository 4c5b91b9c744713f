/*
 * Renders the comment at the given index through NewsCommentItem. Selecting a comment stores its
 * id, or 0 when the id is null, in excludedPost and resets favoritePaths to null. Dismissing the
 * error sets it to an empty string, and replying launches ReplyAction on the given scope.
 */
package app.participant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import kotlinx.coroutines.CoroutineScope

@Composable
fun NewsCommentItemRenderer(allComments: List<NewsComment>,scope: CoroutineScope,api: AvenirApi,
                         commentRows: MutableState<String?>,replyTarget: MutableState<String>,
                            excludedPost: MutableState<Int?>,favoritePaths: MutableState<List<Int>?>,errorMessage: MutableState<String?>,
                         index: Int) {
    // index must be within allComments, or this throws.
    val comment = allComments[index]
    // remember has no keys, so this lambda is created once and keeps the first excludedPost and
    // favoritePaths state objects.
    val onSelect = remember { { target: NewsComment -> excludedPost.value = target.id ?: 0; favoritePaths.value = null } }
    val onDismissError = remember { { _: Any? -> errorMessage.value = "" } }
    NewsCommentItem(comment, replyTarget.value, false, onSelect, {scope.ReplyAction(api,it,commentRows)}, onDismissError)
}
