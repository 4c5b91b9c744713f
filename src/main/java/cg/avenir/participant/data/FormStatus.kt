package cg.avenir.participant.data

import kotlinx.serialization.Serializable

// ── Status formulaire ─────────────────────────────────────────────────────────

@Serializable
data class FormStatus(
    val completed: Boolean = false
)
