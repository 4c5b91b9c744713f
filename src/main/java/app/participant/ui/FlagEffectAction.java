/*
 * Re-runs PasswordRequirements with two captured requirement flags and the changed word saved at
 * construction. The Integer passed to invoke is unboxed, but its value is ignored.
 */
package app.participant.ui;

public final class FlagEffectAction implements kotlin.jvm.functions.Function2 {
    public final boolean firstRequirementMet;
    public final boolean secondRequirementMet;
    public final int changed;

    public FlagEffectAction(int changed, boolean firstRequirementMet, boolean secondRequirementMet) {
        this.firstRequirementMet = firstRequirementMet;
        this.secondRequirementMet = secondRequirementMet;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only the stored changed word, with its low bit set, reaches the composable.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SignUpScreens.PasswordRequirements(this.firstRequirementMet, this.secondRequirementMet, (androidx.compose.runtime.Composer) composerArg, flags);
        return kotlin.Unit.INSTANCE;
    }
}
