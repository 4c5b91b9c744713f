package app.participant.ui;

import cg.avenir.participant.data.SurveyOption;

/**
 * Both variants do the same thing, writing the option's id into the selection state.
 */
public final class SurveyOptionSelector implements u3.a_2 {
    public final int variant;
    public final SurveyOption option;
    public final M.e0_2 selection;

    public SurveyOptionSelector(SurveyOption surveyOption, M.e0_2 selection, int variant) {
        this.variant = variant;
        this.option = surveyOption;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.selection.setValue(this.option.getId());
                return h3.G.a;
            default:
                this.selection.setValue(this.option.getId());
                return h3.G.a;
        }
    }
}
