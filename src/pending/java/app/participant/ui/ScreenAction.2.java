package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.HeadquartersRow;
import core.Unit;
import focus.FocusController;
import functions.Function0;
import jobs.Builders;
import runtime.MutableState;
import scopes.ContextScope;

/**
 * Click handler with three modes chosen by the constructor. It submits a message, submits a
 * headquarters choice, or handles back navigation.
 */
public final class ScreenAction implements Function0 {
    public final int kind;
    public final Object target;
    public final MutableState selectionState;
    public final MutableState flagState;
    public final MutableState textState;
    public final Object handler;
    public final Object extra;

    public ScreenAction(ContextScope target, MutableState selectionState, MutableState flagState, MutableState textState, MutableState extra, DashboardViewModel handler) {
        this.kind = 1;
        this.target = target;
        this.selectionState = selectionState;
        this.flagState = flagState;
        this.textState = textState;
        this.handler = handler;
        this.extra = extra;
    }

    public ScreenAction(ContextScope target, MutableState selectionState, MutableState flagState, MutableState textState, DashboardViewModel handler, AvenirApi extra) {
        this.kind = 0;
        this.target = target;
        this.handler = handler;
        this.extra = extra;
        this.selectionState = selectionState;
        this.flagState = flagState;
        this.textState = textState;
    }

    public ScreenAction(MutableState selectionState, MutableState flagState, FocusController target, Function0 handler, MutableState textState, MutableState extra) {
        this.kind = 2;
        this.selectionState = selectionState;
        this.flagState = flagState;
        this.target = target;
        this.handler = handler;
        this.textState = textState;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object extraValue = this.extra;
        Object handlerValue = this.handler;
        switch (this.kind) {
            case 0: {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) handlerValue;
                MutableState flag = this.flagState;
                MutableState text = this.textState;
                AvenirApi avenirApi = (AvenirApi) extraValue;
                MutableState selection = this.selectionState;
                SubmitMessageCoroutine submitMessageCoroutine = new SubmitMessageCoroutine(dashboardViewModel, avenirApi, selection, flag, text, null);
                ContextScope scope = (ContextScope) this.target;
                Builders.launch(scope, null, null, submitMessageCoroutine, 3);
                return unit;
            }
            case 1: {
                HeadquartersRow headquartersRow = (HeadquartersRow) this.selectionState.getValue();
                // Nothing happens without a selection; otherwise the flag is set and the text
                // cleared before launch.
                if (headquartersRow != null) {
                    MutableState flag = this.flagState;
                    flag.setValue(Boolean.TRUE);
                    MutableState text = this.textState;
                    text.setValue("");
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) handlerValue;
                    MutableState extraState = (MutableState) extraValue;
                    HeadquartersSubmitCoroutine headquartersSubmitCoroutine = new HeadquartersSubmitCoroutine(dashboardViewModel, headquartersRow, extraState, text, flag, null);
                    ContextScope scope = (ContextScope) this.target;
                    Builders.launch(scope, null, null, headquartersSubmitCoroutine, 3);
                }
                return unit;
            }
            // Back handling in priority order. A selection is closed first, then a true flag is
            // cleared, and only then focus and text are cleared.
            default: {
                MutableState selection = this.selectionState;
                if (((SectionKind) selection.getValue()) != null) {
                    selection.setValue(null);
                } else {
                    MutableState flag = this.flagState;
                    if (((Boolean) flag.getValue()).booleanValue()) {
                        flag.setValue(Boolean.FALSE);
                    } else {
                        FocusController.clear((FocusController) this.target);
                        this.textState.setValue("");
                        MutableState step = (MutableState) extraValue;
                        // At step 0 the exit callback runs; above 0 the step goes down by one, so
                        // 2 becomes 1.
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
