package app.participant.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AutoScrollCoroutine(
    val listState: LazyListState,
    val state: MutableState<List<Any?>>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * An empty list is skipped because lastIndex would be -1, which is not a valid scroll target.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Jump to the newest entry once the list has content.
        if (state.value.isNotEmpty()) {
            listState.scrollToItem(state.value.lastIndex)
        }
    }
}
