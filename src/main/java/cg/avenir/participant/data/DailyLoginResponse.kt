/*
 * Carries the daily-login reward state decoded by kotlinx.serialization, with streak, claim and
 * balance fields.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys decode as day 1, nothing claimable, no claim
 * allowed and cycleTotal 155.
 */
@Serializable
data class DailyLoginResponse(
    val ok: Boolean = false,
    val message: String? = null,
    val currentDay: Int = 1,
    val claimablePoints: Int = 0,
    val canClaim: Boolean = false,
    val claimedToday: Boolean = false,
    val streakReset: Boolean = false,
    val previousStreakDay: Int? = null,
    val days: List<DailyLoginDay> = emptyList(),
    val buttonLabel: String? = null,
    val hint: String? = null,
    val resetMessage: String? = null,
    val pointsAwarded: Int = 0,
    val balanceAvailable: Double = 0.0,
    val tomorrowPoints: Int? = null,
    val cycleTotal: Int = 155
)
