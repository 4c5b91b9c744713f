/*
 * Adds the rows for items to the scope given to invoke, in one of two ways picked by kind. Kind 1
 * adds all items as cells built with GridItemContent. Kind 0 adds a header, an optional query
 * slot, and then either a placeholder or one row per item built with ChatThreadItemContent.
 */
package app.participant.ui

import kotlin.jvm.functions.Function1

class LazyListBuilder : Function1<Any, Unit> {
    val kind: Int
    val items: List<*>
    val query: M.e0_2
    val showEmptyFlag: M.e0_2
    val itemsState: M.e0_2
    val itemContent: Function1<*, *>

    /**
     * Parameter order alone picks the layout: itemContent last gives kind 0, and itemContent
     * second gives kind 1.
     */
    constructor(items: List<*>, query: M.e0_2, showEmptyFlag: M.e0_2, itemsState: M.e0_2, itemContent: Function1<*, *>) {
        kind = 0
        this.items = items
        this.query = query
        this.showEmptyFlag = showEmptyFlag
        this.itemsState = itemsState
        this.itemContent = itemContent
    }

    constructor(items: List<*>, itemContent: Function1<*, *>, query: M.e0_2, showEmptyFlag: M.e0_2, itemsState: M.e0_2) {
        kind = 1
        this.items = items
        this.itemContent = itemContent
        this.query = query
        this.showEmptyFlag = showEmptyFlag
        this.itemsState = itemsState
    }

    override fun invoke(listScope: Any) {
        if (kind != 0) {
            val gridScope = listScope as w.g_2
            val keyOf = LambdaStub(27)
            val size = items.size
            val keys = ItemAtIndex(keyOf, items)
            val contentTypes = ItemAtIndex(17, items)
            val cellContent = U.b_2(
                true, 699646206,
                GridItemContent(items, itemContent, query, showEmptyFlag, itemsState)
            )
            gridScope.b.b(size, w.e_2(keys, w.f_2.e, contentTypes, cellContent))
        } else {
            val listScopeObj = listScope as v.h_2
            v.h_2.n(listScopeObj, null, LazyListSlots.header, 3)
            // In kind 0, query, showEmptyFlag and itemsState must hold a String, a Boolean and a
            // List, because each value is cast with as, which throws on any other type.
            if (!(query.value as String).isBlank()) {
                v.h_2.n(listScopeObj, null, U.b_2(true, 1563056171, ParticipantSlots(query, 6)), 3)
            }
            // The placeholder needs all three conditions: the flag set, itemsState empty and a
            // blank query. An empty itemsState with typed text still emits the rows of items,
            // possibly none.
            if (showEmptyFlag.value as Boolean && (itemsState.value as List<*>).isEmpty() &&
                (query.value as String).isBlank()
            ) {
                v.h_2.n(listScopeObj, null, LazyListSlots.placeholder, 3)
            } else {
                val keyOf = LambdaStub(5)
                val size = items.size
                listScopeObj.o(
                    size, IndexedListMapper(8, keyOf, items), ItemAtIndex(9, items),
                    U.b_2(true, -632812321, ChatThreadItemContent(items, itemContent, 1))
                )
            }
        }
    }
}
