/*
 * Gathers callbacks for pulse syncing, list rendering, keyboard, press animation, news updates and
 * lifecycle events. Kind 0 saves a pulse snapshot to preferences, records seen notice ids and
 * refreshes the widgets. Kinds 1–3 serve Compose: they emit list items, clear focus and apply a
 * press scale. Kinds 4 and 5 return copies of a news post updated from server responses. Kind 6
 * runs an optional action. Any other kind throws.
 */
package app.participant

import android.content.Context
import app.animation.PressAnimation
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.lazy.LazyListScope
import app.participant.ui.ListItemContent
import app.participant.ui.PlatformPulseState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.widget.WidgetRefresher
import cg.avenir.participant.AvenirApplication
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.NewsReactResponse
import cg.avenir.participant.data.NewsShareResponse
import cg.avenir.participant.pulse.PulseSeenStore

/**
 * Single Function1 for several lambdas chosen by kind; captured holds the value each branch closes
 * over and is cast to that branch's type.
 */
class DispatchLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val state = arg as PlatformPulseState
                val app = captured as AvenirApplication
                // These are the same file and keys that AppInitAction's reset writes, so a sync
                // overwrites a signed-out default and the reverse.
                app.getSharedPreferences("avenir.pulse", Context.MODE_PRIVATE).edit()
                    .putInt("points", state.points).putString("rank", state.rank)
                    .putString("next", state.nextTitle).putInt("unread", state.unread)
                    .putBoolean("linked", state.linked).apply()
                // The first sync stores the current notice ids as the baseline;
                // later syncs add the new notice ids to the stored ones.
                if (state.linked) {
                    val seeded = app.getSharedPreferences("avenir.pulse.seen", Context.MODE_PRIVATE)
                        .getBoolean("seeded", false)
                    // Before seeding, the current ids replace the stored set outright; an unlinked
                    // state skips this block and leaves the stored seen ids untouched.
                    if (!seeded) {
                        PulseSeenStore.saveSeenIds(app, state.noticeIds)
                    } else {
                        val seen = PulseSeenStore.loadSeenIds(app)
                        PulseSeenStore.saveSeenIds(app, seen + state.noticeIds)
                    }
                }
                WidgetRefresher.refresh(app)
                return Unit
            }
            1 -> {
                val scope = arg as LazyListScope
                val items = captured as SnapshotStateList<*>
                // The count is read once here, so this call emits exactly this many items;
                // ListItemContent gets the list and each index.
                val size = items.size
                @Suppress("UNCHECKED_CAST")
                val content = ListItemContent(0, items as List<Any>)
                scope.items(size) { content(this, it) }
                return Unit
            }
            2 -> {
                val keyboard = arg as KeyboardActionScope
                val focusManager = captured as FocusManager
                // The action scope is ignored; any keyboard action removes focus from the current
                // field.
                focusManager.clearFocus()
                return Unit
            }
            3 -> {
                val scope = arg as GraphicsLayerScope
                val pressed = captured as PressAnimation
                // The animated scale must be a Number or the cast throws; the same value drives
                // both axes, so scaling stays uniform.
                scope.scaleX = (pressed.scale.value as Number).toFloat()
                scope.scaleY = (pressed.scale.value as Number).toFloat()
                return Unit
            }
            4 -> {
                val post = arg as NewsPost
                val response = captured as NewsReactResponse
                // The copy keeps every other field of the post and takes the reaction totals and
                // the user's own reaction from the server.
                return post.copy(reactions = response.reactions, myReaction = response.myReaction)
            }
            5 -> {
                val post = arg as NewsPost
                val response = captured as NewsShareResponse
                // Only the share count changes; reactions and other fields carry over.
                return post.copy(shareCount = response.shareCount)
            }
            6 -> {
                // Which event arrived is not checked, so every event runs the action; a null
                // action makes this a no-op.
                arg as Lifecycle.Event
                val action = captured as (() -> Unit)?
                if (action != null) {
                    action.invoke()
                }
                return Unit
            }
            else -> throw IllegalArgumentException("DispatchLambda kind $kind")
        }
    }
}
