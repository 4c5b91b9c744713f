/*
 * Building blocks of the cabinet, which is the rules page: a title with text, the same inside a
 * bordered card, a label and value on one line, and the page itself, a header over one RuleItem
 * per rule taken from the view model. The file's functions live in the JVM class CabinetScreens.
 */
@file:JvmName("CabinetScreens")

package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors

/** A section title of the cabinet with the line under it. */
@Composable
fun TitledText(title: String, text: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, color = ThemeColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(text, color = ThemeColors.TextSecondary, fontSize = 14.sp)
    }
}

/** The same title and text in a card. */
@Composable
fun TitledCard(title: String, text: String) {
    val shape = RoundedCornerShape(18.dp)
    // The clip comes before background so the fill follows the 18 dp corners. Padding comes last,
    // so the text sits 16 dp inside the border.
    Box(Modifier.fillMaxWidth().clip(shape).background(ThemeColors.Card).border(1.dp, ThemeColors.Border, shape).padding(16.dp)) {
        TitledText(title, text)
    }
}

/** A label and its value at the two ends of a line. */
@Composable
fun LabeledValue(label: String, value: String, modifier: Modifier) {
    // The caller's modifier comes first and fillMaxWidth is added after it, so the row always
    // spans the width. SpaceBetween pushes the label to the left edge and the value to the right.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = ThemeColors.TextMuted, fontSize = 13.sp)
        Text(value, color = ThemeColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The head of the cabinet (the rules page): its title. */
@Composable
fun CabinetHeader(vm: DashboardViewModel) {
    Text("Règlement", color = ThemeColors.TextPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold)
}

/** The cabinet's rules, each as a [RuleItem]. */
@Composable
fun CabinetBody(vm: DashboardViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // If cabinet or its rules are null, orEmpty gives an empty list and the column draws
        // nothing.
        vm.cabinet?.rules.orEmpty().forEach { RuleItem(it) }
    }
}

/** The cabinet: its head over its rules. */
@Composable
fun CabinetScreen(vm: DashboardViewModel) {
    // Header and body share one column spaced by 12 dp. The body's own column spaces the rules
    // from each other.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        CabinetHeader(vm)
        CabinetBody(vm)
    }
}
