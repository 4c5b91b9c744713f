/*
 * Slider change handler that stores the raw slider position and maps it to one row of a
 * headquarters list, then passes that row to the callback.
 */
package app.participant.ui;

import androidx.compose.runtime.MutableFloatState;
import cg.avenir.participant.data.HeadquartersRow;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class HeadquartersSelector implements Function1<Object, Object> {
    public HeadquartersSelector(List items, int maxIndex, Function1 callback, MutableFloatState sliderState) {
        this.items = items;
        this.maxIndex = maxIndex;
        this.callback = callback;
        this.sliderState = sliderState;
    }

    @Override // Function1
    public final Object invoke(Object v1) {
        float newValue = (Float) v1;
        this.sliderState.setFloatValue(newValue);
        // Rounds to the nearest index, then clamps it into 0..maxIndex, so 2.6 gives 3 and -0.4
        // gives 0. maxIndex must not be negative, or coerceIn throws.
        int index = kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt(newValue), 0, this.maxIndex);
        // getOrNull yields null when the index is past the end of the list, so an empty or short
        // list skips the callback.
        HeadquartersRow selected = (HeadquartersRow) kotlin.collections.CollectionsKt.getOrNull(this.items, index);
        if (selected != null) this.callback.invoke(selected);
        return Unit.INSTANCE;
    }

    public final Function1 callback;
    public final int maxIndex;
    public final MutableFloatState sliderState;
    public final List items;
}
