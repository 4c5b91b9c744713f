package app.participant.ui;

/**
 * Shared wrapper: kind 0 shows the daily login progress section, any other kind the lottery
 * progress bar.
 */
public final class ScreenContentWrapper
implements u3.e_2 {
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
        M.n_2 composerKeys;
        float progress;
        int flags;
        ((Integer)changedObject).intValue();
        switch (this.kind) {
            default: {
                composerKeys = (M.n_2)composerObject;
                progress = this.action;
                // Or-ing 1 into the flags marks the call as forced before passing the
                // recomposition flags on.
                flags = M.e_2.c0(this.other | 1);
                LotteryUiKt.progressBar(progress, composerKeys, flags);
                return h3.G.a;
            }
            // Kind 0 falls out of the switch to the daily login section below.
            case 0: 
        }
        composerKeys = (M.n_2)composerObject;
        progress = this.action;
        flags = M.e_2.c0(this.other | 1);
        DailyLoginScreensKt.showProgressSection(progress, composerKeys, flags);
        return h3.G.a;
    }
}
