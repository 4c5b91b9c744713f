/*
 * Renders the help section from two callbacks in a layout chosen by kind: a bounded box for 0, a
 * full-screen lazy list for 1, the bare section for anything else. The list layout gets its
 * content from LazyContentBuilder, which adds the section as the list's one item.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import app.participant.theme.ThemeDimens.NavBarHeight as BottomBarHeight

class ContentItemComposable(
    val headerContent: () -> Unit,
    val bodyContent: () -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 bounds the section with sizeLimit(40.dp) and leaves 8 dp below it.
                Box(modifier = Modifier.sizeLimit(40.dp).padding(bottom = 8.dp)) {
                    HelpSection(headerContent, bodyContent)
                }
            }
            1 -> {
                // The bottom content padding is BottomBarHeight plus 40 dp, so the last item can
                // scroll up past that height instead of ending under it.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().statusBarsPadding(),
                    contentPadding = PaddingValues(24.dp, 8.dp, 24.dp, BottomBarHeight + 40.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = remember(headerContent, bodyContent) {
                        // Remembered on both callbacks, so one builder is kept across
                        // recompositions until either changes; headerContent arrives as onMentor
                        // and bodyContent as onGuide.
                        LazyContentBuilder(3, headerContent, bodyContent)
                    },
                )
            }
            else -> {
                HelpSection(headerContent, bodyContent)
            }
        }
    }
}

/** The list body of kind 1: the help section as its one item (only kind 3 is built). */
class LazyContentBuilder(private val kind: Int, private val onMentor: () -> Unit, private val onGuide: () -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.item { HelpSection(onMentor, onGuide) }
}
