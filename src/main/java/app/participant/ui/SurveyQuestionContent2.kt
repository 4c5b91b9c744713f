/*
 * Draws one survey step as a scrolling column: an intro on the first step, a question-number
 * label, the question and inputs picked by the step key, and an optional message. Every answer
 * lives in a state holder passed in from outside, and each button or text field writes straight
 * into its holder, so Compose redraws the step when a value changes. Option lists for tenure,
 * skill groups and willingness come from responseState and are empty while that response is null.
 * The AnimatedContentScope argument is not used in the body.
 */
package app.participant.ui

import cg.avenir.participant.data.ActivisteSurveyResponse
import cg.avenir.participant.data.SkillGroup
import cg.avenir.participant.data.SurveyOption
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import app.participant.theme.ThemeColors as AppPalette

// Content of one survey step; targetState is the key of the step being shown.
class SurveyQuestionContent2(
  private val showMessage: Boolean,
  private val stepState: MutableIntState,
  private val responseState: MutableState<ActivisteSurveyResponse?>,
  private val tenureState: MutableState<String>,
  private val skillChecks: SnapshotStateMap<String, Boolean>,
  private val otherSkillState: MutableState<String>,
  private val teachingState: MutableState<String>,
  private val teachingDetailState: MutableState<String>,
  private val willingnessState: MutableState<String>,
  private val themeState: MutableState<String>,
  private val messageState: MutableState<String>
) {

  /**
   * The body is picked by targetState, but the question number comes from stepState, so the two
   * are read independently of each other.
   */
  @Composable
  operator fun invoke(
    content: AnimatedContentScope,
    targetState: String
  ) {
    // verticalScroll lets long skill lists scroll, and rememberScrollState keeps the scroll offset
    // across recompositions.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = 20.dp, vertical = 16.dp),
      verticalArrangement = Arrangement.spacedBy(14.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Reading intValue here makes this content recompose when the step index changes.
      val index: Int = stepState.intValue
      if (index == 0) {
        // Falls back to a fixed prompt when no response has loaded or its intro is null.
        Text(
          text = responseState.value?.intro ?: "Cartographie tes compétences.",
          color = AppPalette.TextSecondary,
          fontSize = 14.sp,
          lineHeight = 20.sp
        )
      }
      // The index is zero-based, so index 2 shows "Question 3".
      Text(
        text = "Question ${index + 1}",
        color = AppPalette.Orange,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.1.sp
      )
      // Any key not matched below, including an unexpected one, shows the workshop theme question.
      when (targetState) {
        "tenure" -> {
          Text(
            text = "Depuis quand es-tu dans le mouvement ?",
            color = AppPalette.TextPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp
          )
          // Single choice: a click stores the option id, and a button shows as selected when its
          // id equals tenureState. Clicking the selected option keeps it selected.
          for (tenureOption: SurveyOption in responseState.value?.tenure ?: emptyList()) {
            SurveyOptionButton(
              label = tenureOption.label,
              selected = tenureState.value == tenureOption.id,
              onClick = { tenureState.value = tenureOption.id }
            )
          }
        }
        "skills" -> {
          Text(
            text = "Tes compétences",
            color = AppPalette.TextPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp
          )
          Text(
            text = "Coche ce que tu sais faire. Une suffit.",
            color = AppPalette.TextSecondary,
            fontSize = 14.sp
          )
          for (skillGroup: SkillGroup in responseState.value?.skillGroups ?: emptyList()) {
            Text(
              text = skillGroup.title,
              modifier = Modifier.padding(top = 4.dp),
              color = AppPalette.LightBlue,
              fontSize = 13.sp,
              fontWeight = FontWeight.SemiBold
            )
            // Skill ids from all groups share the one skillChecks map.
            for (skillItem: SurveyOption in skillGroup.skills) {
              // Multi choice: a click flips the entry. A missing key counts as unchecked, so the
              // first click stores true and the next stores false rather than removing the key.
              SurveyOptionButton(
                label = skillItem.label,
                selected = skillChecks[skillItem.id] == true,
                multiSelect = true,
                onClick = {
                  skillChecks[skillItem.id] = skillChecks[skillItem.id] != true
                }
              )
            }
          }
          // Holds a skill that is not in the lists, stored exactly as typed.
          SurveyTextField(
            value = otherSkillState.value,
            onValueChange = { value ->
              otherSkillState.value = value
            },
            placeholder = "Autre compétence"
          )
        }
        "teaching" -> {
          Text(
            text = "As-tu déjà animé un atelier ?",
            color = AppPalette.TextPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp
          )
          // teachingState is set only to "yes" or "no" here; any other value leaves both buttons
          // unselected.
          SurveyOptionButton(
            label = "Oui",
            selected = teachingState.value == "yes",
            onClick = { teachingState.value = "yes" }
          )
          SurveyOptionButton(
            label = "Non",
            selected = teachingState.value == "no",
            onClick = {
              teachingState.value = "no"
            }
          )
        }
        "teachingDetail" -> {
          Text(
            text = "Quel atelier as-tu animé ?",
            color = AppPalette.TextPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp
          )
          Text(
            text = "Thème et public, en quelques mots.",
            color = AppPalette.TextSecondary,
            fontSize = 14.sp
          )
          // Free-text description of a past workshop, written into teachingDetailState on every
          // edit.
          SurveyTextField(
            value = teachingDetailState.value,
            onValueChange = { value ->
              teachingDetailState.value = value
            },
            placeholder = "Thème et public"
          )
        }
        "willing" -> {
          Text(
            text = "Prêt(e) à animer ?",
            color = AppPalette.TextPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp
          )
          // Same single-choice pattern as tenure, storing the chosen option id in
          // willingnessState.
          for (willingnessOption: SurveyOption in responseState.value?.willingness ?: emptyList()) {
            SurveyOptionButton(
              label = willingnessOption.label,
              selected = willingnessState.value == willingnessOption.id,
              onClick = { willingnessState.value = willingnessOption.id }
            )
          }
        }
        else -> {
          // Reached for any key not matched above; the answer goes into themeState.
          Text(
            text = "Quel atelier voudrais-tu animer ?",
            color = AppPalette.TextPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp
          )
          Text(
            text = "Un thème, en quelques mots.",
            color = AppPalette.TextSecondary,
            fontSize = 14.sp
          )
          SurveyTextField(
            value = themeState.value,
            onValueChange = { value ->
              themeState.value = value
            },
            placeholder = "Thème d’atelier"
          )
        }
      }
      val messageText: String = messageState.value
      // The message shows only when the caller passes showMessage and the text has at least one
      // non-whitespace character.
      if (messageText.isNotBlank() && showMessage) {
        Text(
          text = messageText,
          color = AppPalette.LightBlue,
          fontSize = 13.sp,
          fontWeight = FontWeight.SemiBold
        )
      }
      // Adds 8 dp below the last item, on top of the 14 dp gap the arrangement already puts before
      // this spacer.
      Spacer(modifier = Modifier.height(8.dp))
    }
  }
}
