/*
 * Renders one lazy-list row: an instance fixes a numeric kind and an item list, and invoking it
 * with an index casts that item to the type its kind expects and draws it with the matching
 * composable. An element that does not match its kind throws ClassCastException at render time.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors as AppColors
import cg.avenir.participant.data.CabinetRule
import cg.avenir.participant.data.GuestSupportMessage
import cg.avenir.participant.data.HqRequestRow
import cg.avenir.participant.data.LotteryDraw

/**
 * Every item in one instance is drawn the same way, and the index passed in must lie within items.
 */
class ListItemContent(
    val kind: Int,
    val items: List<Any>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any kind outside 0 to 3, including negatives, falls to the last branch and is cast to
        // LotteryDraw.
        when (kind) {
            0 -> {
                val line = items[index] as AssistLine
                // Own lines are pushed to the end of the row, others stay at the start.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = if (line.mine) Arrangement.End else Arrangement.Start,
                ) {
                    // Own bubbles are tinted at alpha 0.22 and others at 0.45, so one side reads
                    // lighter than the other.
                    val bubbleColor = if (line.mine) AppColors.OwnBubble.copy(alpha = 0.22f) else AppColors.OtherBubble.copy(alpha = 0.45f)
                    // Width is capped at 300 dp so long text wraps, and clipping before background
                    // keeps the fill inside the rounded corners.
                    Text(
                        line.text,
                        modifier = Modifier.widthIn(max = 300.dp).clip(RoundedCornerShape(18.dp)).background(bubbleColor).padding(horizontal = 14.dp, vertical = 12.dp),
                        color = AppColors.BubbleText,
                        fontSize = 15.sp,
                        lineHeight = 21.sp,
                    )
                }
            }
            1 -> RuleItem(items[index] as CabinetRule)
            2 -> RequestSummary(items[index] as HqRequestRow)
            3 -> ChatBubble(items[index] as GuestSupportMessage)
            else -> drawCard(items[index] as LotteryDraw)
        }
    }
}
