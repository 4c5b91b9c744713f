package app.participant.ui

import androidx.compose.runtime.MutableFloatState
import cg.avenir.participant.data.HeadquartersRow
import kotlin.math.roundToInt

fun SelectHeadquartersEffect(headquarters: List<HeadquartersRow>, selected: HeadquartersRow?, pagerState: MutableFloatState) {
    // If there is no selection or no match, index is -1 and the pager is left where it is.
    val index = headquarters.indexOfFirst { it.number == selected?.number }
    // The float position is rounded, so a pager partway through a swipe toward the target, for
    // example 2.4 for index 2, is not reset.
    if (index >= 0 && pagerState.floatValue.roundToInt() != index) {
        pagerState.floatValue = index.toFloat()
    }
}
