/*
 * Scrolls a message list to its last item once there are messages and no page load is running. It
 * then sets both shared flags, so the jump is not repeated.
 */
package app.participant.ui

import java.util.ArrayList
import cg.avenir.participant.data.ChatMessage
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

@Composable
private fun ScrollListLambda(
    items: ArrayList<ChatMessage>,
    listState: LazyListState,
    loadingState: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
    dismissedState: MutableState<Boolean>,
) {
    var isLoadingMore by loadingState
    var isBottomExpanded by expandedState
    var isBottomBarDismissed by dismissedState
    // Keyed on emptiness and the loading flag, the effect reruns when the list first fills or a
    // load ends, but not for every added message.
    LaunchedEffect(items.isEmpty(), isLoadingMore) {
        if (items.isEmpty() || isLoadingMore) return@LaunchedEffect
        if (!isBottomExpanded || !isBottomBarDismissed) {
            // Short pause before jumping to the last item.
            delay(32L)
            listState.scrollToItem(items.lastIndex)
            isBottomExpanded = true
            isBottomBarDismissed = true
        }
    }
}
