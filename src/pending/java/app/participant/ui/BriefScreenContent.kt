/*
 * Builds card-style sections of a brief screen in Compose. These are a password form with a
 * show/hide toggle and live requirement checks, and a missions header with tabs and an optional
 * mission chip row. A price header writes a tab index into shared state and can show a ban notice
 * and an extra caption, and a list of briefs to correct offers two actions per card. Each section
 * only reads and writes the MutableState passed in, so the caller owns the state and recomposition
 * follows its changes.
 */
package app.participant.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cg.avenir.participant.data.ApplicationBrief

@Composable
private fun AnimatedVisibilityScope.PasswordSection(
    passwordState: MutableState<String>,
    showPasswordState: MutableState<Boolean>,
    confirmState: MutableState<String>
) {
    // Clip, background and border all use PasswordCardShape, so the fill and the outline follow
    // one shape. Padding comes last, so the content sits inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(PasswordCardShape)
            .background(ThemeColors.surface)
            .border(1.dp, ThemeColors.border, PasswordCardShape)
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The password is read once, so the first field and the requirement check use the same
        // value in this composition.
        val password = passwordState.value
        // One shared toggle state drives the visual transformation of both fields, so revealing
        // shows the password and its confirmation together.
        InputField(
            value = password,
            onValueChange = { passwordState.value = it },
            label = "Nouveau mot de passe",
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            placeholder = "••••••••",
            visualTransformation = if (showPasswordState.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = { PasswordVisibilityToggle(showPasswordState) }
        )
        InputField(
            value = confirmState.value,
            onValueChange = { confirmState.value = it },
            label = "Encore une fois",
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            placeholder = "••••••••",
            visualTransformation = if (showPasswordState.value) VisualTransformation.None else PasswordVisualTransformation()
        )
        // The first flag needs at least 8 characters. The second needs a non-empty password equal
        // to the confirmation, so two empty fields do not count as matching. For example,
        // "abc12345" typed twice gives true and true, while "abc1" and "abc2" gives false and
        // false.
        PasswordRequirements(password.length >= 8, password.isNotEmpty() && password == confirmState.value)
    }
}

@Composable
private fun LazyItemScope.MissionsSection(
    onMissionClick: () -> Unit,
    missions: List<ApplicationBrief>,
    missionsState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.sectionEntrance(0),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Missions",
            color = ThemeColors.textPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp
        )
        MissionTabs(false, {}, onMissionClick)
        // The mission picker is only shown when there is more than one mission.
        if (missions.size > 1) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                missionChips(missions, missionsState)
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}

@Composable
private fun LazyItemScope.PriceSection(
    viewModel: DashboardViewModel,
    priceState: MutableState<Int>,
    fallbackState: MutableState<String>
) {
    Column(
        modifier = Modifier.sectionEntrance(0),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Prix",
            color = ThemeColors.textPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.4).sp
        )
        val tab = priceState.value
        // Each tab callback writes a fixed index of 0, 1 or 2, and the bar gets the index read
        // just above, so a tap recomposes the bar with the new selection.
        tabBar(tab, { priceState.value = 0 }, { priceState.value = 1 }, { priceState.value = 2 })
        // The ban notice is added below the tabs and does not hide them or the caption.
        if (viewModel.hasActiveBan()) {
            Text(
                text = "Compte suspendu — commandes indisponibles.",
                color = ThemeColors.warning,
                fontWeight = FontWeight.SemiBold
            )
        }
        // extraState wins when it has non-whitespace text, and otherwise fallbackState is used.
        // For example, "" with "Livraison" shows "Livraison", while "  " with "" shows no caption.
        val extra = viewModel.extraState.value.takeIf { !it.isBlank() } ?: fallbackState.value
        if (!extra.isBlank()) {
            Caption(extra, null)
        }
    }
}

@Composable
fun LazyItemScope.CorrectionsSection(
    briefs: ArrayList<ApplicationBrief>,
    onFirst: (ApplicationBrief) -> Unit,
    onSecond: (ApplicationBrief) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("À corriger")
        // One card is drawn per brief in list order, and an empty list still shows the "À
        // corriger" header.
        for (brief in briefs) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(CorrectionCardShape)
                    .background(ThemeColors.surface)
                    .border(1.dp, ThemeColors.warning.copy(alpha = 0.35f), CorrectionCardShape)
                    .clickableCard(true, { onFirst(brief) })
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "QG",
                    color = ThemeColors.warning,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.2.sp
                )
                // A null missionTitle gives "Mission" followed by missionNumber, for example
                // "Mission 3".
                val missionTitle = brief.missionTitle ?: "Mission ${brief.missionNumber}"
                Text(
                    text = missionTitle,
                    color = ThemeColors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Falls back to the review comment when the national comment is blank.
                val nationalComment = (brief.nationalComment?.takeIf { !it.isBlank() } ?: brief.reviewComment?.takeIf { !it.isBlank() })
                // When both comments are null or blank, the comment line is omitted and only the
                // spacer separates the title from the button.
                if (nationalComment != null) {
                    Text(text = nationalComment, color = ThemeColors.textSecondary, fontSize = 13.sp)
                }
                Spacer(modifier = Modifier.height(4.dp))
                ActionButton("Corriger", onClick = { onSecond(brief) })
            }
        }
    }
}
