/*
 * Renders the read-only anchor field and exposed dropdown for choosing a headquarters row inside a
 * caller's ExposedDropdownMenuBoxScope. The caller owns both the open state, passed in as
 * expandedState, and the selection. A click reports the row through onSelect and closes the menu.
 * The field shows only the selected value passed in, so the choice appears only after the caller
 * feeds it back.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.HeadquartersCatalog
import cg.avenir.participant.data.HeadquartersRow

/**
 * The opt-in is needed because ExposedDropdownMenuBoxScope and menuAnchor are experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.HeadquartersDropdown(
    selected: HeadquartersRow?,
    expandedState: MutableState<Boolean>,
    rows: List<HeadquartersRow>,
    onSelect: (HeadquartersRow) -> Unit,
) {
    // Delegating to the caller's MutableState means every write to expanded here also changes the
    // caller's state.
    var expanded by expandedState

    // Read-only anchor field showing the selected row; the menu opens from it.
    OutlinedTextField(
        value = selected?.let { HeadquartersCatalog.line(it) } ?: "",
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor(),
        readOnly = true,
        placeholder = { Text("Sélectionnez un siège") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
        singleLine = true,
        colors = formFieldColors(),
        shape = RoundedCornerShape(16),
    )

    // Dismissing the menu, for example by tapping outside it, only closes it and leaves the
    // selection as it was. The 320 dp height cap makes a long list scroll inside the menu.
    ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier
            .heightIn(max = 320.dp)
            .background(ThemeColors.surface, RectangleShape),
        containerColor = ThemeColors.surface,
    ) {
        rows.forEach { row ->
            val isSelected = row.number == selected?.number
            // onSelect runs before the menu closes, so the caller receives the row while the menu
            // is still expanded.
            DropdownMenuItem(
                text = { HeadquartersItemLabel(row, isSelected) },
                onClick = {
                    onSelect(row)
                    expanded = false
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Filled.LocationOn,
                        contentDescription = null,
                        tint = ThemeColors.accent,
                        modifier = Modifier.size(16.dp),
                    )
                },
            )
        }
    }
}
