/*
 * Composable body for the signed-out area. On each composition it reads the current route and
 * picks a screen: the mentor chat for "support", the registration form for "register", the privacy
 * screen for "privacy", the claim screen for "claim", and the login content for any other route.
 * Every callback handed to those screens is stored in the composition through rememberedValue and
 * updateRememberedValue, so the same object survives recompositions. Most callbacks are built only
 * once, while ScreenActions is rebuilt when viewModel changes. The callbacks receive the shared
 * route, identifier, password, notice and signedIn states, and since routeState is read during
 * composition, a write to it recomposes this body with the matching screen. Replace groups wrap
 * each branch and each remembered slot, so their starts and ends must stay balanced and in order.
 */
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
    public final String startPath;
    public final DashboardViewModel viewModel;
    public final SessionStore session;
    /**
     * Holds the route string; it must never be null, because invoke calls hashCode on it.
     */
    public final MutableState routeState;
    public final MutableState identifier;
    public final MutableState password;
    public final MutableState notice;
    /**
     * Passed only to ScreenActions, the reset callback for the register and login screens.
     */
    public final MutableState signedIn;

    public AuthScreenContent(AvenirApi api, String startPath, DashboardViewModel viewModel, SessionStore session, MutableState routeState, MutableState identifier, MutableState password, MutableState notice, MutableState signedIn) {
        this.api = api;
        this.startPath = startPath;
        this.viewModel = viewModel;
        this.session = session;
        this.routeState = routeState;
        this.identifier = identifier;
        this.password = password;
        this.notice = notice;
        this.signedIn = signedIn;
    }

    /**
     * changedObject carries Compose change flags for this call. When its low two bits equal 2 and
     * the composer is skipping, the whole body is skipped and the previous output is kept.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String route = (String) routeState.getValue();
            int hashCode = route.hashCode();
            // Sentinel returned by rememberedValue for a slot that has never been written; it
            // decides below whether a callback must be built.
            Object empty = Composer.Companion.getEmpty();
            // Cases are picked by the route's hash code and then confirmed with equals, so an
            // unrelated route with a colliding hash breaks out and gets the login content.
            switch (hashCode) {
                case -1854767153: {
                    if (!route.equals("support")) {
                        break;
                    }
                    // The outer group wraps the whole branch; the inner one holds the first
                    // remembered callback and is closed by prepareValue when the next slot opens.
                    composer.startReplaceGroup(-1646623689);
                    composer.startReplaceGroup(-1646620497);
                    Object remembered = composer.rememberedValue();
                    // Built only on the first composition; later passes reuse the stored object,
                    // so the states it captures must be the same objects on every pass.
                    if (remembered == empty) {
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
                    // The three FlagToggleAction instances share routeState and differ only in the
                    // kind number.
                    MentorChatScreenKt.MentorChat(this.api, session, firstAction, secondAction, thirdAction, composer, 28032);
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                case -690213213: {
                    if (!route.equals("register")) {
                        break;
                    }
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
                    // This action captures viewModel, so it is rebuilt when viewModel changes;
                    // the others depend only on stable states.
                    boolean changed = composer.changed(viewModel);
                    Object remembered2 = composer.rememberedValue();
                    if (changed || remembered2 == empty) {
                        remembered2 = new ScreenActions(viewModel, notice, signedIn);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 secondAction = (Function0) remembered2;
                    Object remembered3 = prepareValue(composer, false, -1646634321);
                    if (remembered3 == empty) {
                        // Receives identifier, routeState and notice with kind 0, and serves as
                        // the form's one-argument callback.
                        remembered3 = new PhoneLookupHandler(identifier, routeState, notice, 0);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 callback = (Function1) remembered3;
                    composer.endReplaceGroup();
                    RegistrationComposablesKt.RegistrationForm(this.api, startPath, firstAction, secondAction, callback, composer, 24960);
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                case -314498168: {
                    if (!route.equals("privacy")) {
                        break;
                    }
                    composer.startReplaceGroup(-1646626265);
                    composer.startReplaceGroup(-1646625553);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new FlagToggleAction(routeState, 16);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 firstAction = (Function0) remembered;
                    composer.endReplaceGroup();
                    // Only one callback is remembered here; the privacy screen gets neither the
                    // API nor the session.
                    PrivacyContent.privacyScreen(firstAction, composer, 6);
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                case 94742588: {
                    if (!route.equals("claim")) {
                        break;
                    }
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
                        // The submit handler takes two arguments and gets the identifier,
                        // password, routeState and notice states.
                        remembered2 = new LoginSubmitHandler(identifier, password, routeState, notice);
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
            // Reached by the default case and by any break from a case whose equals check failed.
            composer.startReplaceGroup(494570237);
            // The three values are read inside this group, so a change to notice, identifier or
            // password recomposes the login content.
            String noticeValue = (String) notice.getValue();
            String identifierValue = (String) identifier.getValue();
            String passwordValue = (String) password.getValue();
            composer.startReplaceGroup(-1646608014);
            boolean changed = composer.changed(viewModel);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                // notice is cleared and signedIn receives the true flag; AuthScreen clears identifier
                // and password when it sees the flag.
                remembered = new ScreenActions(viewModel, notice, signedIn);
                composer.updateRememberedValue(remembered);
            }
            Function0 resetAction = (Function0) remembered;
            Object remembered2 = prepareValue(composer, false, -1646600130);
            if (remembered2 == empty) {
                // The four StateSetterAction instances get the same notice and route states and
                // differ only by kind, 2 through 5; keep each one in its own keyed slot.
                remembered2 = new StateSetterAction(notice, routeState, 2);
                composer.updateRememberedValue(remembered2);
            }
            Function0 firstAction = (Function0) remembered2;
            Object remembered3 = prepareValue(composer, false, -1646595941);
            if (remembered3 == empty) {
                remembered3 = new StateSetterAction(notice, routeState, 3);
                composer.updateRememberedValue(remembered3);
            }
            Function0 secondAction = (Function0) remembered3;
            Object remembered4 = prepareValue(composer, false, -1646591779);
            if (remembered4 == empty) {
                remembered4 = new StateSetterAction(notice, routeState, 4);
                composer.updateRememberedValue(remembered4);
            }
            Function0 thirdAction = (Function0) remembered4;
            Object remembered5 = prepareValue(composer, false, -1646587555);
            if (remembered5 == empty) {
                remembered5 = new StateSetterAction(notice, routeState, 5);
                composer.updateRememberedValue(remembered5);
            }
            Function0 fourthAction = (Function0) remembered5;
            composer.endReplaceGroup();
            // LoginContent receives plain strings, not the states, so it renders the values read
            // in this pass.
            LoginScreen.LoginContent(this.api, resetAction, noticeValue, identifierValue, passwordValue, firstAction, secondAction, thirdAction, fourthAction, composer, 115015680);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    /** Closes the current replace group, opens the next one and reads its remembered value. */
    private static Object prepareValue(Composer composer, boolean unused, int key) {
        // Ending before starting keeps every slot in its own sibling group. Each call therefore
        // needs a group already opened by the caller, and the last group must be closed by an
        // explicit endReplaceGroup, as the branches do.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
