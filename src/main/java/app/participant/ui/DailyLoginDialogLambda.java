/*
 * Captures everything the daily login dialog takes, namely the response, two booleans, the guest
 * name, retry and dismiss callbacks and a loading flag, and replays them into ProfileScreen's
 * dialog composable when invoked with a composer.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cg.avenir.participant.data.DailyLoginResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DailyLoginDialogLambda implements Function2 {
    public final DailyLoginResponse response;
    public final boolean enabled;
    public final boolean visible;
    public final String guestName;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final boolean loading;
    public final int flags;

    public DailyLoginDialogLambda(DailyLoginResponse response, boolean enabled, boolean visible, String guestName, Function0 onRetry, Function0 onDismiss, boolean loading, int flags) {
        this.response = response;
        this.enabled = enabled;
        this.visible = visible;
        this.guestName = guestName;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.loading = loading;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        ((Integer) p2).getClass();
        // Arguments keep constructor order; the integer passed to invoke is only cast, while the
        // dialog receives the stored flags with the lowest bit set, so 4 becomes 5 before
        // updateChangedFlags.
        ProfileScreen.Companion.DailyLoginDialog(this.response, this.enabled, this.visible, this.guestName, this.onRetry, this.onDismiss, this.loading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
