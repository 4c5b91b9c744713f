package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Requests a refresh with false; kind does not change the effect.
 */
public final class FlagClearTask implements Function0 {


    public FlagClearTask(DashboardViewModel owner, int mode) {
        this.kind = mode;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.requestRefresh(false);
                return Unit.INSTANCE;
            default:
                this.owner.requestRefresh(false);
                return Unit.INSTANCE;
        }
    }

    public final DashboardViewModel owner;

    public final int kind;
}
