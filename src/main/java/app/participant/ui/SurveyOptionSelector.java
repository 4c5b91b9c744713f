/*
 * Callback that stores the captured option's id in the selection state. Both switch branches do
 * the same, so the variant does not change the outcome. Each call replaces the previous selection.
 */
package app.participant.ui;

import cg.avenir.participant.data.SurveyOption;

public final class SurveyOptionSelector implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    /**
     * Must be non-null when invoked, since its id is read then.
     */
    public final SurveyOption option;
    public final androidx.compose.runtime.MutableState selection;

    public SurveyOptionSelector(SurveyOption surveyOption, androidx.compose.runtime.MutableState selection, int variant) {
        this.variant = variant;
        this.option = surveyOption;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.selection.setValue(this.option.getId());
                return kotlin.Unit.INSTANCE;
            default:
                this.selection.setValue(this.option.getId());
                return kotlin.Unit.INSTANCE;
        }
    }
}
