/*
 * Writes the selection before reporting it, so onSelect already sees selected updated. pending and
 * hovered are left untouched.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState

/** Tapping a number chip: the number becomes the selection and is reported (pending and hovered stay as they are). */
fun selectNumber(
    number: Int,
    onSelect: (Int) -> Unit,
    selected: MutableState<Int?>,
    pending: MutableState<Int?>,
    hovered: MutableState<Boolean>,
) {
    selected.value = number
    onSelect(number)
}
