/*
 * Renders the lottery tab as a LazyColumn inside a column scope. It either skips, or builds
 * padding and a LotteryListContent holding the points, ticket count, lottery response, request
 * lists and slug maps, then hands that content to LazyColumn through composeWith. The content
 * object is stored in the composer's slot and rebuilt only when a compared input differs from the
 * last composition.
 */
package app.participant.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cg.avenir.participant.data.LotteryResponse
import cg.avenir.participant.data.PrizeRequest
import cg.avenir.participant.data.PrizeRow
import app.participant.theme.ThemeDimens as Dimens
import java.util.ArrayList
import java.util.LinkedHashMap

class LotteryScreenContent(val availablePoints: Int, val reservedPoints: Int, val ticketCount: Int, val tabState: MutableState<Int>, val selectedPrizeState: MutableState<PrizeRow?>, val messageState: MutableState<String>, val viewModel: DashboardViewModel, val lottery: LotteryResponse?, val activeRequests: ArrayList<PrizeRequest>, val pastRequests: ArrayList<PrizeRequest>, val activeBySlug: LinkedHashMap<String, PrizeRequest>, val pastBySlug: LinkedHashMap<String, PrizeRequest>, val onSupport: () -> Unit) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the changed bits masked with 0x11 equal 16 and the
        // composer may skip. For example, changed = 16 gives 16 and 17 = 16.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth().statusBarsPadding()
            val padding = PaddingValues(24.dp, 8.dp, 24.dp, Dimens.NavBarHeight + 40.dp)
            composer.startReplaceGroup(1313292151)
            // Non-short-circuit or makes every changed call run and store its current value. The
            // three MutableState holders are not compared, so the stored content keeps the holders
            // it was built with until a compared input changes.
            val contentChanged = composer.changedInstance(viewModel) or composer.changed(availablePoints) or
                composer.changedInstance(activeBySlug) or composer.changedInstance(pastBySlug) or
                composer.changed(reservedPoints) or composer.changedInstance(activeRequests) or
                composer.changedInstance(pastRequests) or composer.changed(onSupport) or
                composer.changedInstance(lottery) or composer.changed(ticketCount)
            var content = composer.rememberedValue()
            // Composer.Empty means nothing has been stored in this slot yet, as on first
            // composition.
            if (contentChanged || content === Composer.Empty) {
                content = LotteryListContent(availablePoints, reservedPoints, ticketCount, tabState, selectedPrizeState, messageState, viewModel, lottery, activeRequests, pastRequests, activeBySlug, pastBySlug, onSupport)
                composer.updateRememberedValue(content)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            composeWith(composer) { LazyColumn(modifier, contentPadding = padding, content = content as LazyListScope.() -> Unit) }
        }
    }
}
