/*
 * Describes a mission detail reply for kotlinx.serialization decoding, with status, csrf, open
 * flag, mission, application and message.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Missing JSON keys take these defaults; acceptingApplications is the only field that defaults to
 * true.
 */
@Serializable
data class MissionDetailResponse(
    val ok: Boolean = false,
    val csrf: String? = null,
    val acceptingApplications: Boolean = true,
    val mission: MissionDetail? = null,
    val application: ApplicationBrief? = null,
    val message: String? = null,
)
