/*
 * Draws one item of a lazy list, and a fixed index picks how the item is read: a sanction row, a
 * photo thumbnail, a plain text tag or a news tag. Each branch casts the item to the type it
 * expects. Each branch writes the user's choice into one shared mutable state. What type that
 * state holds depends on the same index.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.participant.FileSnapshot
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.NewsTag
import cg.avenir.participant.data.SanctionRow

class ListItemContent2(
    private val items: List<Any>,
    private val selectedState: MutableState<Any?>,
    private val index: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // The index stays the same for the life of the instance, so every item in the list must
        // match its branch, or the cast throws. With index 1 the state holds a list of photos,
        // with index 2 a String, and with 0 or anything else a slug.
        when (index) {
            0 -> (items[itemIndex] as SanctionRow).let { row ->
                SanctionRowItem(row) { selectedState.value = row.sourceSlug }
            }
            // Tapping the close button replaces the state with a new list that lacks this photo.
            // The cast of the state to a list throws if the state holds anything else.
            1 -> (items[itemIndex] as FileSnapshot).let { photo ->
                Box(Modifier) {
                    AppUtils.avatarImage(
                        photo,
                        null,
                        Modifier.size(64.dp).clip(RoundedCornerShape(14.dp)).background(ThemeColors.Elevated),
                        ContentScale.Crop,
                    )
                    // Small round button in the top corner that removes this photo
                    Box(
                        Modifier.align(Alignment.TopEnd)
                            .padding(4.dp)
                            .size(20.dp)
                            .clip(CircleShape)
                            .background(ThemeColors.Background.copy(alpha = 0.75f))
                            .tappable(true) { selectedState.value = (selectedState.value as List<*>) - photo },
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Filled.Close, "Retirer", Modifier.size(12.dp), Color.White)
                    }
                }
            }
            // Selection compares normalized forms, so two strings that normalizeText maps to the
            // same text count as the same tag. The state must hold a non-null String here, or the
            // cast fails.
            2 -> (items[itemIndex] as String).let { value ->
                TagChip(value, normalizeText(selectedState.value as String) == normalizeText(value)) { selectedState.value = value }
            }
            else -> (items[itemIndex] as NewsTag).let { tag ->
                val label = if (tag.hashtag.isBlank()) tag.label else tag.hashtag
                // The shown text falls back from hashtag to label to slug, each time the previous
                // one is blank; for example, a blank hashtag and a blank label show the slug.
                // Selection is always stored and compared by slug.
                TagChip(if (label.isBlank()) tag.slug else label, selectedState.value == tag.slug) { selectedState.value = tag.slug }
            }
        }
    }
}
