package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** when (route) { "support", "register", "privacy", "claim" -> écran dédié; else -> LoginContent(...) } */
public final class AuthScreenContent implements Function2 {
    public final AvenirApi api;
    public final String email;
    public final DashboardViewModel repository;
    public final SessionStore session;
    public final MutableState routeState;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;

    public AuthScreenContent(AvenirApi avenirApi, String string, DashboardViewModel dashboardViewModel, SessionStore sessionStore2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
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
        Composer composerKeys = (Composer) composerObject;
        Composer composerImpl;
        // When only the low-bit pattern 2 is passed and the composer can skip, the whole screen is
        // skipped instead of recomposed.
        if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = composerKeys).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            MutableState routeState = this.routeState;
            String route = (String) routeState.getValue();
            // Switching on hashCode is followed by equals in each case, so a colliding route falls
            // through to the login screen.
            int hashCode = route.hashCode();
            Object empty = Composer.Companion.getEmpty();
            DashboardViewModel repository = this.repository;
            MutableState stateD = this.stateD;
            MutableState stateB = this.stateB;
            MutableState stateA = this.stateA;
            MutableState stateC = this.stateC;
            switch (hashCode) {
                case -1854767153: {
                    if (!route.equals("support")) {
                        break;
                    }
                    Composer composer = composerKeys;
                    // Each W group call is closed by a p(false); the counts must stay paired or
                    // the composition tree breaks.
                    composer.startReplaceGroup(-1646623689);
                    composer.startReplaceGroup(-1646620497);
                    Object remembered = composer.rememberedValue();
                    // Actions are created once and kept in composition; the empty sentinel marks a
                    // slot that was never filled.
                    if (remembered == empty) {
                        // Each route gets a toggle with its own index; the index selects what the
                        // toggle does on routeState.
                        remembered = new FlagToggleAction(routeState, 12);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 firstAction = (Function0) remembered;
                    Object remembered2 = prepareValue(composer, false, -1646618833);
                    if (remembered2 == empty) {
                        remembered2 = new FlagToggleAction(routeState, 13);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 secondAction = (Function0) remembered2;
                    Object remembered3 = prepareValue(composer, false, -1646617070);
                    if (remembered3 == empty) {
                        remembered3 = new FlagToggleAction(routeState, 14);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 thirdAction = (Function0) remembered3;
                    composer.endReplaceGroup();
                    SessionStore session = this.session;
                    // 28032 is the changed-flags bitmask passed through to MentorChat; changing
                    // arguments requires changing it.
                    MentorChatScreenKt.MentorChat(this.api, session, firstAction, secondAction, thirdAction, composer, 28032);
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                case -690213213: {
                    if (!route.equals("register")) {
                        break;
                    }
                    Composer composer = composerKeys;
                    composer.startReplaceGroup(-1646645125);
                    composer.startReplaceGroup(-1646641873);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new FlagToggleAction(routeState, 15);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 firstAction = (Function0) remembered;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1646640000);
                    // This action captures repository, so it is rebuilt when repository changes;
                    // the others depend only on stable states.
                    boolean changed = composer.changed(repository);
                    Object remembered2 = composer.rememberedValue();
                    if (changed || remembered2 == empty) {
                        remembered2 = new ScreenActions(repository, stateC, stateD);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 secondAction = (Function0) remembered2;
                    Object remembered3 = prepareValue(composer, false, -1646634321);
                    if (remembered3 == empty) {
                        remembered3 = new PhoneLookupHandler(stateA, routeState, stateC, 0);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 callback = (Function1) remembered3;
                    composer.endReplaceGroup();
                    String email = this.email;
                    // 24960 is the changed-flags bitmask for RegistrationForm's arguments.
                    RegistrationComposablesKt.RegistrationForm(this.api, email, firstAction, secondAction, callback, composer, 24960);
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                case -314498168: {
                    if (!route.equals("privacy")) {
                        break;
                    }
                    Composer composer = composerKeys;
                    composer.startReplaceGroup(-1646626265);
                    composer.startReplaceGroup(-1646625553);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new FlagToggleAction(routeState, 16);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 firstAction = (Function0) remembered;
                    composer.endReplaceGroup();
                    PrivacyContent.privacyScreen(firstAction, composer, 6);
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                case 94742588: {
                    if (!route.equals("claim")) {
                        break;
                    }
                    Composer composer = composerKeys;
                    composer.startReplaceGroup(-1646658194);
                    composer.startReplaceGroup(-1646656209);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new FlagToggleAction(routeState, 11);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 firstAction = (Function0) remembered;
                    Object remembered2 = prepareValue(composer, false, -1646654117);
                    if (remembered2 == empty) {
                        // The submit handler is remembered once and reads the states when called,
                        // so it sees current values.
                        remembered2 = new LoginSubmitHandler(stateA, stateB, routeState, stateC);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function2 submitHandler = (Function2) remembered2;
                    composer.endReplaceGroup();
                    SignUpScreens.ClaimScreen(this.api, firstAction, submitHandler, composer, 432);
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                default:
                    break;
            }
            // Any route not matched above, including an empty one, shows the login content.
            Composer composer = composerKeys;
            composer.startReplaceGroup(494570237);
            // State values are read here during composition so LoginContent recomposes when they
            // change.
            String stateCValue = (String) stateC.getValue();
            String stateAValue = (String) stateA.getValue();
            String stateBValue = (String) stateB.getValue();
            composer.startReplaceGroup(-1646608014);
            boolean changed = composer.changed(repository);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                // stateC is cleared and stateD receives the true flag; AuthScreen clears stateA and
                // stateB when it sees the flag.
                remembered = new ScreenActions(repository, this.stateC, stateD);
                composer.updateRememberedValue(remembered);
            }
            Function0 resetAction = (Function0) remembered;
            Object remembered2 = prepareValue(composer, false, -1646600130);
            if (remembered2 == empty) {
                // Indices 2 to 5 choose which navigation the login links perform on routeState.
                remembered2 = new StateSetterAction(stateC, routeState, 2);
                composer.updateRememberedValue(remembered2);
            }
            Function0 firstAction = (Function0) remembered2;
            Object remembered3 = prepareValue(composer, false, -1646595941);
            if (remembered3 == empty) {
                remembered3 = new StateSetterAction(stateC, routeState, 3);
                composer.updateRememberedValue(remembered3);
            }
            Function0 secondAction = (Function0) remembered3;
            Object remembered4 = prepareValue(composer, false, -1646591779);
            if (remembered4 == empty) {
                remembered4 = new StateSetterAction(stateC, routeState, 4);
                composer.updateRememberedValue(remembered4);
            }
            Function0 thirdAction = (Function0) remembered4;
            Object remembered5 = prepareValue(composer, false, -1646587555);
            if (remembered5 == empty) {
                remembered5 = new StateSetterAction(stateC, routeState, 5);
                composer.updateRememberedValue(remembered5);
            }
            Function0 fourthAction = (Function0) remembered5;
            composer.endReplaceGroup();
            // 115015680 is the changed-flags bitmask for LoginContent's nine arguments.
            LoginScreen.LoginContent(this.api, resetAction, stateCValue, stateAValue, stateBValue, firstAction, secondAction, thirdAction, fourthAction, composer, 115015680);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    /** Closes the current replace group, opens the next one and reads its remembered value. */
    private static Object prepareValue(Composer composer, boolean unused, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
