/*
 * Restartable call shared by two composables, with kind choosing which one runs again: 0 reruns
 * LoginScreen.ColorPalette and any other value reruns HomeScreenKt.NextActionLoading. Neither
 * composable takes arguments beyond the Composer and the changed flags, so only those flags are
 * captured.
 */
package app.participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FlagScreenWrapper implements Function2 {
    public final int changed;
    public final int kind;

    public FlagScreenWrapper(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Kind is fixed at construction. For example, kind 3 falls to the default branch and
        // restarts the loading view.
        switch (this.kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changedArg).intValue();
                LoginScreen.ColorPalette(currentComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changedArg).intValue();
                HomeScreenKt.NextActionLoading(currentComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
