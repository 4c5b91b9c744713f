/*
 * Draws one prize row of a lazy list. It picks the PrizeRow at the index, resolves its image and
 * finds the row's active and past requests by slug. It then passes these, with the view model's
 * busy and ban flags, to prizeItem. The click and cancel callbacks are kept in composer slots, so
 * the same instances are reused until their inputs change.
 */
package app.participant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.PrizeRequest
import cg.avenir.participant.data.PrizeRow
import java.util.LinkedHashMap

class PrizeRowItem(val rows: List<PrizeRow>, val viewModel: DashboardViewModel, val availablePoints: Int, val activeBySlug: LinkedHashMap<String, PrizeRequest>, val pastBySlug: LinkedHashMap<String, PrizeRequest>, val selectedState: MutableState<PrizeRow?>, val messageState: MutableState<String>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller's bits say nothing about scope, the composer compares it itself: 4 means
        // changed and 2 means the same. The index is handled the same way with 32 and 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x93 is 147, so skipping needs scope marked same (2), index marked same (16), bit 128
        // set and bit 1 clear. For example, 146 and 147 gives 146.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val row = rows[index]
            composer.startReplaceGroup(1257389360)
            val image = resolvePrizeImage(viewModel.api, row.slug, row.title, row.imageUrl)
            val activeRequest = activeBySlug[row.slug ?: ""]
            val pastRequest = pastBySlug[row.slug ?: ""]
            val busy = viewModel.busyState.value
            val hasActiveBan = viewModel.hasActiveBan
            composer.startReplaceGroup(40577459)
            // The click action is rebuilt when the slug map, row, available points or view model
            // change. selectedState and messageState are captured but not compared.
            val clickChanged = composer.changedInstance(activeBySlug) or composer.changed(row) or composer.changed(availablePoints) or composer.changedInstance(viewModel)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = PrizeClickAction(activeBySlug, row, availablePoints, viewModel, selectedState, messageState)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(40600348)
            val messageChanged = composer.changedInstance(viewModel)
            var onMessage = composer.rememberedValue()
            if (messageChanged || onMessage === Composer.Empty) {
                // The row's "Annuler" cancels its request, which releases the held points.
                onMessage = { request: PrizeRequest -> viewModel.cancelPrizeRequest(request) }
                composer.updateRememberedValue(onMessage)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            composeWith(composer) {
                prizeItem(
                    row,
                    image,
                    availablePoints,
                    activeRequest,
                    pastRequest,
                    busy,
                    hasActiveBan,
                    onClick as () -> Unit,
                    onMessage as (PrizeRequest) -> Unit,
                )
            }
            // Closes the group opened before the row was read, so each start has one matching end.
            composer.endReplaceGroup()
        }
    }
}
