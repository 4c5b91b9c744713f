/*
 * Comparator wrapping another. Variant 0 casts both arguments to String before delegating. Any
 * other variant delegates directly and, on a tie, orders by each argument's c field using D_2.O.
 */
package app.participant.ui;

import D0.m_2;
import java.util.Comparator;
import w0.D_2;

public final class SortComparator3 implements Comparator {
    public final int variant;
    public final Comparator base;

    public SortComparator3(Comparator comparator, int variant) {
        this.variant = variant;
        this.base = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        Comparator comparator = this.base;
        switch (this.variant) {
            case 0:
                return comparator.compare((String) first, (String) second);
            default:
                int result = comparator.compare(first, second);
                // Break ties with the nodes' own ordering
                if (result == 0) {
                    // The casts to m_2 happen only on a tie, so untied pairs never reach them.
                    D_2 firstNode = ((m_2) first).c;
                    D_2 secondNode = ((m_2) second).c;
                    result = D_2.O.compare(firstNode, secondNode);
                }
                return result;
        }
    }
}
