/*
 * Wraps one text-only composable call as a function of a Composer and an Integer, choosing the
 * target by kind. Kind 0 renders the system notice, 1 and 2 the day divider, 3 the profile section
 * title and 4 the prize caption. Any other value renders the lottery section title. Each target
 * gets the same tag and the adjusted flags.
 */
package app.participant.ui;

public final class DispatchTaskA implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String tag;
    /**
     * This is the changed-flags mask; each call ORs it with 1 before updateChangedFlags, so the
     * callee always sees the low bit set.
     */
    public final int flags;

    public DispatchTaskA(String tag, int flags, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int i = this.kind;
        String str = this.tag;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
        ((Integer)value1).intValue() ;
        // Example: kind 3 with tag "Stats" calls ProfileScreen.Companion.sectionTitle("Stats",
        // composer, ...). Kind 7 falls to the default and calls LotteryUiKt.sectionTitle.
        switch(i) {
            case 0:  {
                // Example: flags 4 become 4 | 1 = 5 before updateChangedFlags.
                ChatComponents.SystemNotice(str, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1:  {
                ChatComponents.DayDivider(str, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2:  {
                ChatComponents.DayDivider(str, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3:  {
                ProfileScreen.Companion.sectionTitle(str, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4:  {
                PrizeWidgetsKt.caption(str, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default:  {
                LotteryUiKt.sectionTitle(str, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
