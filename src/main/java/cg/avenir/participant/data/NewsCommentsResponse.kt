/*
 * Comment-list reply decoded by kotlinx.serialization; each property has a default, so JSON
 * missing any key still decodes, yielding false, empty values or null.
 */
package cg.avenir.participant.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsCommentsResponse(
    @SerialName("ok") val ok: Boolean = false,
    @SerialName("comments") val comments: List<NewsComment> = emptyList(),
    @SerialName("me") val me: String = "",
    @SerialName("myName") val myName: String = "",
    @SerialName("message") val message: String? = null,
)
