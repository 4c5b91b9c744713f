package app.participant.ui;

/** Applique le mois choisi, ramène le jour au nombre de jours de ce mois et met le dernier état à 2. */
public final class ClampPageSizeAction implements kotlin.jvm.functions.Function0 {
    public final int pageSize;
    public final androidx.compose.runtime.MutableState requestedState;
    public final androidx.compose.runtime.MutableState limitState;
    public final androidx.compose.runtime.MutableState pageState;
    public final androidx.compose.runtime.MutableState totalState;

    public ClampPageSizeAction(int newPageSize, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.pageSize = newPageSize;
        this.requestedState = mutableState;
        this.limitState = mutableState2;
        this.pageState = mutableState3;
        this.totalState = mutableState4;
    }

    /**
     * Despite the field names, pageSize is the chosen month and limitState holds the year.
     */
    @Override
    public final Object invoke() {
        androidx.compose.foundation.shape.RoundedCornerShape roundedShape = RegistrationComposablesKt.getRoundedShape();
        Integer num = this.pageSize;
        this.requestedState.setValue(num);
        Integer num2 = (Integer) this.limitState.getValue();
        // A missing year defaults to 2000, a leap year, so February allows 29 days.
        int pageCount = RegistrationComposablesKt.daysInMonth(this.pageSize, num2 != null ? num2.intValue() : 2000);
        androidx.compose.runtime.MutableState state = this.pageState;
        Integer value = (Integer) state.getValue();
        // An unset day counts as 1, which never exceeds a month length, so it is left unset.
        int current = value != null ? value.intValue() : 1;
        if (current > pageCount) {
            this.pageState.setValue(pageCount);
        }
        androidx.compose.runtime.MutableState state2 = this.totalState;
        // The last state is always set to 2 regardless of the clamp.
        Integer num3 = 2;
        state2.setValue(num3);
        return kotlin.Unit.INSTANCE;
    }
}
