package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * The panel's plain answer to an action; applicationId is set only by an application.
 */
@Serializable
data class OkMessage(
    val ok: Boolean = false,
    val message: String? = null,
    val applicationId: String? = null
)
