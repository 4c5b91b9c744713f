/*
 * Builds, once when the class loads, an int table sized to GeographyPicker's value count, with
 * slot 0 set to 1 and slot 1 set to 2. Each store catches NoSuchFieldError, which would leave that
 * slot at 0, and any further slots stay 0.
 */
package app.participant.ui;

// Ordinal lookup table used by switch statements over SectionType
public abstract class SectionTypeMap {
    public static final int[] $SwitchMap$app$participant$ui$SectionType;

    static {
        int[] table = new int[GeographyPicker.values().length];
        try {
            GeographyPicker type = GeographyPicker.Department;
            table[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GeographyPicker type = GeographyPicker.Department;
            table[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$participant$ui$SectionType = table;
    }
}
