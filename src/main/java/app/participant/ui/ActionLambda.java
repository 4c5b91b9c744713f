/*
 * Holds the dashboard view model, two callbacks and Compose flags, and when invoked with a
 * composer draws either the missions rewards section or the home content from them.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final DashboardViewModel viewModel;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int flags;

    public ActionLambda(DashboardViewModel viewModel, Function0 onFirst, Function0 onSecond, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Kind 0 selects the rewards section and every other value selects the home content. Both
        // get the same three values in the same order and the stored flags OR 1, so flags 0 become
        // 1.
        switch (this.kind) {
            case 0:
                ((Integer) p2).intValue();
                MissionPagesKt.MissionsRewardsSection(this.viewModel, this.onFirst, this.onSecond, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                HomeScreenKt.HomeContent(this.viewModel, this.onFirst, this.onSecond, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
