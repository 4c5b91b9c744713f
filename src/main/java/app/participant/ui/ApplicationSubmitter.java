/*
 * Restart lambda that, when invoked with a composer, calls LoginScreen.LoginContent again with the
 * API, the close callback, the three texts and the four callbacks it captured, then returns Unit.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;

public final class ApplicationSubmitter implements kotlin.jvm.functions.Function2 {
    public final AvenirApi api;
    public final kotlin.jvm.functions.Function0 onClose;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;
    public final kotlin.jvm.functions.Function0 onFourth;
    /**
     * Changed mask of the original call; each invoke ORs in the low bit on a copy while the field
     * keeps its value.
     */
    public final int changed;

    public ApplicationSubmitter(AvenirApi api, kotlin.jvm.functions.Function0 onClose, String firstText, String secondText, String thirdText, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird, kotlin.jvm.functions.Function0 onFourth, int changed) {
        this.api = api;
        this.onClose = onClose;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.changed = changed;
    }

    /**
     * Arguments reach LoginContent in constructor order, so reordering the fields or the
     * constructor parameters changes which text or callback lands in which parameter. Three of
     * them are Strings and five are Function0, so such a swap would still compile. A changedArg
     * that is not an Integer fails its cast before LoginContent runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function0 onThird = this.onThird;
        kotlin.jvm.functions.Function0 onFourth = this.onFourth;
        LoginScreen.LoginContent(this.api, this.onClose, this.firstText, this.secondText, this.thirdText, this.onFirst, this.onSecond, onThird, onFourth, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
