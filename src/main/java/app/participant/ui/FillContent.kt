@file:JvmMultifileClass
@file:JvmName("DailyLoginScreensKt")

package app.participant.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.participant.theme.ThemeColors

/** [content] in a box filling the space it is given. */
@Composable
fun FillContent(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}

/** [content] as a preview shows it: in the app's theme, on its surface (Container). */
@Composable
fun previewContent(content: @Composable () -> Unit) {
    ThemeColors.AppTheme { Container(content) }
}
