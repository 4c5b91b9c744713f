/*
 * Orders elements in one of three ways chosen by kind, each reading delegate as a different type.
 * Kind 0 puts badges whose id is in a set first. Kinds 1 and 2 defer to another comparator and
 * only break ties themselves.
 */
package app.participant.ui;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public SortComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                String id = ((StatusBadge) o2).getId();
                Set categories = (LinkedHashSet) delegate;
                // Arguments are swapped so badges whose id is in the set come first: o1 in the set
                // and o2 out of it gives compareValues(false, true), a negative result.
                return kotlin.comparisons.ComparisonsKt.compareValues(categories.contains(id), categories.contains(((StatusBadge) o1).getId()));
            case 1:
                // The delegate decides first; only a tie falls back to sortKey, compared o2
                // against o1 so larger keys come first.
                int result = ((SortComparator2) delegate).compare(o1, o2);
                if (result == 0) {
                    return kotlin.comparisons.ComparisonsKt.compareValues(((InboxItem) o2).getSortKey(), ((InboxItem) o1).getSortKey());
                } else {
                    return result;
                }
            default:
                // Ties under the delegate go to the semantics node with the smaller id first.
                int result2 = ((Comparator) delegate).compare(o1, o2);
                if (result2 == 0) {
                    return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((androidx.compose.ui.semantics.SemanticsNode) o1).getId()), Integer.valueOf(((androidx.compose.ui.semantics.SemanticsNode) o2).getId()));
                } else {
                    return result2;
                }
        }
    }
}
