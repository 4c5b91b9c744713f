/*
 * Click handler for a guide step. A selected step sends its route to onSelect and then dismisses;
 * an unselected one moves the pager forward by one.
 */
package app.participant.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {
    public final boolean selected;
    public final GuideStep item;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int index;
    public final MutableIntState pager;

    public SelectionAction(boolean selected, GuideStep item, Function1 onSelect,
                           Function0 onDismiss, int index, MutableIntState pager) {
        this.selected = selected;
        this.item = item;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.index = index;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        if (selected) {
            String route = item.getRoute();
            // onSelect gets the route even when it is null, and onDismiss runs after it.
            onSelect.invoke(route);
            onDismiss.invoke();
        } else {
            // Advance to the next step without going past the last one.
            int next = index + 1;
            // The limit is recomputed on each click from the current guide step list, so a list of
            // five steps gives 4.
            int size = CollectionsKt.getLastIndex(GuideDialogKt.getGuideSteps());
            // Clamps to the last index; with index 4 and a limit of 4, next stays 4.
            if (next > size) {
                next = size;
            }
            pager.setIntValue(next);
        }
        return Unit.INSTANCE;
    }
}
