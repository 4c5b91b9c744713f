/*
 * Kind 0 calls SourceTab, kind 1 calls ChoiceItem, and any other kind calls tabItem. Each call
 * gets the same four captured values plus the composer and a changed mask.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes one of three composables that share the parameter order text, selected, modifier,
 * action; kind picks which one.
 */
public final class ParamTaskInvoker implements Function2 {

    /**
     * The parameter order differs from the callee order: flags and kind come first, then modifier,
     * text, action and selected.
     */
    public ParamTaskInvoker(int flags, int kind, Modifier modifier, String text, Function0 action, boolean selected) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.modifier = modifier;
        this.action = action;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerIn, Object changedIn) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerIn;
                ((Integer) changedIn).intValue();
                // The changed mask is the captured flags with the low bit set, passed through
                // updateChangedFlags. The incoming Int is only unboxed, and that throws if it is
                // null or not an Integer.
                DailyLoginScreensKt.SourceTab(this.text, this.selected, this.modifier, this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerIn;
                ((Integer) changedIn).intValue();
                RegistrationComposablesKt.ChoiceItem(this.text, this.selected, this.modifier, this.action, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Unknown kinds also land here, so a new composable needs its own case above this one.
            default:
                Composer composer3 = (Composer) composerIn;
                ((Integer) changedIn).intValue();
                LotteryUiKt.tabItem(this.text, this.selected, this.modifier, this.action, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public final Function0 action;
    public final boolean selected;
    public final Modifier modifier;
    public final String text;
    public final int flags;
    public final int kind;
}
