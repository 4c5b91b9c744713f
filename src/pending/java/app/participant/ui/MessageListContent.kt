/*
 * Given a scope argument, passes the item count and three helpers built over the same items list
 * to the scope's o call. The helpers are an IndexedListMapper with the G3.w_2(8) selector, a
 * NavigationAction2, and a ChatMessageItem wrapped in U.b_2. The ChatMessageItem carries the
 * header flag, api, thread id, navigator, user id and the five state holders.
 */
package app.participant.ui

import app.participant.common.NavigationAction2
import cg.avenir.participant.data.AvenirApi

import java.util.ArrayList

class MessageListContent(
    val items: ArrayList<*>,
    val showHeader: Boolean,
    val api: AvenirApi,
    val threadId: String,
    val navigator: L3.c_2,
    val userId: String,
    val selectedState: M.e0_2,
    val draftState: M.e0_2,
    val errorState: M.e0_2,
    val loadingState: M.e0_2,
    val scrollState: M.e0_2
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as v.h_2
        val keySelector = G3.w_2(8)
        val listItems = items
        val size = listItems.size
        scope.o(size, IndexedListMapper(9, keySelector, listItems),
            NavigationAction2(listItems, 2),
            U.b_2(
                true, -1091073711, ChatMessageItem(
                    listItems,
                    listItems,
                    showHeader,
                    api,
                    threadId,
                    navigator,
                    userId,
                    selectedState,
                    draftState,
                    errorState,
                    loadingState,
                    scrollState
                )
            )
        )
        return Unit
    }
}
