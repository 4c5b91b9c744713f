/*
 * Carries the dashboard view model, a one-argument action callback, a completion callback and
 * Compose flags, and when invoked with a composer redraws one of three screens with them.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {
    public final int kind;
    public final DashboardViewModel viewModel;
    public final Function1 onAction;
    public final Function0 onDone;
    public final int flags;

    public ScreenActionLambda(DashboardViewModel viewModel, Function1 onAction, Function0 onDone, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Kind 0 draws the missions screen, 1 the profile screen, and any other value the
        // category-filtered mission list. Each gets the same three values in order and the stored
        // flags OR 1, so 2 becomes 3.
        switch (this.kind) {
            case 0:
                ((Integer) p2).intValue();
                MissionPagesKt.MissionsScreen(this.viewModel, this.onAction, this.onDone, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                ProfilePagesKt.ProfileScreen(this.viewModel, this.onAction, this.onDone, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                MissionPagesKt.CategoryFilteredList(this.viewModel, this.onAction, this.onDone, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
