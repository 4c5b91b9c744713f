package app.participant.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * A function object whose kind picks one of three actions, all reading the same four untyped
 * fields cast per branch. Kind 0 sends the text held in state through sendMessage. Kind 1 fills a
 * LazyListScope with a header, then either a placeholder or archive rows. Kind 2 fills a
 * LazyGridScope. Each field must hold the type its branch casts to, or invoke throws
 * ClassCastException.
 */
private class ScreenActionHandler : (Any?) -> Unit {
    private val kind: Int
    private val items: Any?
    private val extra: Any?
    private val state: Any?
    private val secondState: Any?

    constructor(items: Any?, extra: Any?, state: Any?, secondState: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.extra = extra
        this.state = state
        this.secondState = secondState
    }

    /**
     * Reorders its arguments into the primary constructor's items, extra, state, secondState
     * order, and always yields kind 2.
     */
    constructor(
        state: MutableState<Any?>,
        secondState: MutableState<Any?>,
        items: MutableState<Any?>,
        extra: MutableState<Any?>
    ) : this(items, extra, state, secondState, 2)

    override fun invoke(value: Any?) {
        val items = this.items
        when (kind) {
            0 -> {
                val g = state as MutableState<String>
                // The text is read once here and passed alongside the state itself and
                // secondState.
                val text = g.value
                sendMessage(extra as CoroutineScope, g, secondState as MutableState<String>, items as W.t_2, text)
            }
            1 -> {
                val listScope = value as LazyListScope
                // The header comes from extra and is always the first list item, even when there
                // are no rows.
                val header = CompositeLambda(extra as () -> Unit, 2)
                listScope.item { header() }
                val itemsList = items as List<*>
                // An empty list shows a single placeholder item instead of any rows.
                if (itemsList.isEmpty()) listScope.item(content = ListPlaceholders.emptyContent)
                else {
                    // One content object, built with kind 0, draws every row, so each item must be
                    // an ArchiveTask.
                    val content = ArchiveTaskListContent(
                        itemsList,
                        state as ParticipantScreenState,
                        secondState as (Any) -> Unit,
                        0
                    )
                    // The keys and content types are both derived per index from the same list as
                    // the rows.
                    listScope.items(
                        count = itemsList.size,
                        key = IndexedListMapper(1, G3.x_2(11), itemsList),
                        contentType = ItemAtIndex(2, itemsList),
                    ) { index -> content(index) }
                }
            }
            else -> {
                val gridScope = value as LazyGridScope
                val h3 = LambdaStub(27)
                val p0 = GridItemContent(
                    state as MutableState<Any?>,
                    secondState as MutableState<Any?>,
                    items as MutableState<Any?>,
                    extra as MutableState<Any?>
                )
                // Declares exactly twelve grid items, each drawn by the same GridItemContent built
                // from the four states.
                gridScope.items(12, h3) { index -> p0(index) }
            }
        }
    }
}
