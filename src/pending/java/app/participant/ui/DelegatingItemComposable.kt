/*
 * Composable wrapper that passes style, level and index unchanged to MissionCards on every
 * composition.
 */
package app.participant.ui

import androidx.compose.runtime.Composable

class DelegatingItemComposable(
    val style: Int,
    val level: Int,
    val index: Int,
) {
    @Composable
    operator fun invoke() {
        MissionCards(style, level, index)
    }
}
