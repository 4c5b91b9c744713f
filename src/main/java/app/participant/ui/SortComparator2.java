/*
 * Comparator whose kind selects one of five orderings: inbox items, map entries, strings, lottery
 * winners or points history.
 */
package app.participant.ui;

import cg.avenir.participant.data.LotteryDrawWinner;
import cg.avenir.participant.data.PointsHistoryEntry;
import java.util.Comparator;
import java.util.Map;

public final class SortComparator2 implements Comparator {
    public SortComparator2(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Right and left are swapped, so the larger unread value comes first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((InboxItem) right).getUnread(), ((InboxItem) left).getUnread());
            case 1:
                // Keys sort ascending, and compareValues puts a null key before any other key.
                return kotlin.comparisons.ComparisonsKt.compareValues((String) ((Map.Entry) left).getKey(), (String) ((Map.Entry) right).getKey());
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(RegistrationComposablesKt.normalizeText((String) left), RegistrationComposablesKt.normalizeText((String) right));
            case 3:
                // Winners without a place sort last
                LotteryDrawWinner w1 = (LotteryDrawWinner) left;
                // A place of 0 or below becomes Integer.MAX_VALUE. Places 2, 0, 1 therefore sort
                // as 1, 2, 0, and two missing places compare equal.
                int p1 = w1.getPlace() > 0 ? w1.getPlace() : Integer.MAX_VALUE;
                LotteryDrawWinner w2 = (LotteryDrawWinner) right;
                int p2 = w2.getPlace() > 0 ? w2.getPlace() : Integer.MAX_VALUE;
                return kotlin.comparisons.ComparisonsKt.compareValues(p1, p2);
            default:
                // Newest first: the arguments are swapped, and occurredAt is compared after
                // conversion to epoch milliseconds.
                return kotlin.comparisons.ComparisonsKt.compareValues(AppUtils.toEpochMillis(((PointsHistoryEntry) right).getOccurredAt()), AppUtils.toEpochMillis(((PointsHistoryEntry) left).getOccurredAt()));
        }
    }

    public final int kind;
}
