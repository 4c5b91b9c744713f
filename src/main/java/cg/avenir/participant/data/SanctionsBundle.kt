package cg.avenir.participant.data

import kotlinx.serialization.Serializable

/** Sanctions d'un participant : nombre d'avertissements, bannissement actif, avertissement non lu et historique. */
@Serializable
data class SanctionsBundle(
    val warningCount: Int = 0,
    val activeBan: SanctionRow? = null,
    val undismissedWarning: SanctionRow? = null,
    val items: List<SanctionRow> = emptyList(),
)
