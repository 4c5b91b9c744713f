/*
 * Applies a reaction tap optimistically: it recomputes the post's counts and own reaction locally,
 * swaps that post into the shared list state by id, and only then launches newsReactCoroutine with
 * the untouched original post and emoji.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Bascule optimiste d'une réaction dans la liste des posts.
 */
internal class NewsReactionToggle(private val post: NewsPost, private val scope: CoroutineScope, private val postsState: MutableState<List<NewsPost>>, private val api: AvenirApi) :
    Function1<String, Unit> {
    override fun invoke(emoji: String) {
        val map = post.reactions.toMutableMap()
        val optimisticPost = if (post.myReaction == emoji) {
            // Tapping the current reaction removes it; a missing count defaults to 1, so it
            // reaches 0 and the key is dropped rather than going negative.
            val previousCount = map[emoji] ?: 1
            val nextCount = previousCount - 1
            if (nextCount <= 0) {
                map.remove(emoji)
            } else {
                map[emoji] = nextCount
            }
            post.copy(reactions = map, myReaction = null)
        } else {
            // Retirer la précédente si elle existe
            val previousReaction = post.myReaction
            if (previousReaction != null && previousReaction.isNotBlank()) {
                val previousCount2 = map[previousReaction] ?: 1
                val nextCount2 = previousCount2 - 1
                if (nextCount2 <= 0) {
                    map.remove(previousReaction)
                } else {
                    map[previousReaction] = nextCount2
                }
            }
            // Switching works as remove-then-add: with counts {a: 3, b: 1} and own reaction b,
            // tapping a drops b (1 to 0) and gives {a: 4}.
            val nextSelectedCount = (map[emoji] ?: 0) + 1
            map[emoji] = nextSelectedCount
            post.copy(reactions = map, myReaction = emoji)
        }
        val optimisticPosts = postsState.value.map { if (it.id == post.id) optimisticPost else it }
        postsState.value = optimisticPosts
        scope.launch { newsReactCoroutine(postsState, api, post, emoji) }
    }
}
