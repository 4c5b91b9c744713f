/*
 * No-argument action that stores the chosen month and lowers the day state if it exceeds the count
 * returned by RegistrationComposablesKt.daysInMonth for that month and the current year. It then
 * writes 2 to the stage state.
 */
package app.participant.ui;

/** Applique le mois choisi, ramène le jour au nombre de jours de ce mois et met le dernier état à 2. */
public final class ClampPageSizeAction implements kotlin.jvm.functions.Function0 {
    public final int month;
    public final androidx.compose.runtime.MutableState monthState;
    public final androidx.compose.runtime.MutableState yearState;
    public final androidx.compose.runtime.MutableState dayState;
    public final androidx.compose.runtime.MutableState stageState;

    public ClampPageSizeAction(int month, androidx.compose.runtime.MutableState monthState, androidx.compose.runtime.MutableState yearState, androidx.compose.runtime.MutableState dayState, androidx.compose.runtime.MutableState stageState) {
        this.month = month;
        this.monthState = monthState;
        this.yearState = yearState;
        this.dayState = dayState;
        this.stageState = stageState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.foundation.shape.RoundedCornerShape roundedShape = RegistrationComposablesKt.getRoundedShape();
        Integer num = this.month;
        this.monthState.setValue(num);
        Integer num2 = (Integer) this.yearState.getValue();
        // A null year is counted as 2000, so a day count is still available before a year is
        // picked.
        int daysInMonth = RegistrationComposablesKt.daysInMonth(this.month, num2 != null ? num2.intValue() : 2000);
        androidx.compose.runtime.MutableState state = this.dayState;
        Integer value = (Integer) state.getValue();
        // A null day is treated as 1 and never clamped, so it stays null. If daysInMonth gives 30
        // and the day is 31, the day becomes 30.
        int current = value != null ? value.intValue() : 1;
        if (current > daysInMonth) {
            this.dayState.setValue(daysInMonth);
        }
        androidx.compose.runtime.MutableState state2 = this.stageState;
        // The stage is always set to 2, the year, regardless of the clamp.
        Integer num3 = 2;
        state2.setValue(num3);
        return kotlin.Unit.INSTANCE;
    }
}
