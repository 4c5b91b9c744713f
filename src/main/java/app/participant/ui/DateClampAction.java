/*
 * Applies a chosen year to a date form held in three Compose states, then brings the day back into
 * range and reports the whole date. invoke writes the year first. It then asks
 * RegistrationComposablesKt.daysInMonth for the limit of the current month in that year and lowers
 * the day if it is above that limit. Only when both day and month are set does it pass a
 * day.month.year string to the callback.
 */
package app.participant.ui;

import java.util.Arrays;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateClampAction implements Function0 {
    public final Function1 callback;
    public final int year;
    public final MutableState yearField;
    public final MutableState monthField;
    public final MutableState dayField;

    public DateClampAction(int year, Function1 callback, MutableState yearField, MutableState monthField, MutableState dayField) {
        this.year = year;
        this.callback = callback;
        this.yearField = yearField;
        this.monthField = monthField;
        this.dayField = dayField;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.yearField;
        Integer valueOf = Integer.valueOf(this.year);
        androidx.compose.foundation.shape.RoundedCornerShape shape = RegistrationComposablesKt.getRoundedShape();
        mutableState.setValue(valueOf);
        MutableState mutableState2 = this.monthField;
        Integer num = (Integer) mutableState2.getValue();
        // A month that has not been chosen counts as 1 here.
        int daysInMonth = RegistrationComposablesKt.daysInMonth(num != null ? num.intValue() : 1, this.year);
        MutableState mutableState3 = this.dayField;
        Integer num2 = (Integer) mutableState3.getValue();
        // An unset day counts as 1, so it is never filled in. Only a day above the limit changes:
        // day 31 with a limit of 28 becomes 28.
        if ((num2 != null ? num2.intValue() : 1) > daysInMonth) {
            mutableState3.setValue(Integer.valueOf(daysInMonth));
        }
        Integer num3 = (Integer) mutableState3.getValue();
        if (num3 != null) {
            int iIntValue = num3.intValue();
            Integer num4 = (Integer) mutableState2.getValue();
            if (num4 != null) {
                int iIntValue2 = num4.intValue();
                // Each field is zero-padded to its width, two digits for day and month and four
                // for the year, so a day of 5 is sent as 05.
                this.callback.invoke(String.format("%02d.%02d.%04d", Arrays.copyOf(new Object[]{Integer.valueOf(iIntValue), Integer.valueOf(iIntValue2), Integer.valueOf(this.year)}, 3)));
            }
        }
        return Unit.INSTANCE;
    }
}
