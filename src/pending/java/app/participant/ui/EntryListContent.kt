package app.participant.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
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
     * The entry list is read once per invocation; rows are keyed by hashCode, so two entries with
     * equal hashes share a key, and editing an entry can change its key and recreate its row.
     */
    override fun invoke(listScope: LazyListScope) {
        val entries = entriesState.value
        listScope.items(entries, key = { entry -> entry.hashCode() }) { entry ->
            EntryRow(entry, scope, api, entriesState, busyState, messageState, dialogState, selectionState)
        }
    }
}
