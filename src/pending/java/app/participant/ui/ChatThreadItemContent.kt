/*
 * Draws one lazy list entry by index. Kind 0 entries are SectionKind values passed to setFlag with
 * whether their id is in a selected set. Other entries are thread previews shown with a resolved
 * title, so selectionState holds the set or a click callback depending on kind.
 */
package app.participant.ui

import cg.avenir.participant.data.ChatThreadPreview
import androidx.compose.runtime.Composable

private class ChatThreadItemContent(
    private val items: List<*>,
    private val selectionState: Any?,
    private val kind: Int
) {
    @Composable
    operator fun invoke(index: Int) {
        when (kind) {
            0 -> {
                val f = items[index] as SectionKind
                val id = f.id
                setFlag(f, (selectionState as LinkedHashSet<String>).contains(id))
            }
            else -> {
                val preview = items[index] as ChatThreadPreview
                ThreadPreviewRow(
                    preview.copy(title = threadTitle(preview.id, preview.title)),
                    selectionState as (ChatThreadPreview) -> Unit
                )
            }
        }
    }
}
