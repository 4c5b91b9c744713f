/*
 * Holds the arguments of one of four composables and, when the Compose runtime calls it with a
 * Composer and a changed mask, re-runs the one picked by kind. Each constructor fixes the kind,
 * and so how first, second and flag are cast: kind 2 for the toggle with two Function0 callbacks,
 * kind 3 for the titled choice card with two Strings, and 0 or 1 as chosen by the caller. The
 * incoming mask is only cast; flags, with its lowest bit set, is the mask passed on.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {
    /**
     * Selects the branch in invoke; it must agree with the constructor used, or the casts there
     * throw ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int flags;

    /**
     * Kind 2: first and second are the two callbacks handed to CatalogueArchivesToggle after flag.
     */
    public DispatchAction(boolean flag, Function0 first, Function0 second, int flags) {
        this.kind = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    public DispatchAction(String first, boolean flag, Object second, int flags, int kind) {
        // The caller supplies kind here; 0 expects second as androidx.compose.ui.Modifier, 1 expects a Function0.
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Kind 3 has no case of its own and is served by the default branch.
     */
    public DispatchAction(int flags, String first, String second, boolean flag) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (kind) {
            case 2:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                Integer changed = (Integer) changedParam;
                changed.getClass();
                // flags | 1 turns on the lowest bit, which asks Compose to recompose instead of
                // skipping; flags 4 becomes 5 before updateChangedFlags.
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DailyLoginScreensKt.CatalogueArchivesToggle(
                        flag, (Function0) first, (Function0) second, composer, changedBits);
                return Unit.INSTANCE;
            case 0:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerParam;
                Integer changed2 = (Integer) changedParam;
                changed2.getClass();
                int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                String text = (String) first;
                boolean current = this.flag;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                ProfileCardsKt.CoefficientBox(
                        text, current, modifier, composer2, changedBits2);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerParam;
                Integer changed3 = (Integer) changedParam;
                // intValue here, like getClass in the other branches, only forces the Integer cast
                // and discards the result.
                changed3.intValue();
                int changedBits3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MissionWidgetsKt.LabelButton((String) first, flag, (Function0) second, composer3, changedBits3);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerParam;
                Integer changed4 = (Integer) changedParam;
                changed4.getClass();
                int changedBits4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MissionWidgetsKt.showTitledChoiceCard(
                        (String) first, (String) second, flag, composer4, changedBits4);
                return Unit.INSTANCE;
        }
    }
}
