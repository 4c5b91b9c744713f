/*
 * Holds up to four captured arguments and a changed mask, and when invoked with a composer calls
 * one of ten composables chosen by variant, casting each slot to the type that composable expects.
 * The constructors differ only in how their parameters map onto the four slots. A caller must
 * therefore pair a constructor with a variant whose case reads those slots in the same roles, or
 * the casts in invoke fail. Any variant outside 0 to 8 falls to the default case and draws the
 * user profile card. Each case rebuilds the flags from the stored mask and returns Unit.
 */
package app.participant.ui;

import cg.avenir.participant.data.ApplicationBrief;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.MissionRow;
import cg.avenir.participant.data.PrizeRequest;

// The variant selects which composable is re-invoked with the captured arguments
public final class ActionRunner2 implements kotlin.jvm.functions.Function2 {
    /**
     * Case key for invoke; the two constructors without a variant argument fix it at 3 and 6.
     */
    public final int variant;
    /**
     * Read as a Function0 callback by every case except 2, which reads it as a String.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed mask of the original call; invoke ORs 1 into a copy before rebuilding the flags, so
     * the field itself keeps its value.
     */
    public final int changed;

    /**
     * Fixes variant 3: the modifier goes to fourth and the three callbacks to first, second and
     * third, which is the order LoginPrompt reads them in case 3.
     */
    public ActionRunner2(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, int changed) {
        this.variant = 3;
        this.fourth = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Stores the four values in the slots of the same name, which suits cases such as 0 and 2 that
     * read first to fourth in order.
     */
    public ActionRunner2(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Takes the callback last but stores it in first; this fits cases 4, 5, 8 and the default,
     * which read a callback from first and data from second to fourth.
     */
    public ActionRunner2(Object second, Object third, Object fourth, kotlin.jvm.functions.Function0 first, int changed, int variant) {
        this.variant = variant;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Takes two data values and then two callbacks, stored as third, fourth, first and second;
     * this suits cases 1 and 7.
     */
    public ActionRunner2(Object third, Object fourth, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int changed, int variant) {
        this.variant = variant;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes variant 6 for the embedded view: text in third, the two callbacks in first and second,
     * and the modifier in fourth.
     */
    public ActionRunner2(String third, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, androidx.compose.ui.Modifier fourth, int changed) {
        this.variant = 6;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * A slot of the wrong type for the chosen case throws ClassCastException here. A changedArg
     * that is not an Integer fails its cast before any composable runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Setting the low bit marks the call as forced, the usual pattern for Compose
                // restart lambdas, so the composable does not skip.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SignUpScreens.AuthMenu((kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function0) this.fourth, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuScreensKt.NavMenu((DashboardViewModel) this.third, (kotlin.jvm.functions.Function1) this.fourth, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileCardsKt.BadgesSection((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MentorChatScreenKt.LoginPrompt((androidx.compose.ui.Modifier) this.fourth, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes Modifier.Companion, so this case has no captured modifier to forward.
                MenuScreensKt.HelpCard((String) this.second, (String) this.third, (androidx.compose.ui.graphics.vector.ImageVector) this.fourth, (kotlin.jvm.functions.Function0) this.first, androidx.compose.ui.Modifier.Companion, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Forwards the API's base value rather than the API object, so second must hold an
                // AvenirApi.
                MissionWidgetsKt.missionCard(((AvenirApi) this.second).getBase(), (MissionRow) this.third, (ApplicationBrief) this.fourth, (kotlin.jvm.functions.Function0) this.first, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DailyLoginScreensKt.EmbeddedViewWithCallbacks((String) this.third, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.ui.Modifier) this.fourth, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LotteryUiKt.requestCard((PrizeRequest) this.third, (String) this.fourth, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeScreenKt.MissionCard((DashboardViewModel) this.second, (MissionRow) this.third, (ApplicationBrief) this.fourth, (kotlin.jvm.functions.Function0) this.first, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached by variant 9 and by any other value outside 0 to 8.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeScreenKt.UserProfileCard((String) this.second, (String) this.third, (String) this.fourth, (kotlin.jvm.functions.Function0) this.first, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
