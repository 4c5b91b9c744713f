/*
 * Immutable value holder for a mission number, whose equality, hash and text form all derive from
 * that one int.
 */
package app.participant.ui;

public final class Mission {
    public final int number;

    public Mission(int number) {
        this.number = number;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Mission)) {
            return false;
        }
        Mission mission = (Mission) other;
        // Two missions are equal exactly when their numbers match; for example, Mission(3) equals
        // any other Mission(3).
        return number == mission.number;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(number);
    }

    @Override
    public final String toString() {
        return "Mission(number=" + number + ")";
    }
}
