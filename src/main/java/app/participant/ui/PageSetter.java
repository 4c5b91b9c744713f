/*
 * A Runnable that reads a two-argument callback out of a Compose state and calls it with the
 * stored string resource id and change value. The callback is read at run time, not captured, and
 * nothing happens when the state holds null.
 */
package app.participant.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class PageSetter implements Runnable {
    public final int changed;
    public final int stringRes;
    public final MutableState titleState;

    public PageSetter(MutableState titleState, int stringRes, int changed) {
        this.titleState = titleState;
        this.stringRes = stringRes;
        this.changed = changed;
    }

    @Override
    public final void run() {
        Function2 t = (Function2) this.titleState.getValue();
        if (t != null) {
            t.invoke(Integer.valueOf(this.stringRes), Integer.valueOf(this.changed));
        }
    }
}
