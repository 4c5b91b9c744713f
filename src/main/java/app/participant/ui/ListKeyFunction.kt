/*
 * Turns one list item into a value, with the integer kind choosing the case. Most cases cast the
 * item to one data type and build a string key from its fields. Other cases return Unit, return
 * the item itself, or hand the item to an AvenirApi call.
 */
package app.participant.ui

import androidx.work.impl.utils.PreferenceUtils
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.configureJson
import cg.avenir.participant.data.missionNumberOf
import cg.avenir.participant.data.toMissionRow
import cg.avenir.participant.data.LotteryDraw
import cg.avenir.participant.data.LotteryPrize
import cg.avenir.participant.data.LotteryTicket
import cg.avenir.participant.data.LotteryWinner
import cg.avenir.participant.data.MissionRow
import cg.avenir.participant.data.PointsHistoryEntry
import cg.avenir.participant.data.PrizeRequest
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject

/**
 * Each call must pass an item of the type its kind casts to, or the cast throws
 * ClassCastException.
 */
class ListKeyFunction(val kind: Int) : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? {
    when (kind) {
      0 -> {
        val remis = item as PrizeRequest
        // A null id falls back to the display title, so two requests with no id and the same title
        // get equal keys.
        return "remis-" + (remis.id ?: remis.displayTitle())
      }

      1 -> {
        val point = item as PointsHistoryEntry
        // A blank id falls back to the label followed by the time, for example label "Bonus" and
        // time "t1" give "Bonust1".
        return if (point.id.isBlank()) point.label + point.occurredAt else point.id
      }

      2 -> {
        val ticket = item as LotteryTicket
        return if (ticket.id.isBlank()) ticket.ticketCode else ticket.id
      }

      3 -> {
        val winner = item as LotteryWinner
        return "w-${winner.place}-${winner.ticketCode}"
      }

      4 -> {
        val draw = item as LotteryDraw
        return if (draw.periodId.isBlank()) draw.yearMonth + draw.title else draw.periodId
      }

      5 -> {
        val prize = item as LotteryPrize
        return "lot-${prize.place}-${prize.title}"
      }

      6 -> {
        val mission = item as MissionRow
        return mission.missionNumber
      }

      7 -> {
        return Unit
      }

      8 -> {
        // A null item fails this non-null cast.
        return item as Any
      }

      10 -> {
        return AvenirApi.toMissionRow(item as MatchResult)
      }

      11 -> {
        val mission = item as MissionRow
        return AvenirApi.missionNumberOf(mission)
      }

      else -> {
        // Kind 9 and every kind not listed above end here.
        val builder = item as JsonBuilder
        return AvenirApi.configureJson(builder)
      }
    }
  }
}
