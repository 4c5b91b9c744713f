/*
 * Models one lottery period for kotlinx.serialization, with every property nullable and defaulting
 * to null.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * The defaults let input that lacks any key still decode, leaving that property null.
 */
@Serializable
data class LotteryPeriod(
  val id: String? = null,
  val title: String? = null,
  val status: String? = null,
  val yearMonth: String? = null,
  val cycleNumber: Int? = null,
  val startedAt: String? = null,
  val scheduledStartAt: String? = null,
  val scheduledCloseAt: String? = null,
)
