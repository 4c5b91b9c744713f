package app.participant.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Represents list count coroutine: scrolls [listState] to the last index of [items]; an empty list is left where it is.
 */
class ListCountCoroutine(
    val listState: LazyListState,
    val items: ArrayList<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (items.isEmpty()) return
        val index = items.lastIndex
        listState.animateScrollToItem(index)
    }
}
