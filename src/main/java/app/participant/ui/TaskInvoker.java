package app.participant.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes InfoBanner with its captured arguments; mode is the trailing default-argument mask.
 */
public final class TaskInvoker implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int mode;
    public final boolean reset;
    public final String text;
    public final Function0 callback;

    public TaskInvoker(String str, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.text = str;
        this.enabled = z;
        this.reset = z2;
        this.callback = function0;
        this.flags = i;
        this.mode = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerIn, Object changedIn) {
        Composer composer = (Composer) composerIn;
        ((Integer) changedIn).intValue();
        // Bit 0 on flags forces this call to recompose instead of skipping.
        FormWidgetsKt.SurveyOptionButton(this.text, this.enabled, this.reset, this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mode);
        return Unit.INSTANCE;
    }
}
