/*
 * Provides companion helpers for AvenirApi: turning a regex match from the mission HTML into a
 * MissionRow, keying missions by number, and tolerant JSON settings.
 */
package cg.avenir.participant.data

import kotlinx.serialization.json.JsonBuilder

/** One mission of the products page's HTML (AvenirApi.parseMissionHtml): null without a number or a title. */
fun AvenirApi.Companion.toMissionRow(match: MatchResult): MissionRow? {
    // Group 1 must parse as an Int, otherwise the match is dropped. Group 2 is the raw title,
    // which gets a few HTML entities replaced.
    val number = match.groupValues[1].toIntOrNull() ?: return null
    val title = match.groupValues[2]
        .replace("&nbsp;", " ")
        .replace("&amp;", "&")
        .replace("&#39;", "'")
        .replace("&quot;", "\"")
        .replace("&rsquo;", "’")
        .trim()
    // A number of zero or below, or a title that is blank after unescaping and trimming, yields
    // null.
    return if (title.isBlank() || number <= 0) null else MissionRow(missionNumber = number, title = title)
}

/** What makes two parsed missions the same one. */
fun AvenirApi.Companion.missionNumberOf(mission: MissionRow): Int = mission.missionNumber

/** The client's JSON settings (AvenirApi.json). */
fun AvenirApi.Companion.configureJson(builder: JsonBuilder) = with(builder) {
    // With coerceInputValues, a null sent for a non-null field with a default takes that default.
    // Together with ignoreUnknownKeys, this lets the data classes' defaults absorb partial
    // answers.
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}
