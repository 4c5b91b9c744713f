/*
 * Replays one of seven composable calls from values captured earlier, so the same (Composer,
 * Integer) function shape can re-run a screen, a button, a text field, an embedded view, a
 * birth-date step, a prize card or a ticket row. A constructor stores three untyped arguments plus
 * a mode and a changed word. invoke picks the target by mode, casts the arguments and passes on
 * the stored changed flags. The incoming Integer is only dereferenced; its value is never read.
 */
package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.LotteryPrize;
import cg.avenir.participant.data.LotteryTicket;
import cg.avenir.participant.data.LotteryWinner;

/**
 * mode picks the composable and how first, second and third are cast. 0 is ClaimScreen(AvenirApi,
 * Function0, ComposableSlot). 1 is ActionButton(String, Function0 in second, Modifier in third). 2
 * is SurveyTextField(String, Function1, String). 3 is EmbeddedView(String, Modifier,
 * Function0). 4 is BirthDateStep(Triple, Function0, Function1). 5 is
 * prizeCard(LotteryPrize, String, LotteryWinner). Any other value is ticketRow(LotteryTicket,
 * String, String). A wrong type for the mode only fails at invoke, with ClassCastException.
 */
public final class ActionDispatcher2 implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 5 pick fixed targets, and every other value falls
     * through to ticketRow.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The changed flags captured when this object was built. invoke forwards these rather than the
     * Integer it receives.
     */
    public final int changed;

    public ActionDispatcher2(Object first, Object second, Object third, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes mode 1 and stores onClick in second and the modifier in third, the slots the mode-1
     * branch reads them from. The parameter order here therefore differs from the field order.
     */
    public ActionDispatcher2(String label, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.mode = 1;
        this.first = label;
        this.third = modifier;
        this.second = onClick;
        this.changed = changed;
    }

    /**
     * Each branch sets the low bit of the stored changed word and passes it through
     * updateChangedFlags before handing it, with the composer, to the target. A null Integer
     * argument throws NullPointerException from the intValue or getClass call before any target
     * runs.
     */
    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SignUpScreens.ClaimScreen((AvenirApi) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function2) this.third, composer, flags);
                return unit;
            case 1:
                boxedChanged.getClass();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reads first, third and second, in that order, to match MenuActionButton's
                // parameters, and passes a trailing 0 that no other branch supplies.
                MenuScreensKt.MenuActionButton((String) this.first, (androidx.compose.ui.Modifier) this.third, (kotlin.jvm.functions.Function0) this.second, composer, flags, 0);
                return unit;
            case 2:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FormWidgetsKt.SurveyTextField((String) this.first, (kotlin.jvm.functions.Function1) this.second, (String) this.third, (androidx.compose.runtime.Composer) composer, flags);
                return unit;
            case 3:
                boxedChanged.getClass();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeedPagesKt.EmbeddedView((String) this.first, (androidx.compose.ui.Modifier) this.second, (kotlin.jvm.functions.Function0) this.third, (androidx.compose.runtime.Composer) composer, flags);
                return unit;
            case 4:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RegistrationComposablesKt.BirthDateStep((kotlin.Triple) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function1) this.third, (androidx.compose.runtime.Composer) composer, flags);
                return unit;
            case 5:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LotteryUiKt.prizeCard((LotteryPrize) this.first, (String) this.second, (LotteryWinner) this.third, (androidx.compose.runtime.Composer) composer, flags);
                return unit;
            // Reached for mode 6 and for any other value outside 0 to 5, including negatives.
            default:
                boxedChanged.intValue();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LotteryUiKt.ticketRow((LotteryTicket) this.first, (String) this.second, (String) this.third, (androidx.compose.runtime.Composer) composer, flags);
                return unit;
        }
    }
}
