/*
 * Replays one of three composables that each take an item and a boolean: a requirement line, a
 * daily-login frame wrapping content, or an achievement item. mode decides both the target and
 * what target is cast to (String, Function2 or StatusBadge). The changed word captured at
 * construction is forwarded in place of the Integer argument.
 */
package app.participant.ui;

public final class ScreenAction2 implements kotlin.jvm.functions.Function2 {
    public final boolean active;
    /**
     * Untyped so that one field can hold the label, the content lambda or the badge. A wrong type
     * fails at the cast in invoke.
     */
    public final Object target;
    public final int changed;
    public final int mode;

    public ScreenAction2(Object target, boolean active, int changed, int mode) {
        this.mode = mode;
        this.active = active;
        this.target = target;
        this.changed = changed;
    }

    /**
     * Fixes mode 1 and stores the ComposableLambda in target, which the mode-1 branch passes on as
     * a Function2 content slot.
     */
    public ScreenAction2(boolean active, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        this.mode = 1;
        this.active = active;
        this.target = content;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SignUpScreens.RequirementItem((String) this.target, this.active, composer, flags);
                return unit;
            case 1:
                boxedChanged.getClass();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DailyLoginScreensKt.DailyLoginFrame(this.active, (kotlin.jvm.functions.Function2) this.target, (androidx.compose.runtime.Composer) composer, flags);
                return unit;
            // Mode 2 and any other value outside 0 and 1 cast target to StatusBadge.
            default:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileCardsKt.AchievementItem((StatusBadge) this.target, this.active, composer, flags);
                return unit;
        }
    }
}
