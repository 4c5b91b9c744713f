/*
 * Holds one day of a daily login sequence, with its points and state.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts input where any field is missing.
 */
@Serializable
data class DailyLoginDay(
    val day:    Int    = 0,
    val points: Int    = 0,
    val state:  String = "future",
)
