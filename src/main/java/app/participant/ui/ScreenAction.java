/*
 * Serves two roles behind one class. As a two-argument function it re-renders DepartmentSearchStep
 * for kind 0 or HomeDashboard for kind 1; as a no-argument function it runs the handler for kinds
 * 2 to 4. Each constructor sets kind and fills only the fields its branch reads, so the shared
 * Object fields change meaning from kind to kind. The click handlers for kinds 2 and 3 launch a
 * coroutine on the stored scope and return at once, while kind 4 only rewrites the states it
 * holds.
 */
package app.participant.ui;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.HeadquartersRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Recomposition lambda shared by the department search step and the home dashboard; field types
 * depend on kind. Kinds 2 to 4 are a click handler chosen by the constructor: it submits a
 * message, submits a headquarters choice, or handles back navigation.
 */
public final class ScreenAction implements Function2, Function0 {
    /**
     * Fixed by the constructor; both invoke methods cast the fields according to it without
     * checks.
     */
    public final int kind;
    public Object screen;
    public Function1 onFirst;
    public Function1 onSecond;
    public Function0 onDone;
    public Object third;
    public Object fourth;
    public Object fifth;
    /**
     * Changed mask stored by kinds 0 and 1 only; the click kinds leave it at 0.
     */
    public int flags;
    public Object target;
    public MutableState selectionState;
    public MutableState flagState;
    public MutableState textState;
    public Object handler;
    public Object extra;

    /**
     * Kind 1: screen is the view model, third a Function0, and fourth and fifth Function1
     * callbacks, in the order HomeDashboard takes them.
     */
    public ScreenAction(DashboardViewModel screen, Function1 onFirst, Function1 onSecond,
                        Function0 onDone, Function0 third, Function1 fourth,
                        Function1 fifth, int flags) {
        this.kind = 1;
        this.screen = screen;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onDone = onDone;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 0: screen, third and fourth hold Strings and fifth a List; the constructor takes them
     * in the same order DepartmentSearchStep does.
     */
    public ScreenAction(String screen, String third, Function1 onFirst, List fifth,
                        String fourth, Function0 onDone, Function1 onSecond, int flags) {
        this.kind = 0;
        this.screen = screen;
        this.third = third;
        this.onFirst = onFirst;
        this.fifth = fifth;
        this.fourth = fourth;
        this.onDone = onDone;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    /**
     * Kind 3: extra is a MutableState passed on to the headquarters coroutine, and handler is the
     * view model.
     */
    public ScreenAction(CoroutineScope target, MutableState selectionState, MutableState flagState, MutableState textState, MutableState extra, DashboardViewModel handler) {
        this.kind = 3;
        this.target = target;
        this.selectionState = selectionState;
        this.flagState = flagState;
        this.textState = textState;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * Kind 2: extra holds the AvenirApi rather than a state.
     */
    public ScreenAction(CoroutineScope target, MutableState selectionState, MutableState flagState, MutableState textState, DashboardViewModel handler, AvenirApi extra) {
        this.kind = 2;
        this.target = target;
        this.handler = handler;
        this.extra = extra;
        this.selectionState = selectionState;
        this.flagState = flagState;
        this.textState = textState;
    }

    /**
     * Kind 4: target is the FocusManager, handler the callback used when no step remains, and
     * extra the state holding the step number.
     */
    public ScreenAction(MutableState selectionState, MutableState flagState, FocusManager target, Function0 handler, MutableState textState, MutableState extra) {
        this.kind = 4;
        this.selectionState = selectionState;
        this.flagState = flagState;
        this.target = target;
        this.handler = handler;
        this.textState = textState;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).intValue();
                // The stored mask gets bit value 1, the bit Compose reads as forced recomposition,
                // so flags 2 becomes 3 before updateChangedFlags.
                RegistrationComposablesKt.DepartmentSearchStep(
                        (String) screen,
                        (String) third,
                        onFirst,
                        (List) fifth,
                        (String) fourth,
                        onDone,
                        onSecond,
                        composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }

            // Kind 1 and any kind other than 0 land here.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
                ((Integer) changedParam).intValue();
                HomeScreenKt.HomeDashboard(
                        (DashboardViewModel) screen,
                        onFirst,
                        onSecond,
                        onDone,
                        (Function0) third,
                        (Function1) fourth,
                        (Function1) fifth,
                        composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object extraValue = this.extra;
        Object handlerValue = this.handler;
        switch (this.kind) {
            case 2: {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) handlerValue;
                MutableState flag = this.flagState;
                MutableState text = this.textState;
                AvenirApi avenirApi = (AvenirApi) extraValue;
                MutableState selection = this.selectionState;
                SubmitMessageCoroutine submitMessageCoroutine = new SubmitMessageCoroutine(dashboardViewModel, avenirApi, selection, flag, text);
                CoroutineScope scope = (CoroutineScope) this.target;
                // The lambda adapts execute to the Function2 that launch expects and ignores the
                // scope receiver; the Job that launch returns is not kept, and the click returns
                // Unit at once.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (receiver, continuation) -> submitMessageCoroutine.execute((kotlin.coroutines.Continuation) continuation));
                return unit;
            }
            case 3: {
                // Without a selected headquarters row, the click does nothing at all.
                HeadquartersRow headquartersRow = (HeadquartersRow) this.selectionState.getValue();
                if (headquartersRow != null) {
                    MutableState flag = this.flagState;
                    // flag goes to true and text to the empty string before the launch, so both
                    // are already changed when the coroutine starts.
                    flag.setValue(Boolean.TRUE);
                    MutableState text = this.textState;
                    text.setValue("");
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) handlerValue;
                    MutableState extraState = (MutableState) extraValue;
                    HeadquartersSubmitCoroutine headquartersSubmitCoroutine = new HeadquartersSubmitCoroutine(dashboardViewModel, headquartersRow, extraState, text, flag);
                    CoroutineScope scope = (CoroutineScope) this.target;
                    // Here the coroutine object itself is passed as the block, which requires it
                    // to be a Function2.
                    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, headquartersSubmitCoroutine);
                }
                return unit;
            }
            // Kind 4 unwinds one level per press: first an open GeographyPicker, then a raised
            // flag, then the step counter, and only at step 0 the handler.
            default: {
                MutableState selection = this.selectionState;
                if (((GeographyPicker) selection.getValue()) != null) {
                    selection.setValue(null);
                } else {
                    MutableState flag = this.flagState;
                    if (((Boolean) flag.getValue()).booleanValue()) {
                        flag.setValue(Boolean.FALSE);
                    } else {
                        ((FocusManager) this.target).clearFocus(false);
                        // Reached only when no picker is open and flag is false: focus is cleared
                        // without forcing, and the text is emptied.
                        this.textState.setValue("");
                        MutableState step = (MutableState) extraValue;
                        // Step 2 becomes 1, and 1 becomes 0; at 0 the value stays and handler runs
                        // instead.
                        if (((Number) step.getValue()).intValue() == 0) {
                            ((Function0) handlerValue).invoke();
                        } else {
                            step.setValue(Integer.valueOf(((Number) step.getValue()).intValue() - 1));
                        }
                    }
                }
                return unit;
            }
        }
    }
}
