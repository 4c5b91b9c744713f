/*
 * Serializable holder of three FormStatus values, each with a default, so decoding tolerates any
 * missing field.
 */
package cg.avenir.participant.data

import kotlinx.serialization.Serializable

@Serializable
data class FormsStatus(
    val choisis: FormStatus = FormStatus(),
    val activiste: FormStatus = FormStatus(),
    val formation: FormStatus = FormStatus()
)
