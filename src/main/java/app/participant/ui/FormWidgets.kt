/*
 * Stateless Compose pieces shared by the form screens: a header row with a back control and an
 * optional badge, a progress bar, a closing message card, survey answer rows and text fields, the
 * outlined-field colour set, and a label for the headquarters menu. None of them keeps state. Each
 * draws only from its arguments and reports taps through the callbacks it is given, so the calling
 * screen owns the selection, the typed text and the navigation. SurveyTextField takes its colours
 * from formFieldColors, so every outlined field of the forms looks the same.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.HeadquartersCatalog
import cg.avenir.participant.data.HeadquartersRow

/** Header of a form screen: back arrow, title and an optional step badge ("2 / 5"). */
@Composable
fun showTitledCard(title: String, badge: String?, onBack: () -> Unit) {
    // Only the title is weighted, so the back arrow and the badge keep their natural width and the
    // badge is pushed to the end edge.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The padding comes after tappable, so the padded area around the arrow is part of the tap
        // target; the clip gives that area a circular outline.
        Text("‹", Modifier.clip(CircleShape).tappable(true, onBack).padding(horizontal = 12.dp, vertical = 4.dp),
            color = ThemeColors.TextPrimary, fontSize = 26.sp)
        // The weight gives the title all the width left over, so a long title wraps instead of
        // pushing the badge off the row.
        Text(title, Modifier.weight(1f), color = ThemeColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // A null badge draws nothing. An empty string still draws a pill that holds only its
        // padding.
        if (badge != null) {
            // RoundedCornerShape(50) rounds the corners by 50 percent, which turns the badge into
            // a full pill whatever its width.
            Text(badge, Modifier.clip(RoundedCornerShape(50)).background(ThemeColors.Surface).padding(horizontal = 10.dp, vertical = 4.dp),
                color = ThemeColors.Orange, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** The step progress bar under the header; [progress] goes from 0 to 1. */
@Composable
fun showProgressSection(progress: Float) {
    // Values out of range are clamped: 1.3 shows a full bar and -0.2 an empty one.
    LinearProgressIndicator(
        progress = { progress.coerceIn(0f, 1f) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        color = ThemeColors.Orange,
        trackColor = ThemeColors.Surface,
    )
}

/** The closing card of a form: a headline, a line under it and a button back. */
@Composable
fun showMessageCard(headline: String, subheadline: String, onBack: () -> Unit) {
    // The order of the modifiers matters: the first 24 dp padding is a margin outside the card
    // colour, and the second is space inside it around the texts.
    Column(
        Modifier.padding(24.dp).fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(ThemeColors.Card).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(headline, color = ThemeColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(subheadline, color = ThemeColors.TextSecondary, fontSize = 15.sp, lineHeight = 21.sp)
        PrimaryButton("Retour", onClick = onBack)
    }
}

/** One answer of a survey step: a radio mark, or a check box when [multiSelect]. */
@Composable
fun SurveyOptionButton(label: String, selected: Boolean, multiSelect: Boolean = false, onClick: () -> Unit) {
    // One shape serves both the clip and the border, so the outline follows the clipped background
    // exactly.
    val shape = RoundedCornerShape(14.dp)
    // A selected row gets the Surface background and an orange outline; an unselected row is
    // transparent with the Border colour.
    Row(
        Modifier.fillMaxWidth().clip(shape)
            .background(if (selected) ThemeColors.Surface else Color.Transparent)
            .border(1.dp, if (selected) ThemeColors.Orange else ThemeColors.Border, shape)
            .tappable(true, onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The mark's shape is the only difference between the two modes: a square with 4 dp
        // corners reads as a check box, a circle as a radio mark.
        val mark = if (multiSelect) RoundedCornerShape(4.dp) else CircleShape
        // An empty 18 dp Row serves as the mark. Unselected, it is a 2 dp ring in TextMuted;
        // selected, it is filled orange inside an orange ring. No tick glyph is drawn.
        Row(Modifier.size(18.dp).clip(mark).border(2.dp, if (selected) ThemeColors.Orange else ThemeColors.TextMuted, mark)
            .background(if (selected) ThemeColors.Orange else Color.Transparent)) {}
        Text(label, color = ThemeColors.TextPrimary, fontSize = 16.sp)
    }
}

/** A free-text answer of a survey step. */
@Composable
fun SurveyTextField(value: String, onValueChange: (String) -> Unit, placeholder: String) {
    // The field is controlled: it shows only [value], so typing appears only if the caller stores
    // what onValueChange hands back.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(placeholder, color = ThemeColors.TextMuted) },
        shape = RoundedCornerShape(14.dp),
        colors = formFieldColors(),
    )
}

/** Colours of the outlined fields of the forms. */
@Composable
fun formFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = ThemeColors.TextPrimary,
    unfocusedTextColor = ThemeColors.TextPrimary,
    focusedBorderColor = ThemeColors.Orange,
    unfocusedBorderColor = ThemeColors.Border,
)

/** One headquarters in the picker's menu: its catalogue line on at most two lines, bolder when it is the chosen one. */
@Composable
fun HeadquartersItemLabel(row: HeadquartersRow, selected: Boolean) {
    // Text beyond two lines is cut off. Selection changes only the weight (Medium against Normal),
    // never the colour.
    Text(
        HeadquartersCatalog.line(row),
        color = ThemeColors.secondaryText,
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
        maxLines = 2,
        softWrap = true,
    )
}
