package cg.avenir.participant.data

/** Classe les gagnants par place ; une place non positive passe en dernier. */
class LotterySortedByComparator : Comparator<LotteryDrawWinner> {
    /**
     * Non-positive places map to Int.MAX_VALUE, so places 3, 0, 1 sort as 1, 3, 0; ties keep their
     * relative order under a stable sort.
     */
    override fun compare(a: LotteryDrawWinner, b: LotteryDrawWinner): Int =
        compareValues(
            if (a.place > 0) a.place else Int.MAX_VALUE,
            if (b.place > 0) b.place else Int.MAX_VALUE,
        )
}
