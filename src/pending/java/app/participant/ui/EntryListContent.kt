package app.participant.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope

/** Lazy list body: one row per entry of [entriesState]. */
private class EntryListContent<T>(
    private val entriesState: MutableState<List<T>>,
    private val scope: CoroutineScope,
    private val api: AvenirApi,
    private val busyState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val dialogState: MutableState<*>,
    private val selectionState: MutableState<*>,
) : (LazyListScope) -> Unit {
    /**
     * The entry list is read once per invocation; rows are keyed by their position in the list,
     * so every row has a distinct key even when entries are equal.
     */
    override fun invoke(listScope: LazyListScope) {
        val entries = entriesState.value
        listScope.itemsIndexed(entries, key = { index, _ -> index }) { _, entry ->
            EntryRow(entry, scope, api, entriesState, busyState, messageState, dialogState, selectionState)
        }
    }
}
