package app.participant.ui;

/**
 * Shared wrapper: kind 0 shows the daily login progress section, any other kind the lottery
 * progress bar.
 */
public final class ScreenContentWrapper
implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final float action;
    public final int other;

    public ScreenContentWrapper(float f, int n, int n2) {
        this.kind = n2;
        this.action = f;
        this.other = n;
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
                progress = this.action;
                // Or-ing 1 into the flags marks the call as forced before passing the
                // recomposition flags on.
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.other | 1);
                LotteryUiKt.progressBar(progress, composerKeys, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 0 falls out of the switch to the daily login section below.
            case 0: 
        }
        composerKeys = (androidx.compose.runtime.Composer)composerObject;
        progress = this.action;
        flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.other | 1);
        FormWidgetsKt.showProgressSection(progress, composerKeys, flags);
        return kotlin.Unit.INSTANCE;
    }
}
