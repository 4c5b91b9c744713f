package app.participant.components

/**
 * Horizontal slide offset of a step change (as CompositeLambda's kinds 17-25): kind 6 brings the new
 * content in from a third of the width, kind 7 moves the old one out by a quarter, towards the side
 * [forward] picks.
 */
class SlideOffsetLambda(private val kind: Int, private val forward: Boolean) : (Int) -> Int {
    override fun invoke(width: Int): Int =
        if (kind == 6) (if (forward) width / 3 else -width / 3) else (if (forward) -width / 4 else width / 4)
}
