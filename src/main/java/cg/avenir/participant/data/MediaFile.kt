/*
 * Serializable file record; missing keys decode as empty path and name, null type and zero size.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class MediaFile(
    val path: String = "",
    val name: String = "",
    val type: String? = null,
    val size: Long = 0
)
