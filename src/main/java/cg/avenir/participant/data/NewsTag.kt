package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** Étiquette / hashtag rattaché à un article. */
@Serializable
data class NewsTag(
    val slug: String = "",
    val hashtag: String = "",
    /** Libellé d'affichage. */
    val label: String = "",
)
