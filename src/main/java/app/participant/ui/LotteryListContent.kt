/*
 * Builds the lazy list for a points and prizes screen. The first item is always a tab bar, and the
 * tab index in tabState picks what follows: 0 shows the prize catalogue, 1 shows the balance with
 * requests and points history, and any other value shows the lottery. The tab bar's callbacks
 * write tabState, and the branch here reads it whenever the list content is built. The request
 * lists and slug maps come from the caller and are only read here. Item keys use the same formats
 * as ListKeyFunction, such as "remis-" plus the id, so rows keep their identity when the list is
 * rebuilt.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.unit.dp
import cg.avenir.participant.data.PrizeRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import cg.avenir.participant.data.LotteryResponse
import cg.avenir.participant.data.PrizeRequest

class LotteryListContent(
  val availablePoints: Int,
  val reservedPoints: Int,
  val ticketCount: Int,
  val tabState: MutableState<Int>,
  val selectedState: MutableState<PrizeRow?>,
  val messageState: MutableState<String>,
  val viewModel: DashboardViewModel,
  val lottery: LotteryResponse?,
  val activeList: ArrayList<PrizeRequest>,
  val endedList: ArrayList<PrizeRequest>,
  val activeBySlug: LinkedHashMap<String, PrizeRequest>,
  val pastBySlug: LinkedHashMap<String, PrizeRequest>,
  val onSupport: () -> Unit
) : (LazyListScope) -> Unit {

  override fun invoke(scope: LazyListScope) {
    // The callbacks set only 0, 1 or 2, the three values the when below handles.
    scope.item { tabBar(selected = tabState.value, onCatalogue = { tabState.value = 0 }, onOrders = { tabState.value = 1 }, onLottery = { tabState.value = 2 }) }
    when (tabState.value) {
      0 -> {
        val entriesState = viewModel.shopState
        if (entriesState.value.isEmpty()) {
          scope.item { noticeText("Le catalogue se remplit ici.", 28) }
        } else {
          // Each key is "prize-" plus the slug, or plus the title when the slug is null.
          val entries = entriesState.value
          // PrizeRowItem and RowContentRenderer are the compiled form of the rows' composable lambdas
          // (scope, index, composer, changed), handed to items as such.
          scope.items(
            entries.size, key = { "prize-" + (entries[it].slug ?: entries[it].title) },
            itemContent = PrizeRowItem(entries, viewModel, availablePoints, activeBySlug, pastBySlug, selectedState, messageState) as @Composable LazyItemScope.(Int) -> Unit
          )
        }
      }

      1 -> {
        val me = viewModel.me
        // A missing profile balance falls back to the free plus reserved points.
        val total = me?.profile?.balance?.total?.toInt() ?: (availablePoints + reservedPoints)
        val minimum = availablePoints + reservedPoints
        // The shown balance never drops below free plus reserved: a total of 3 with 5 and 2 is shown
        // as 7.
        val shownTotal = if (total < minimum) minimum else total
        scope.item {
          balanceSummary(
            libre = availablePoints,
            depot = reservedPoints,
            total = shownTotal
          )
        }

        val pointsHistory = viewModel._historyItems
        // The notice appears only when both request lists and the history are empty; the balance
        // summary above is added in every case.
        if (activeList.isEmpty() && endedList.isEmpty() && pointsHistory.value.isEmpty()) {
          scope.item { noticeText("Le solde se construit ici. Valide une mission, commande un prix.", 20) }
        }
        if (activeList.isNotEmpty()) {
          scope.item { caption("En cours") }
          // Active requests use the "cours-" prefix and ended ones use "remis-", so one id in both
          // lists still gives two distinct keys.
          scope.items(activeList, key = { "cours-" + (it.id ?: it.displayTitle()) }) { request ->
            requestCard(request, resolvePrizeImage(viewModel.api, request.displayTitle(), null, request.imageUrl), { viewModel.cancelPrizeRequest(request) }, onSupport)
          }
        }
        if (endedList.isNotEmpty()) {
          scope.item { caption("Remis") }
          // Only the first 8 ended requests are listed.
          val delivered = endedList.take(8)
          scope.items(delivered, key = { "remis-" + (it.id ?: it.displayTitle()) }) { request ->
            requestCard(request, resolvePrizeImage(viewModel.api, request.displayTitle(), null, request.imageUrl), { viewModel.cancelPrizeRequest(request) }, onSupport)
          }
        }
        if (pointsHistory.value.isNotEmpty()) {
          // The first 30 entries are taken before sorting, so the sort orders those 30 and does
          // not pick them.
          val recent = pointsHistory.value.take(30).sortedWith(SortComparator2(4))
          // Entries grouped by the day part of their formatted date
          val days = recent.groupBy { entry ->
            var day = AppUtils.formatRelativeDateTime(entry.occurredAt).substringBefore(" · ")
            // A date with a blank day part is grouped under "Plus tôt".
            if (day.isBlank()) {
              day = "Plus tôt"
            }
            day
          }.map { (day, items) -> day to items }

          // groupBy keeps days in the order they first appear in the sorted entries and yields
          // each day once, so every "day-" key is unique.
          for ((day, items) in days) {
            scope.item(key = "day-$day") { pillLabel(day) }
            scope.items(
              items.size, key = { if (items[it].id.isBlank()) items[it].label + items[it].occurredAt else items[it].id },
              itemContent = RowContentRenderer(items, viewModel, 1) as @Composable LazyItemScope.(Int) -> Unit
            )
          }
        }
      }

      else -> {
        // With a null lottery every list is empty and the phase is blank, which gives the status
        // "Clôturée", the card title "Loterie Avenir" and the heading "Prochaine loterie".
        val prizes = lottery?.prizes ?: emptyList()
        val tickets = lottery?.tickets ?: emptyList()
        val winners = lottery?.winners ?: emptyList()
        val history = lottery?.history ?: emptyList()
        val phase = lottery?.phase ?: ""
        val statusPhase = lottery?.phase ?: ""

        val period = lottery?.period
        var periodTitle = period?.title ?: ""
        if (periodTitle.isBlank()) {
          // A cycle number of 4 gives "Loterie 4".
          periodTitle = period?.cycleNumber?.let { "Loterie " + it.toInt() } ?: ""
        }
        // A fixed title is used if normalizing leaves nothing.
        var cardTitle = normalizeDrawTitle(periodTitle)
        if (cardTitle.isBlank()) {
          cardTitle = "Loterie Avenir"
        }
        val closeAt = period?.scheduledCloseAt ?: ""
        var startAt = period?.scheduledStartAt ?: ""
        // The scheduled start comes first, and the actual start time is the fallback.
        if (startAt.isBlank()) {
          startAt = period?.startedAt ?: ""
        }
        // A null result (no usable close date) makes a playing or waiting draw show 0.4 and
        // "Tirage ouvert".
        val daysLeft = AppUtils.daysUntil(closeAt)

        // Progress, label and detail line of the current draw
        val status = if (statusPhase != "playing" && statusPhase != "waiting") {
          // Any phase other than playing or waiting shows full progress; any phase besides results
          // and closed is labelled as closed.
          when (statusPhase) {
            "results" -> Triple(1.0f, "Résultats", cardTitle)
            "closed" -> Triple(1.0f, "Tirage bientôt", cardTitle)
            else -> Triple(1.0f, "Clôturée", cardTitle)
          }
        } else if (daysLeft != null) {
          // Zero or negative days left reads "Dernier jour".
          val label = if (daysLeft <= 0L) {
            "Dernier jour"
          } else if (daysLeft == 1L) {
            "Encore 1 jour"
          } else {
            "Encore $daysLeft jours"
          }
          val startDays = AppUtils.daysUntil(startAt)
          // The span runs from start to close. Without a start it is 30 days, and it is never
          // below 1, so the division always has a divisor. For example, a start 10 days ago (-10)
          // and a close in 5 give 15.
          val totalDays = (startDays?.let { daysLeft - it } ?: 30L).coerceAtLeast(1L)
          // Negative days left count as 0, so after the close the progress is 1; with a span of 15
          // and 5 days left it is 10/15, about 0.67.
          val progress = ((totalDays - daysLeft.coerceAtLeast(0L)).coerceIn(0L, totalDays).toFloat() / totalDays)
            .coerceIn(0.0f, 1.0f)
          val closeDay = AppUtils.formatRelativeDateTime(closeAt).substringBefore(" · ")
          Triple(progress, label, "jusqu’au " + (if (closeDay.isBlank()) "Plus tôt" else closeDay))
        } else {
          Triple(0.4f, "Tirage ouvert", "")
        }
        val (progress, statusLabel, statusDetail) = status

        // The heading derives the title the same way as cardTitle, but when that yields nothing it
        // falls back to a word for the phase.
        var title = lottery?.period?.title ?: ""
        if (title.isBlank()) {
          title = lottery?.period?.cycleNumber?.let { "Loterie " + it.toInt() } ?: ""
        }
        var heading = ""
        if (!title.isBlank()) {
          heading = normalizeDrawTitle(title)
        }
        if (heading.isBlank()) {
          heading = when (phase) {
            "playing" -> "Tirage ouvert"
            "closed" -> "Tirage bientôt"
            "results" -> "Résultats"
            else -> "Prochaine loterie"
          }
        }

        // The header gets the ticket count, the heading and the three status values.
        scope.item { VideoPlayerItemLambda(ticketCount, heading, statusLabel, statusDetail, phase, progress)(this) }

        if (prizes.isEmpty() && tickets.isEmpty() && winners.isEmpty() && history.isEmpty()) {
          scope.item { noticeText("Valide une mission pendant la période : un billet s’ajoute ici.", 20) }
        }
        if (prizes.isNotEmpty()) {
          scope.item { caption("Ce qui est en jeu") }
          scope.item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
              // Each prize is paired with the winner of the same place, or with null if there is
              // none.
              items(prizes, key = { "lot-${it.place}-${it.title}" }) { prize ->
                prizeCard(prize, normalizeImageUrl(prize.place, prize.imageUrl), winners.firstOrNull { it.place == prize.place })
              }
            }
          }
        }
        if (tickets.isNotEmpty()) {
          scope.item { caption("Tes billets") }
          // At most 24 tickets are listed.
          val shownTickets = tickets.take(24)
          scope.items(
            shownTickets.size, key = { if (shownTickets[it].id.isBlank()) shownTickets[it].ticketCode else shownTickets[it].id },
            itemContent = RowContentRenderer(shownTickets, viewModel, 0) as @Composable LazyItemScope.(Int) -> Unit
          )
        } else if (phase == "playing") {
          scope.item { noticeText("Pas encore de billet. Valide une mission.", 8) }
        }

        if (winners.isNotEmpty()) {
          scope.item { caption("Gagnants") }
          scope.items(winners, key = { "w-${it.place}-${it.ticketCode}" }) { winner ->
            winnerRow(winner, normalizeImageUrl(winner.place, prizes.firstOrNull { it.place == winner.place }?.imageUrl))
          }
        }

        if (history.isNotEmpty()) {
          scope.item { caption("Tirages précédents") }
          scope.items(history, key = { if (it.periodId.isBlank()) it.yearMonth + it.title else it.periodId }) { draw ->
            drawCard(draw)
          }
        }
      }
    }
  }
}
