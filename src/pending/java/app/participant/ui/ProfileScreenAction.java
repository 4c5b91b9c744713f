/*
 * Replays showSurveyQuestion with thirteen captured values: the texts, the option list, the theme,
 * the state flags, and the submit and back callbacks. Because the callee takes two flag words, two
 * changed ints are stored, and both go through updateChangedFlags before the call. The Integer
 * passed to invoke is only dereferenced.
 */
package app.participant.ui;

import java.util.List;

public final class ProfileScreenAction implements functions.ComposableSlot {
    public final String title;
    public final String subtitle;
    public final List options;
    public final theme.SurveyTheme surveyTheme;
    public final boolean selected;
    public final boolean submitting;
    public final String answer;
    public final String hint;
    public final String errorText;
    public final boolean showError;
    public final String buttonLabel;
    public final functions.Function0 onSubmit;
    public final functions.Function0 onBack;
    /**
     * First flag word, and the only one given the low bit before updateChangedFlags.
     */
    public final int changed;
    /**
     * Second flag word, forwarded through updateChangedFlags without any bit being set first.
     */
    public final int changedHigh;

    public ProfileScreenAction(String title, String subtitle, List options, theme.SurveyTheme surveyTheme, boolean selected, boolean submitting, String answer, String hint, String errorText, boolean showError, String buttonLabel, functions.Function0 onSubmit, functions.Function0 onBack, int changed, int changedHigh) {
        this.title = title;
        this.subtitle = subtitle;
        this.options = options;
        this.surveyTheme = surveyTheme;
        this.selected = selected;
        this.submitting = submitting;
        this.answer = answer;
        this.hint = hint;
        this.errorText = errorText;
        this.showError = showError;
        this.buttonLabel = buttonLabel;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override  // functions.ComposableSlot
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        int flags = runtime.ComposeRuntime.updateChangedFlags(this.changed | 1);
        int flagsHigh = runtime.ComposeRuntime.updateChangedFlags(this.changedHigh);
        // Arguments follow the constructor's order. Adding or reordering a parameter means keeping
        // the fields, the constructor and this call aligned.
        DailyLoginScreensKt.showSurveyQuestion(this.title, this.subtitle, this.options, this.surveyTheme, this.selected, this.submitting, this.answer, this.hint, this.errorText, this.showError, this.buttonLabel, this.onSubmit, this.onBack, (runtime.Composer) composerArg, flags, flagsHigh);
        return core.Unit.INSTANCE;
    }
}
