/*
 * Picks its behavior by kind and reuses the three Any? fields for different values in each kind.
 * Kind 0 builds a player view for a Context. Kinds 1 and 2 add items to a LazyListScope. Any other
 * kind routes an event to one of three handlers. The secondary constructor yields kind 1, with
 * videoId as the selected id, primary as the item list and secondary as the selection callback.
 */
package app.participant.ui

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import components.SelectableItemContent

class ScreenContentLambda(val videoId: Any?, val primary: Any?, val secondary: Any?, val kind: Int) : Function1<Any?, Any?> {
    constructor(items: List<*>, selectedId: String, onSelect: Function1<*, *>) : this(selectedId, items, onSelect, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return youtubePlayerView(p1 as Context, videoId as String, primary as () -> Unit, secondary as () -> Unit)
            }

            1 -> {
                val lazyScope = p1 as LazyListScope
                val keySelector = ItemKeySelector(26)
                val items = primary as List<*>
                // Every item is keyed and typed from the same list and drawn by
                // SelectableItemContent, which receives the selected id and the selection
                // callback.
                lazyScope.items(
                    count = items.size,
                    key = IndexedKeyLambda(16, keySelector, items),
                    contentType = ContentTypeLambda(18, items),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        SelectableItemContent(items, videoId as String, secondary as Function1<*, *>, 1)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            2 -> {
                val lazyScope = p1 as LazyListScope
                // In kind 2, videoId holds the view model. Items are drawn by LazyItemRenderer's
                // mission-card mode, which casts each element to MissionRow. That mode gets
                // primary as its open callback and secondary as its extra handler.
                val viewModel = videoId as DashboardViewModel
                val list = i3.o_2.b0(8, viewModel.participants)
                val keySelector = CardKeySelector(6)
                val count = list.size
                val key = IndexedKeyLambda(25, keySelector, list)
                val contentType = ContentTypeLambda(26, list)
                lazyScope.items(
                    count = count,
                    key = key,
                    contentType = contentType,
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        LazyItemRenderer(list, viewModel, primary as Function1<*, *>, secondary as Function1<*, *>)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            else -> {
                val event = p1 as W1.h_2
                // Null handlers are skipped. A W1.d_2 event is accepted with no action, and any
                // other unmatched event type throws A2.w_2.
                if (event is W1.f_2) {
                    (videoId as Function1<Any?, Any?>?)?.invoke(event)
                } else if (event is W1.g_2) {
                    (primary as Function1<Any?, Any?>?)?.invoke(event)
                } else if (event is W1.e_2) {
                    (secondary as Function1<Any?, Any?>?)?.invoke(event)
                } else if (event !is W1.d_2) {
                     throw A2.w_2()
                }
                return Unit
            }
        }
    }
}
