package app.participant.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.LotteryResponse
import theme.Dimens
import java.util.ArrayList
import java.util.LinkedHashMap

class LotteryScreenContent(val rowCount: Int, val spacing: Int, val columnCount: Int, val selectionState: MutableState<*>, val dialogState: MutableState<*>, val loadState: MutableState<*>, val viewModel: DashboardViewModel, val lottery: LotteryResponse, val pendingItems: ArrayList<*>, val pastItems: ArrayList<*>, val itemsById: LinkedHashMap<*, *>, val itemsByKey: LinkedHashMap<*, *>, val onRefresh: Function0<*>) : Function3<androidx.compose.foundation.layout.b_2, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.b_2, composer: Composer, changed: Int) {
        // A value of 16 in bits 1 and 16 means nothing changed, so rendering may be skipped.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = u.c_2.k(androidx.compose.foundation.layout.c_2.c)
            // The bottom padding is the inset plus 40, which keeps the last rows above the bottom
            // inset.
            val padding = u.Y_2(24f, 8f, 24f, Dimens.bottomInset + 40)
            composer.startReplaceGroup(1313292151)
            // The list content captures all of these values. If any one changes, a new
            // LotteryListContent must be built, or the list would show stale data. The state
            // holders are left out because they stay the same objects.
            val contentChanged = composer.changedInstance(viewModel) or composer.changed(rowCount) or
                composer.changedInstance(itemsById) or composer.changedInstance(itemsByKey) or
                composer.changed(spacing) or composer.changedInstance(pendingItems) or
                composer.changedInstance(pastItems) or composer.changed(onRefresh) or
                composer.changedInstance(lottery) or composer.changed(columnCount)
            var content = composer.rememberedValue()
            if (contentChanged || content === Composer.Empty) {
                content = LotteryListContent(rowCount, spacing, columnCount, selectionState, dialogState, loadState, viewModel, lottery, pendingItems, pastItems, itemsById, itemsByKey, onRefresh)
                composer.updateRememberedValue(content)
            }
            composer.endReplaceGroup()
            i0.a_2.a(modifier, null, padding, false, null, null, null, false, content as LazyListScope.() -> Unit, composer, 0, 250)
        }
    }
}
