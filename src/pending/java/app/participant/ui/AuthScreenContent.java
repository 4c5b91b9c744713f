package app.participant.ui;

import app.lambdas.MixedHelpers;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.SessionStore;

/** when (route) { "support", "register", "privacy", "claim" -> écran dédié; else -> LoginContent(...) } */
public final class AuthScreenContent implements u3.e_2 {
    public final AvenirApi api;
    public final String email;
    public final DashboardViewModel repository;
    public final SessionStore session;
    public final M.e0_2 routeState;
    public final M.e0_2 stateA;
    public final M.e0_2 stateB;
    public final M.e0_2 stateC;
    public final M.e0_2 stateD;

    public AuthScreenContent(AvenirApi avenirApi, String string, DashboardViewModel dashboardViewModel, SessionStore sessionStore2, M.e0_2 mutableState, M.e0_2 mutableState2, M.e0_2 mutableState3, M.e0_2 mutableState4, M.e0_2 mutableState5) {
        this.api = avenirApi;
        this.email = string;
        this.repository = dashboardViewModel;
        this.session = sessionStore2;
        this.routeState = mutableState;
        this.stateA = mutableState2;
        this.stateB = mutableState3;
        this.stateC = mutableState4;
        this.stateD = mutableState5;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        M.n_2 composerKeys = (M.n_2) composerObject;
        M.r_2 composerImpl;
        // When only the low-bit pattern 2 is passed and the composer can skip, the whole screen is
        // skipped instead of recomposed.
        if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (M.r_2) composerKeys).C()) {
            composerImpl.P();
        } else {
            M.e0_2 routeState = this.routeState;
            String route = (String) routeState.getValue();
            // Switching on hashCode is followed by equals in each case, so a colliding route falls
            // through to the login screen.
            int hashCode = route.hashCode();
            M.Y_2 empty = M.m_2.a;
            DashboardViewModel repository = this.repository;
            M.e0_2 stateD = this.stateD;
            M.e0_2 stateB = this.stateB;
            M.e0_2 stateA = this.stateA;
            M.e0_2 stateC = this.stateC;
            switch (hashCode) {
                case -1854767153: {
                    if (!route.equals("support")) {
                        break;
                    }
                    M.r_2 composer = (M.r_2) composerKeys;
                    // Each W group call is closed by a p(false); the counts must stay paired or
                    // the composition tree breaks.
                    composer.W(-1646623689);
                    composer.W(-1646620497);
                    Object remembered = composer.L();
                    // Actions are created once and kept in composition; the empty sentinel marks a
                    // slot that was never filled.
                    if (remembered == empty) {
                        // Each route gets a toggle with its own index; the index selects what the
                        // toggle does on routeState.
                        remembered = new FlagToggleAction(routeState, 12);
                        composer.g0(remembered);
                    }
                    u3.a_2 firstAction = (u3.a_2) remembered;
                    Object remembered2 = MixedHelpers.prepareValue(composer, false, -1646618833);
                    if (remembered2 == empty) {
                        remembered2 = new FlagToggleAction(routeState, 13);
                        composer.g0(remembered2);
                    }
                    u3.a_2 secondAction = (u3.a_2) remembered2;
                    Object remembered3 = MixedHelpers.prepareValue(composer, false, -1646617070);
                    if (remembered3 == empty) {
                        remembered3 = new FlagToggleAction(routeState, 14);
                        composer.g0(remembered3);
                    }
                    u3.a_2 thirdAction = (u3.a_2) remembered3;
                    composer.p(false);
                    SessionStore session = this.session;
                    // 28032 is the changed-flags bitmask passed through to MentorChat; changing
                    // arguments requires changing it.
                    MentorChatScreenKt.MentorChat(this.api, session, firstAction, secondAction, thirdAction, composer, 28032);
                    composer.p(false);
                    return h3.G.a;
                }
                case -690213213: {
                    if (!route.equals("register")) {
                        break;
                    }
                    M.r_2 composer = (M.r_2) composerKeys;
                    composer.W(-1646645125);
                    composer.W(-1646641873);
                    Object remembered = composer.L();
                    if (remembered == empty) {
                        remembered = new FlagToggleAction(routeState, 15);
                        composer.g0(remembered);
                    }
                    u3.a_2 firstAction = (u3.a_2) remembered;
                    composer.p(false);
                    composer.W(-1646640000);
                    // This action captures repository, so it is rebuilt when repository changes;
                    // the others depend only on stable states.
                    boolean changed = composer.h(repository);
                    Object remembered2 = composer.L();
                    if (changed || remembered2 == empty) {
                        remembered2 = new ScreenActions(repository, stateC, stateD);
                        composer.g0(remembered2);
                    }
                    u3.a_2 secondAction = (u3.a_2) remembered2;
                    Object remembered3 = MixedHelpers.prepareValue(composer, false, -1646634321);
                    if (remembered3 == empty) {
                        remembered3 = new PhoneLookupHandler(stateA, routeState, stateC, 0);
                        composer.g0(remembered3);
                    }
                    u3.c_2 callback = (u3.c_2) remembered3;
                    composer.p(false);
                    String email = this.email;
                    // 24960 is the changed-flags bitmask for RegistrationForm's arguments.
                    RegistrationComposablesKt.RegistrationForm(this.api, email, firstAction, secondAction, callback, composer, 24960);
                    composer.p(false);
                    return h3.G.a;
                }
                case -314498168: {
                    if (!route.equals("privacy")) {
                        break;
                    }
                    M.r_2 composer = (M.r_2) composerKeys;
                    composer.W(-1646626265);
                    composer.W(-1646625553);
                    Object remembered = composer.L();
                    if (remembered == empty) {
                        remembered = new FlagToggleAction(routeState, 16);
                        composer.g0(remembered);
                    }
                    u3.a_2 firstAction = (u3.a_2) remembered;
                    composer.p(false);
                    PrivacyContent.privacyScreen(firstAction, composer, 6);
                    composer.p(false);
                    return h3.G.a;
                }
                case 94742588: {
                    if (!route.equals("claim")) {
                        break;
                    }
                    M.r_2 composer = (M.r_2) composerKeys;
                    composer.W(-1646658194);
                    composer.W(-1646656209);
                    Object remembered = composer.L();
                    if (remembered == empty) {
                        remembered = new FlagToggleAction(routeState, 11);
                        composer.g0(remembered);
                    }
                    u3.a_2 firstAction = (u3.a_2) remembered;
                    Object remembered2 = MixedHelpers.prepareValue(composer, false, -1646654117);
                    if (remembered2 == empty) {
                        // The submit handler is remembered once and reads the states when called,
                        // so it sees current values.
                        remembered2 = new LoginSubmitHandler(stateA, stateB, routeState, stateC);
                        composer.g0(remembered2);
                    }
                    u3.e_2 submitHandler = (u3.e_2) remembered2;
                    composer.p(false);
                    ClaimScreenKt.ClaimScreen(this.api, firstAction, submitHandler, composer, 432);
                    composer.p(false);
                    return h3.G.a;
                }
                default:
                    break;
            }
            // Any route not matched above, including an empty one, shows the login content.
            M.r_2 composer = (M.r_2) composerKeys;
            composer.W(494570237);
            // State values are read here during composition so LoginContent recomposes when they
            // change.
            String stateCValue = (String) stateC.getValue();
            String stateAValue = (String) stateA.getValue();
            String stateBValue = (String) stateB.getValue();
            composer.W(-1646608014);
            boolean changed = composer.h(repository);
            Object remembered = composer.L();
            if (changed || remembered == empty) {
                // stateC, stateA and stateB are cleared by the reset and stateD receives the true
                // flag.
                remembered = new AuthFormResetAction(repository, this.stateC, this.stateA, this.stateB, stateD);
                composer.g0(remembered);
            }
            u3.a_2 resetAction = (u3.a_2) remembered;
            Object remembered2 = MixedHelpers.prepareValue(composer, false, -1646600130);
            if (remembered2 == empty) {
                // Indices 2 to 5 choose which navigation the login links perform on routeState.
                remembered2 = new StateSetterAction(stateC, routeState, 2);
                composer.g0(remembered2);
            }
            u3.a_2 firstAction = (u3.a_2) remembered2;
            Object remembered3 = MixedHelpers.prepareValue(composer, false, -1646595941);
            if (remembered3 == empty) {
                remembered3 = new StateSetterAction(stateC, routeState, 3);
                composer.g0(remembered3);
            }
            u3.a_2 secondAction = (u3.a_2) remembered3;
            Object remembered4 = MixedHelpers.prepareValue(composer, false, -1646591779);
            if (remembered4 == empty) {
                remembered4 = new StateSetterAction(stateC, routeState, 4);
                composer.g0(remembered4);
            }
            u3.a_2 thirdAction = (u3.a_2) remembered4;
            Object remembered5 = MixedHelpers.prepareValue(composer, false, -1646587555);
            if (remembered5 == empty) {
                remembered5 = new StateSetterAction(stateC, routeState, 5);
                composer.g0(remembered5);
            }
            u3.a_2 fourthAction = (u3.a_2) remembered5;
            composer.p(false);
            // 115015680 is the changed-flags bitmask for LoginContent's nine arguments.
            LoginScreen.LoginContent(this.api, resetAction, stateCValue, stateAValue, stateBValue, firstAction, secondAction, thirdAction, fourthAction, composer, 115015680);
            composer.p(false);
        }
        return h3.G.a;
    }
}
