package app.participant

import android.content.Context
import app.animation.PressAnimation
import app.compose.ComposableBlock
import app.events.ActionEvent
import app.focus.FocusController
import app.functions.Action0
import app.functions.Action1
import app.graphics.LayerScope
import app.lambdas.KeyboardScope
import app.lazy.LazyColumnScope
import app.participant.ui.ItemAtIndex
import app.participant.ui.ListItemContent
import app.participant.ui.PlatformPulseState
import app.state.ItemList
import app.widget.WidgetRefresher
import cg.avenir.participant.AvenirApplication
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.NewsReactResponse
import cg.avenir.participant.data.NewsShareResponse
import pulse.PulseSeenStore

/**
 * Single Action1 for several lambdas chosen by kind; captured holds the value each branch closes
 * over and is cast to that branch's type.
 */
class DispatchLambda(val captured: Any?, val kind: Int) : Action1 {

    override fun invoke(arg: Any?): Any? {
        val e = captured
        when (kind) {
            0 -> {
                val v1 = arg as PlatformPulseState
                val app = e as AvenirApplication
                // Save the Pulse snapshot that the widget reads, then refresh the widget at the
                // end.
                app.getSharedPreferences("avenir.pulse", Context.MODE_PRIVATE).edit()
                    .putInt("points", v1.points).putString("rank", v1.rank)
                    .putString("next", v1.nextTitle).putInt("unread", v1.unread)
                    .putBoolean("linked", v1.linked).apply()
                // The first sync stores the current notice ids as the baseline;
                // later syncs add the new notice ids to the stored ones.
                if (v1.linked) {
                    val seeded = app.getSharedPreferences("avenir.pulse.seen", Context.MODE_PRIVATE)
                        .getBoolean("seeded", false)
                    val notice = v1.noticeIds
                    if (!seeded) {
                        PulseSeenStore.saveSeenIds(app, notice)
                    } else {
                        val seen = PulseSeenStore.loadSeenIds(app)
                        // Union of the stored ids and the new ones, so ids already seen stay seen.
                        PulseSeenStore.saveSeenIds(app, seen + notice)
                    }
                }
                WidgetRefresher.refresh(app)
                return Unit
            }
            1 -> {
                val scope = arg as LazyColumnScope
                val items = e as ItemList
                val size = items.size()
                val itemAt = ItemAtIndex(0, items)
                val content = ListItemContent(0, items)
                // One lazy row per list item, with no key supplied.
                scope.items(size, null, itemAt, ComposableBlock(true, -632812321, content))
                return Unit
            }
            2 -> {
                val keyboard = arg as KeyboardScope
                val act = e as FocusController
                act.clearFocus()
                return Unit
            }
            3 -> {
                val scope = arg as LayerScope
                val pressed = e as PressAnimation
                // Both axes use the same animated value, so the pressed element scales evenly.
                scope.setScaleX((pressed.scale.value as Number).toFloat())
                scope.setScaleY((pressed.scale.value as Number).toFloat())
                return Unit
            }
            4 -> {
                val arg = arg as NewsPost
                val e = e as NewsReactResponse
                // Only reaction fields are replaced from the server response; other post fields
                // stay as they are.
                return arg.copy(reactions = e.reactions, myReaction = e.myReaction)
            }
            5 -> {
                val arg = arg as NewsPost
                val e = e as NewsShareResponse
                return arg.copy(shareCount = e.shareCount)
            }
            6 -> {
                arg as ActionEvent
                // A null action is allowed and does nothing.
                val action = e as Action0?
                if (action != null) {
                    action.invoke()
                }
                return Unit
            }
            else -> throw IllegalArgumentException("DispatchLambda kind $kind")
        }
    }
}
