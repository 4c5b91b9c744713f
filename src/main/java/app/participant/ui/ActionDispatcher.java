/*
 * Packs three UI callbacks into one no-argument function whose behavior is chosen by kind. Kind 0
 * sends the typed chat text. Kind 1 raises a flag and launches ListCountCoroutine on a list state.
 * Kind 2, or any other kind, formats a picked day, month and year and hands the string to a
 * callback. Each kind reuses the four Object fields for different values, so each constructor must
 * fill them in the layout that invoke casts back.
 */
package app.participant.ui;

import java.util.ArrayList;
import java.util.Arrays;

public final class ActionDispatcher
implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object mutex;
    public final Object result;
    public final Object types;
    public final Object updateWork;

    public ActionDispatcher(kotlinx.coroutines.CoroutineScope coroutineScopeHolder, androidx.compose.runtime.MutableState mutableState, androidx.compose.foundation.lazy.LazyListState listState, ArrayList arrayList) {
        this.kind = 1;
        this.updateWork = coroutineScopeHolder;
        this.mutex = mutableState;
        this.result = listState;
        this.types = arrayList;
    }

    /**
     * Generic constructor: first goes to updateWork, second to result, third to mutex and fourth
     * to types, which differs from the argument order. For kind 0, pass the item list, the scope,
     * the text state and the second state, in that order.
     */
    public ActionDispatcher(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.updateWork = first;
        this.result = second;
        this.mutex = third;
        this.types = fourth;
    }

    public ActionDispatcher(kotlin.jvm.functions.Function1 function1, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.kind = 2;
        this.updateWork = function1;
        this.mutex = mutableState;
        this.types = mutableState2;
        this.result = mutableState3;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object types = this.types;
        Object mutex = this.mutex;
        Object result = this.result;
        Object updateWork = this.updateWork;
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.snapshots.SnapshotStateList itemList = (androidx.compose.runtime.snapshots.SnapshotStateList)updateWork;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState)mutex;
                androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState)types;
                // The text is read when the action runs, not when it is built, so the latest typed
                // value is sent.
                String text = (String)mutableState.getValue();
                MentorScreenKt.sendMessage((kotlinx.coroutines.CoroutineScope)result, mutableState, mutableState2, itemList, text);
                return unit;
            }
            case 1: {
                androidx.compose.foundation.shape.RoundedCornerShape bubbleShape = ChatComponents.getOwnBubbleShape();
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState)mutex;
                // The flag is set before the coroutine is launched, so it is already true when
                // ListCountCoroutine starts.
                mutableState.setValue(Boolean.TRUE);
                ArrayList arrayList = (ArrayList)types;
                androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState)result;
                ListCountCoroutine task = new ListCountCoroutine(listState, arrayList, null);
                // Launched in the caller's scope with an empty extra context and default start, so
                // invoke returns at once without waiting for the count work.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope)updateWork, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                return unit;
            }
            case 2: 
        }
        // Kind 2 falls out of the switch here. Day, month and year must all be set; if any is
        // null, the callback is skipped.
        Integer day = (Integer)((androidx.compose.runtime.MutableState)mutex).getValue();
        if (day == null) return unit;
        Integer month = (Integer)((androidx.compose.runtime.MutableState)types).getValue();
        if (month == null) return unit;
        Integer year = (Integer)((androidx.compose.runtime.MutableState)result).getValue();
        if (year == null) return unit;
        // Zero-padded as day.month.year: day 5, month 3, year 1999 gives 05.03.1999.
        String date = String.format("%02d.%02d.%04d", Arrays.copyOf(new Object[]{day, month, year}, 3));
        ((kotlin.jvm.functions.Function1)updateWork).invoke(date);
        return unit;
    }
}
