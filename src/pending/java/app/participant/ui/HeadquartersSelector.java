package app.participant.ui;

import M.MutableFloatState;
import cg.avenir.participant.data.HeadquartersRow;
import h3.Unit;
import java.util.List;
import u3.Function1;

/**
 * Slider change handler: stores the raw value, then reports the nearest list entry.
 */
public final class HeadquartersSelector implements Function1 {
    public HeadquartersSelector(List items, int maxIndex, Function1 callback, MutableFloatState sliderState) {
        this.items = items;
        this.maxIndex = maxIndex;
        this.callback = callback;
        this.sliderState = sliderState;
    }

    @Override // u3.Function1
    public final Object invoke(Object v1) {
        float newValue = (Float) v1;
        this.sliderState.setFloatValue(newValue);
        // Rounds and clamps into 0..maxIndex, e.g. 2.6 becomes 3 and -0.4 becomes 0.
        int index = X3.d_2.coerceIn(w3.a_2.roundToInt(newValue), 0, this.maxIndex);
        HeadquartersRow selected = (HeadquartersRow) i3.o_2.K(index, this.items);
        // When the index falls outside the list the lookup gives null, so no callback fires.
        if (selected != null) this.callback.invoke(selected);
        return Unit.INSTANCE;
    }

    public final Function1 callback;
    public final int maxIndex;
    public final MutableFloatState sliderState;
    public final List items;
}
