/*
 * Puts three handlers behind one (Any?) -> Unit type. The public constructor that is used fixes
 * kind, and each constructor stores its arguments in the untyped source and four slots. invoke
 * casts them back, so what a slot holds depends on kind. p1 is a list of picked files for kind 0
 * and a LazyListScope for kinds 1 and 2.
 */
package app.participant.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import app.participant.FileSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared handler for the missions screens:
 * kind 0 handles picked files, kind 1 fills the mission list, kind 2 fills the history list.
 */
@Suppress("UNCHECKED_CAST")
class MissionListLambda private constructor(
    val kind: Int,
    val source: Any?,
    val viewModel: DashboardViewModel,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?) -> Unit {

    /**
     * For kind 0, source is the scope that launches uploads, and the four states go straight to
     * UploadPickedFileCoroutine.
     */
    constructor(
        scope: CoroutineScope,
        first: MutableState<Any?>,
        second: MutableState<Any?>,
        third: MutableState<Any?>,
        fourth: MutableState<Any?>,
        viewModel: DashboardViewModel,
    ) : this(0, scope, viewModel, first, second, third, fourth)

    /**
     * For kind 2, first is the filter state, second is the actions-bar callback, third is the list
     * shown in the bar, and fourth is the callback for each entry.
     */
    constructor(
        first: MutableState<Any?>,
        viewModel: DashboardViewModel,
        source: List<Any?>,
        third: List<Any?>,
        second: () -> Unit,
        fourth: (Any?) -> Unit,
    ) : this(2, source, viewModel, first, second, third, fourth)

    /**
     * For kind 1, the four callbacks are passed in the same order to every renderMissionCard call.
     */
    constructor(
        source: List<Any?>,
        viewModel: DashboardViewModel,
        first: (Any?) -> Unit,
        second: (Any?) -> Unit,
        third: (Any?) -> Unit,
        fourth: (Any?) -> Unit,
    ) : this(1, source, viewModel, first, second, third, fourth)

    override fun invoke(p1: Any?) {
        when (kind) {
        0 -> {
            val files = p1 as List<*>
            // Only the first picked file is used. With an empty list this is null and nothing is
            // launched.
            val file = files.firstOrNull() as FileSnapshot?
            if (file != null) {
                (source as CoroutineScope).launch(
                    block = UploadPickedFileCoroutine(
                        first as MutableState<Any?>,
                        second as MutableState<Any?>,
                        file,
                        viewModel,
                        third as MutableState<Any?>,
                        fourth as MutableState<Any?>,
                    ),
                )
            }
        }
        1 -> {
            val column = p1 as LazyListScope
            val missions = source as List<Any?>
            // Keys come from the list position, so equal missions never share a key, which
            // LazyColumn would reject at runtime.
            column.itemsIndexed(missions, key = { index, _ -> index }) { _, mission ->
                renderMissionCard(
                    mission,
                    missions,
                    viewModel,
                    first as (Any?) -> Unit,
                    second as (Any?) -> Unit,
                    third as (Any?) -> Unit,
                    fourth as (Any?) -> Unit,
                )
            }
        }
        else -> {
            val column = p1 as LazyListScope
            val filter = first as MutableState<Any?>
            // The actions bar is always the first item, above both the empty state and the history
            // entries.
            column.item {
                MissionActionsBar(second as () -> Unit, third as List<Any?>, filter)
            }
            val history = source as List<Any?>
            // With no entries, the list holds the bar and one placeholder, which also gets the
            // filter state. Otherwise entries are keyed by position, as in kind 1.
            if (history.isEmpty()) {
                column.item {
                    ProfileEmptyCabinet("Aucun historique", "Les actions, prix et transactions apparaîtront ici.", filter)
                }
            } else column.itemsIndexed(history, key = { index, _ -> index }) { _, entry ->
                renderHistoryCard(entry, viewModel, fourth as (Any?) -> Unit)
            }
        }
    }
    }
}
