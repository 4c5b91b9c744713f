/*
 * Provides callbacks and pickers that write into state holders owned by the caller. Two factories
 * return (String) -> Unit lambdas. A chip row and a day grid show the current values and write the
 * user's pick back into the same holders.
 */
package app.participant.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Sets the edited flag, then stores the result of normalizePhone rather than the raw text.
 */
private fun ListActions(
    edited: MutableState<Boolean>,
    phone: MutableState<String>,
): (String) -> Unit = {
    edited.value = true
    phone.value = normalizePhone(it)
}

/**
 * A pick stores the value and closes the menu in the same callback.
 */
private fun chooseOption(
    choice: MutableState<String>,
    menuOpen: MutableState<Boolean>,
): (String) -> Unit = { value ->
    choice.value = value
    menuOpen.value = false
}

@Composable
private fun ActionsItems(
    selected: MutableState<String?>,
    options: MutableState<List<String>>,
) {
    LazyRow {
        // The first chip means no selection. It is selected while the state is null, and clicking
        // it sets the state back to null.
        item {
            TagChip(
                selected = selected.value == null,
                onClick = { selected.value = null },
                label = "Tous",
            )
        }
        // Each option string is its own key, so the options must be distinct. LazyRow rejects
        // duplicate keys.
        items(options.value, key = { it }) { p ->
            TagChip(
                selected = selected.value == p,
                onClick = { selected.value = p },
                label = p,
            )
        }
    }
}

@Composable
private fun RowItems(
    selectedDay: MutableState<Int>,
    pickerOpen: MutableState<Boolean>,
) {
    LazyVerticalGrid(columns = GridCells.Fixed(7)) {
        // index runs from 0 to 30 but is shown and stored as 1 to 31. For example, cell index 4
        // sets day 5 and closes the picker.
        items(31, key = { it }) { index ->
            ChoiceItem(
                text = "${index + 1}",
                selected = selectedDay.value == index + 1,
                modifier = Modifier.height(48.dp),
                onClick = {
                    selectedDay.value = index + 1
                    pickerOpen.value = false
                },
            )
        }
    }
}
