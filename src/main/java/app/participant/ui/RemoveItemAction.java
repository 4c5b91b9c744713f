/*
 * Click handler that either removes one entry by position from a list held in a MutableState or
 * writes an index into an int state. Kinds 0 and 1 run the same removal: they copy every item
 * except the one at the captured index into a new list and store it, so observers see a new
 * instance. The first constructor fixes kind 2, which sets the int state to the index.
 */
package app.participant.ui;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.List;
import app.participant.FileSnapshot;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class RemoveItemAction implements Function0 {
    public final int kind;
    public final int index;
    public final MutableState state;

    /**
     * A MutableIntState is also a MutableState, so it fits the shared field. The default branch
     * casts it back, so kind 2 needs a state that really is a MutableIntState.
     */
    public RemoveItemAction(int index, MutableIntState state) {
        this.kind = 2;
        this.index = index;
        this.state = state;
    }

    public RemoveItemAction(MutableState state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int removed = this.index;
        MutableState items = this.state;
        int position = 0;
        switch (this.kind) {
            case 0: {
                List<FileSnapshot> list = (List) items.getValue();
                ArrayList remaining = new ArrayList();
                for (Object item : list) {
                    // Position counts up from 0 and turns negative only after an int overflow,
                    // which the Kotlin helper reports by throwing.
                    if (position >= 0) {
                        FileSnapshot snapshot = (FileSnapshot) item;
                        // With items [a, b, c] and index 1 the new list is [a, c]. An index below
                        // 0 or past the end removes nothing but still stores a copy.
                        if (position != removed) {
                            remaining.add(item);
                        }
                        position++;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                items.setValue(remaining);
                return unit;
            }
            case 1: {
                List<FileSnapshot> list = (List) items.getValue();
                ArrayList remaining = new ArrayList();
                for (Object item : list) {
                    if (position >= 0) {
                        FileSnapshot snapshot = (FileSnapshot) item;
                        if (position != removed) {
                            remaining.add(item);
                        }
                        position++;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                items.setValue(remaining);
                return unit;
            }
            default:
                ((MutableIntState) items).setIntValue(removed);
                return unit;
        }
    }
}
