package app.participant.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Invokes the current title slot, if any, with the string resource and changed flags.
 */
public final class PageSetter implements Runnable {
    public final int $$changed;
    public final int stringRes;
    public final MutableState title$delegate;

    public PageSetter(MutableState mutableState, int i, int i2) {
        this.title$delegate = mutableState;
        this.stringRes = i;
        this.$$changed = i2;
    }

    @Override
    public final void run() {
        // The slot is read at run time, so a later change to the state is picked up.
        Function2 t = (Function2) this.title$delegate.getValue();
        if (t != null) {
            t.invoke(Integer.valueOf(this.stringRes), Integer.valueOf(this.$$changed));
        }
    }
}
