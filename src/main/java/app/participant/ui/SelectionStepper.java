package app.participant.ui;

/**
 * Click handler that either steps a shared counter or runs a callback. Modes 0, 1 and 2 behave the
 * same way: they step the counter back by one, and run the action only when it is already at zero
 * or when skipCounter is set. Any other mode steps the counter forward instead, unless skipCounter
 * sends it straight to the action.
 */
public final class SelectionStepper implements kotlin.jvm.functions.Function0 {
    public final boolean skipCounter;
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.runtime.MutableIntState counter;
    public final int mode;

    public SelectionStepper(boolean skipCounter, kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableIntState counter, int mode) {
        this.mode = mode;
        this.skipCounter = skipCounter;
        this.action = action;
        this.counter = counter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean skip = this.skipCounter;
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableIntState counter = this.counter;
        kotlin.jvm.functions.Function0 action = this.action;
        switch (mode) {
            case 0:
                // Example: with the counter at 2 and skip false, three calls give 1, then 0, then
                // run the action with the counter left at 0. This branch never takes the counter
                // below zero.
                if (counter.getIntValue() > 0 && !skip) {
                    counter.setIntValue(counter.getIntValue() - 1);
                } else {
                    action.invoke();
                }
                break;
            case 1:
                if (counter.getIntValue() > 0 && !skip) {
                    counter.setIntValue(counter.getIntValue() - 1);
                } else {
                    action.invoke();
                }
                break;
            case 2:
                if (counter.getIntValue() > 0 && !skip) {
                    counter.setIntValue(counter.getIntValue() - 1);
                } else {
                    action.invoke();
                }
                break;
            default:
                if (skip) {
                    action.invoke();
                } else {
                    // Increments with no upper bound checked here; for example, a counter at 3
                    // becomes 4.
                    counter.setIntValue(counter.getIntValue() + 1);
                }
                break;
        }
        return unit;
    }
}
