/*
 * Builds the Compose pieces that present a participant's headquarters: a title and subtitle block,
 * a badge with the headquarters number, and a details section. The details section lays out four
 * labelled fields in two full-width rows. It swaps blank values for a placeholder so that no field
 * renders empty.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.HeadquartersCatalog
import cg.avenir.participant.data.HeadquartersRow

/**
 * The title sits above a smaller secondary subtitle. Both are shown exactly as given, with none of
 * the blank handling that the details section applies.
 */
@Composable
private fun HeadquartersPresentationBlock(
    labels: HeadquartersLabels,
) {
    Column {
        Text(
            text = labels.title,
            color = ThemeColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = labels.subtitle,
            color = ThemeColors.textSecondary,
            fontSize = 12.sp,
        )
    }
}

/**
 * Shows the row number only in the form HeadquartersCatalog.displayNumber returns, in bold accent
 * color at 12 sp.
 */
@Composable
private fun HeadquartersBadge(row: HeadquartersRow) {
    Text(
        text = HeadquartersCatalog.displayNumber(row.number),
        color = ThemeColors.accent,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
internal fun HeadquartersDetailsSection(details: HeadquartersDetails) {
    // Each row splits its width evenly between two fields through weight(1f), with 12 dp between
    // them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ProfileFieldRow(
            label = "Département",
            value = details.department.ifBlank { "—" },
            modifier = Modifier.weight(1f),
        )
        ProfileFieldRow(
            label = "Ville",
            value = details.city.ifBlank { "—" },
            modifier = Modifier.weight(1f),
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A blank headquarters reads "Non attribué" rather than the dash that department and city
        // use.
        ProfileFieldRow(
            label = "QG",
            value = details.headquarters.ifBlank { "Non attribué" },
            modifier = Modifier.weight(1f),
        )
        // "Sans statut" counts as no additional status
        ProfileFieldRow(
            label = "Statut additionnel",
            value = details.additionalStatus.takeIf {
                // Both "SANS STATUT" and "   " end up as "Non attribué". Any other non-blank text
                // is shown untrimmed.
                it.isNotBlank() && !it.equals("Sans statut", ignoreCase = true)
            } ?: "Non attribué",
            modifier = Modifier.weight(1f),
        )
    }
}
