package app.participant.ui

import androidx.compose.runtime.MutableFloatState
import cg.avenir.participant.data.HeadquartersRow
import kotlin.math.roundToInt

fun SelectHeadquartersEffect(headquarters: List<HeadquartersRow>, selected: HeadquartersRow?, position: MutableFloatState) {
    // If there is no selection or no match, index is -1 and the slider is left where it is.
    val index = headquarters.indexOfFirst { it.number == selected?.number }
    // The float position is rounded, so a slider partway through a drag toward the target, for
    // example 2.4 for index 2, is not reset.
    if (index >= 0 && position.floatValue.roundToInt() != index) {
        position.floatValue = index.toFloat()
    }
}
