/*
 * Holds the label, the two booleans, the click action and the two int masks needed to call
 * SurveyOptionButton again with a composer.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SurveyOptionButton with its captured arguments; defaults is the trailing
 * default-argument mask.
 */
public final class TaskInvoker implements Function2 {
    public final boolean selected;
    public final int flags;
    public final int defaults;
    /**
     * Passed after selected, matching SurveyOptionButton's third parameter.
     */
    public final boolean multiSelect;
    public final String label;
    public final Function0 onClick;

    public TaskInvoker(String label, boolean selected, boolean multiSelect, Function0 onClick, int flags, int defaults) {
        this.label = label;
        this.selected = selected;
        this.multiSelect = multiSelect;
        this.onClick = onClick;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerIn, Object changedIn) {
        Composer composer = (Composer) composerIn;
        ((Integer) changedIn).intValue();
        // flags gets its low bit set and passes through updateChangedFlags, while defaults is
        // passed on unchanged. The incoming Int is only unboxed.
        FormWidgetsKt.SurveyOptionButton(this.label, this.selected, this.multiSelect, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
