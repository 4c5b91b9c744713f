/*
 * Two small text composables: a removable chip for a picked file and a plain list row. The chip
 * writes a new list, files without the tapped file, into the shared selection state, and the
 * caller sees the removal through that state.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.FileSnapshot
import app.participant.theme.ThemeColors

/** A picked file's name; a tap takes it out of the selection. */
@Composable
fun AttachmentChip(file: FileSnapshot, files: List<FileSnapshot>, selection: MutableState<Any?>) {
    // files - file removes only the first element equal to file. The resulting new list replaces
    // the state's value; the old list is not changed.
    Text(
        file.fileName + "  ×",
        Modifier.background(ThemeColors.field, RoundedCornerShape(16.dp))
            .pressClickable(true) { selection.value = files - file }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = ThemeColors.text,
        fontSize = 13.sp,
    )
}

/** One row of a plain list: the row's text. */
@Composable
fun ListRow(row: Any?) {
    // toString is called on any row type, so a null row shows the text null.
    Text(row.toString(), color = ThemeColors.TextSecondary, fontSize = 13.sp)
}
