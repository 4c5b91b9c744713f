/*
 * Animates the list to its last item when invoked in a coroutine, and does nothing while the item
 * list is empty.
 */
package app.participant.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

class ScrollToSelectedItemJob(
    private val items: SnapshotStateList<*>,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        if (!items.isEmpty()) {
            listState.animateScrollToItem(items.lastIndex)
        }
    }
}
