/*
 * Composable wrapper that redraws a progress display with a stored progress and change flags. Kind
 * 0 calls FormWidgetsKt.showProgressSection, and any other kind calls LotteryUiKt.progressBar.
 */
package app.participant.ui;

public final class ScreenContentWrapper
implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final float progress;
    public final int flags;

    public ScreenContentWrapper(float progress, int flags, int kind) {
        this.kind = kind;
        this.progress = progress;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composerKeys;
        float progress;
        int flags;
        ((Integer)changedObject).intValue();
        switch (this.kind) {
            default: {
                composerKeys = (androidx.compose.runtime.Composer)composerObject;
                progress = this.progress;
                // The lowest bit is set on the stored flags before updateChangedFlags adjusts them
                // for the call.
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LotteryUiKt.progressBar(progress, composerKeys, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 0 leaves the switch and continues below.
            case 0: 
        }
        composerKeys = (androidx.compose.runtime.Composer)composerObject;
        progress = this.progress;
        flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FormWidgetsKt.showProgressSection(progress, composerKeys, flags);
        return kotlin.Unit.INSTANCE;
    }
}
