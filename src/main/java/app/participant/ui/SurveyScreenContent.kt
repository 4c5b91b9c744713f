/*
 * Lays out one survey screen from state the caller owns. It shows a titled header with a back
 * action and a step counter, then a progress bar. Below those comes the completion message, a
 * preparing notice, an unavailable notice, or the animated current question with a next or finish
 * button. stepState is read for the counter and the progress, and it is also handed to StepAction
 * and SurveyStepPage.
 */
package app.participant.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cg.avenir.participant.data.SurveyQuestion
import app.participant.theme.ThemeColors.Error as TextError
import app.participant.theme.ThemeColors.TextMuted

@Composable
internal fun SurveyScreenContent(
    title: String,
    completed: Boolean,
    onBack: () -> Unit,
    total: Int,
    isPreparing: Boolean,
    question: SurveyQuestion?,
    stepState: MutableIntState,
    headline: String,
    subheadline: String,
    stepTitle: String,
    stepHint: String,
    isLastStep: Boolean,
    answers: SnapshotStateMap<String, String>,
    isSubmitting: Boolean,
    finishLabel: String,
    showNext: Boolean,
    onNext: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
        // Rebuilt whenever completed or onBack changes, so the back action sees the current completed
        // value.
        val backAction = remember(completed, onBack) { StepAction(completed, onBack, stepState, 2) }

        // Compteur d'étape affiché seulement pendant le questionnaire
        val badge = if (!completed && total > 0) {
            // minOf caps the counter, so with total 5 step index 4 shows "5 / 5", and an index of
            // 5 or more still shows "5 / 5" rather than "6 / 5".
            minOf(stepState.intValue + 1, total).toString() + " / " + total
        } else {
            null
        }
        showTitledCard(title, badge, backAction)

        if (!completed && total > 0) {
            // 1f forces float division, so step 0 of 4 gives 0.25 and the first question already
            // fills a quarter of the bar. The total > 0 guard avoids dividing by zero.
            showProgressSection((stepState.intValue + 1f) / total)
        }

        // Completed wins over preparing, and preparing over a missing question; only a present
        // question shows the step page.
        if (completed) {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                showMessageCard(headline, subheadline, onBack)
            }
        } else if (isPreparing) {
            Text("On pr\u00e9pare\u2026", Modifier.padding(24.dp), color = TextMuted)
        } else if (question == null) {
            Text("Questionnaire indisponible.", Modifier.padding(24.dp), color = TextError)
        } else {
            // The target pairs the step index with the question id, so the transition also runs
            // when the question changes while the index stays the same.
            AnimatedContent(
                targetState = stepState.intValue to question.id,
                modifier = Modifier.weight(1f),
                transitionSpec = remember { SurveyStepTransition(0) },
                label = "survey-step",
            ) {
                SurveyStepPage(stepTitle, question, stepHint, isLastStep, stepState, answers)
            }

            // Bouton suivant/terminer
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
                val buttonText = when {
                    // While a submission is running, the button shows an ellipsis and is disabled
                    // by the enabled check below.
                    isSubmitting -> "\u2026"
                    isLastStep -> finishLabel
                    else -> "Continuer"
                }
                val enabled = showNext && !isSubmitting
                // Rebuilt when isLastStep or onNext changes, so the click handler never keeps a
                // stale last-step flag or callback.
                val nextAction = remember(isLastStep, onNext) { StepAction(isLastStep, onNext, stepState, 3) }
                LabelButton(
                    text = buttonText,
                    enabled = enabled,
                    onClick = nextAction
                )
            }
        }
    }
}
