/*
 * Maps a kind and a direction onto one of CompositeLambda's kinds, then calls that lambda with the
 * width.
 */
package app.participant.components

import app.participant.ui.CompositeLambda

/**
 * Horizontal slide offset of a step change (CompositeLambda's kinds 17-21): kind 6 brings the new
 * content in from a third of the width, kind 7 moves the old one out by a quarter, towards the side
 * [forward] picks.
 */
class SlideOffsetLambda(private val kind: Int, private val forward: Boolean) : (Int) -> Int {
    /**
     * Kind 6 maps to 17 when forward and 19 when backward. Any other kind maps to 18 or 21, so
     * every kind other than 6 behaves as kind 7.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(width: Int): Int =
        (CompositeLambda(if (kind == 6) (if (forward) 17 else 19) else (if (forward) 18 else 21)) as (Int) -> Int)(width)
}
