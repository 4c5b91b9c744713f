/*
 * Watches a lazy list's first visible index and sets a shared flag to true once the list is
 * scrolled past its first item.
 */
package app.participant.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

@Composable
private fun CollectWhenEnabled(
    enabledState: MutableState<Boolean>,
    listState: LazyListState,
    visibleState: MutableState<Boolean>,
) {
    LaunchedEffect(listState) {
        // The enabled flag is read only at launch, so turning it on later does nothing until
        // listState changes.
        if (!enabledState.value) return@LaunchedEffect
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index ->
                visibleState.value = index >= 1
            }
    }
}
