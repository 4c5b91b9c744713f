package app.participant.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import app.participant.FileSnapshot as PickedFile
import cg.avenir.participant.data.HeadquartersRow

// Shared state setter; kind selects how the incoming value is applied to the state.
class ScreenFieldUpdater(
    private val target: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Digits only, at most 12
            1, 17 -> target.value = (value as String).filter { it.isDigit() }.take(12)
            2 -> target.value = normalizePhone(value as String)
            9 -> target.value = value as Boolean
            14 -> target.value = value as HeadquartersRow
            15 -> {
                val listScope = value as LazyListScope
                // Rows are keyed by position and hashCode, so two equal rows still get distinct
                // keys in the lazy list.
                val rows = target.value as List<Any?>
                listScope.itemsIndexed(rows, key = { index, row -> index to row.hashCode() }) { _, row -> ListRow(row) }
            }
            // Newly picked files go first; duplicates by name and size are dropped
            19, 20, 23 -> {
                val files = value as List<PickedFile>
                if (files.isNotEmpty()) {
                    // Example with a limit of 6: 2 new files plus 5 held keep the 2 new and the 4
                    // newest held. An empty pick leaves the list untouched.
                    target.value = (files + (target.value as List<PickedFile>))
                        .distinctBy { item -> item.fileName to item.file.length() }
                        .take(6)
                }
            }
            21 -> {
                val listScope = value as LazyListScope
                val files = target.value as List<PickedFile>
                // Chips are keyed by file path, and each chip gets the whole list and state, so it
                // can change the selection.
                listScope.items(files, key = { file -> file.file.path }) { file -> AttachmentChip(file, files, target) }
            }
            24 -> {
                val files = value as List<PickedFile>
                if (files.isNotEmpty()) {
                    target.value = (files + (target.value as List<PickedFile>))
                        .distinctBy { item -> item.fileName to item.file.length() }
                        .take(3)
                }
            }
            else -> target.value = value as String
        }
    }
}
