/*
 * When invoked, asks the dashboard view model to refresh with the flag set to false.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagClearTask implements Function0 {


    public FlagClearTask(DashboardViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both kinds make the same call, so kind does not change the result.
        switch (this.kind) {
            case 0:
                this.viewModel.requestRefresh(false);
                return Unit.INSTANCE;
            default:
                this.viewModel.requestRefresh(false);
                return Unit.INSTANCE;
        }
    }

    public final DashboardViewModel viewModel;

    public final int kind;
}
