/*
 * Draws one cell of a number grid: the number at the given index becomes a ChoiceItem labelled
 * with its digits. The cell is marked selected when it equals the shared selected state. A tap
 * goes through selectNumber with the shared selected, pending and hovered states.
 */
package app.participant.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Cell for one number choice; highlights the currently selected value.
class NumberChipItem(val numbers: List<Int>, val onSelect: (Int) -> Unit, val selected: MutableState<Int?>, val pending: MutableState<Int?>, val hovered: MutableState<Boolean>) { @Composable operator fun invoke(itemScope: Any?, index: Int) { val number = numbers[index]
                      val label = number.toString()
                      val isSelected = selected.value == number
                      // Keyed on number and onSelect only, so the click lambda keeps the state
                      // objects captured when it was first built.
                      val onClick = remember(number, onSelect) { { selectNumber(number, onSelect, selected, pending, hovered) } }
                      ChoiceItem(label, isSelected, Modifier.height(52.dp), onClick) } }
