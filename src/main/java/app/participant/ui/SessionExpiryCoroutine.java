/*
 * When the view model reports an expired session and no ScreenshotAutomation was supplied, this
 * body makes four writes in order. It sets a fixed message, switches the route state to "login",
 * clears the SessionStore and sets loading to false. Otherwise it changes nothing.
 */
package app.participant.ui;

import kotlinx.coroutines.CoroutineScope;
import cg.avenir.participant.data.SessionStore;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Logs the user out when the session-expired flag is set and no screenshot automation is present.
 */
public final class SessionExpiryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The three states arrive in the order message, route, loading.
     */
    public SessionExpiryCoroutine(DashboardViewModel dashboardViewModel, ScreenshotAutomation screenshotAutomation, SessionStore sessionStore, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
        this.automation = screenshotAutomation;
        this.store = sessionStore;
        this.message = mutableState;
        this.route = mutableState2;
        this.loading = mutableState3;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SessionExpiryCoroutine(this.viewModel, this.automation, this.store, this.message, this.route, this.loading, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SessionExpiryCoroutine coroutine = (SessionExpiryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag is read from the view model at run time and is not reset here, so a run while
        // it stays true repeats every step.
        if (((Boolean) this.viewModel.getSessionExpired().getValue()).booleanValue() && this.automation == null) {
            List list = MainScreenKt.getNavItems();
            // Message and route are written before the store is cleared. If clear throws, those
            // two are already changed but loading is not.
            this.message.setValue("Session expir\u00e9e. Reconnectez-vous.");
            this.route.setValue("login");
            this.store.clear();
            this.loading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    public final DashboardViewModel viewModel;
    public final MutableState loading;
    public final MutableState message;
    public final MutableState route;
    /**
     * May be null. A non-null value blocks the whole logout path.
     */
    public final ScreenshotAutomation automation;
    public final SessionStore store;
}
