/*
 * Like reply for kotlinx.serialization; absent keys take defaults, so an empty JSON object reads
 * as not ok, unliked, zero likes, null message.
 */
package cg.avenir.participant.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsLikeResponse(
    @SerialName("ok") val ok: Boolean = false,
    @SerialName("liked") val liked: Boolean = false,
    @SerialName("likeCount") val likeCount: Int = 0,
    @SerialName("message") val message: String? = null,
)
