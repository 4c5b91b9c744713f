package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/**
 * Validated missions and good deeds.
 */
@Serializable
data class ArchivesResponse(
    val ok: Boolean = false,
    val tasks: List<ArchiveTask> = emptyList(),
    val message: String? = null
)
