package app.participant.ui;

import cg.avenir.participant.data.ApplicationBrief;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.MissionRow;
import cg.avenir.participant.data.PrizeRequest;

// The variant selects which composable is re-invoked with the captured arguments
public final class ActionRunner2 implements u3.e_2 {
    /**
     * Which fields are filled depends on the constructor used; invoke casts them according to the
     * variant, so a field must match the type its variant expects.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * This constructor always sets variant 3, the login prompt, and stores the modifier in fourth.
     */
    public ActionRunner2(Y.q_2 modifier, u3.a_2 first, u3.a_2 second, u3.a_2 third, int changed) {
        this.variant = 3;
        this.fourth = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The three six-argument constructors differ only in declared types; all of them store each
     * argument under the field of the same name.
     */
    public ActionRunner2(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    public ActionRunner2(Object second, Object third, Object fourth, u3.a_2 first, int changed, int variant) {
        this.variant = variant;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.changed = changed;
    }

    public ActionRunner2(Object third, Object fourth, u3.a_2 first, u3.a_2 second, int changed, int variant) {
        this.variant = variant;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * This constructor always sets variant 6, the embedded view, and stores the modifier in
     * fourth.
     */
    public ActionRunner2(String third, u3.a_2 first, u3.a_2 second, Y.q_2 fourth, int changed) {
        this.variant = 6;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The argument order differs per target: for example variant 1 passes third and fourth
        // before first and second, and variant 5 passes second, third and fourth ahead of first.
        switch (this.variant) {
            case 0: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).getClass();
                // Setting bit 0 of the stored flags is the step every branch repeats before
                // recomposing.
                int flags = M.e_2.c0(this.changed | 1);
                SignUpScreens.AuthMenu((u3.a_2) this.first, (u3.a_2) this.second, (u3.a_2) this.third, (u3.a_2) this.fourth, composer, flags);
                return h3.G.a;
            }
            case 1: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = M.e_2.c0(this.changed | 1);
                MenuScreensKt.NavMenu((DashboardViewModel) this.third, (u3.c_2) this.fourth, (u3.a_2) this.first, (u3.a_2) this.second, composer, flags);
                return h3.G.a;
            }
            case 2: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags = M.e_2.c0(this.changed | 1);
                ProfileCardsKt.BadgesSection((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, composer, flags);
                return h3.G.a;
            }
            case 3: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags = M.e_2.c0(this.changed | 1);
                MentorChatScreenKt.LoginPrompt((Y.q_2) this.fourth, (u3.a_2) this.first, (u3.a_2) this.second, (u3.a_2) this.third, composer, flags);
                return h3.G.a;
            }
            case 4: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = M.e_2.c0(this.changed | 1);
                MentorChatScreenKt.OptionCard((String) this.second, (String) this.third, (l0.f_2) this.fourth, (u3.a_2) this.first, composer, flags);
                return h3.G.a;
            }
            case 5: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = M.e_2.c0(this.changed | 1);
                DailyLoginScreensKt.missionCard((AvenirApi) this.second, (MissionRow) this.third, (ApplicationBrief) this.fourth, (u3.a_2) this.first, composer, flags);
                return h3.G.a;
            }
            case 6: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags = M.e_2.c0(this.changed | 1);
                DailyLoginScreensKt.EmbeddedViewWithCallbacks((String) this.third, (u3.a_2) this.first, (u3.a_2) this.second, (Y.q_2) this.fourth, composer, flags);
                return h3.G.a;
            }
            case 7: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = M.e_2.c0(this.changed | 1);
                LotteryUiKt.requestCard((PrizeRequest) this.third, (String) this.fourth, (u3.a_2) this.first, (u3.a_2) this.second, composer, flags);
                return h3.G.a;
            }
            case 8: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = M.e_2.c0(this.changed | 1);
                HomeScreenKt.MissionCard((DashboardViewModel) this.second, (MissionRow) this.third, (ApplicationBrief) this.fourth, (u3.a_2) this.first, composer, flags);
                return h3.G.a;
            }
            // Any variant of 9 or above lands here, as does any value that no case covers.
            default: {
                M.n_2 composer = (M.n_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = M.e_2.c0(this.changed | 1);
                HomeScreenKt.UserProfileCard((String) this.second, (String) this.third, (String) this.fourth, (u3.a_2) this.first, composer, flags);
                return h3.G.a;
            }
        }
    }
}
