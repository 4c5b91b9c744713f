/*
 * Draws a small centred spinner in the theme accent colour inside a full-width box.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.participant.theme.ThemeColors

@Composable
internal fun LoadingIndicatorContent(fullHeight: Boolean) {
    // With fullHeight true the box is 72 dp tall, otherwise 120 dp, so the flag gives the shorter
    // box.
    Box(Modifier.fillMaxWidth().height(if (fullHeight) 72.dp else 120.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(28.dp),
            color = ThemeColors.accent,
            strokeWidth = 2.dp,
        )
    }
}
