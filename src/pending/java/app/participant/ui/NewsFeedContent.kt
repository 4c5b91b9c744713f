/*
 * Composable content shared by several news-feed pieces, where kind selects the branch and the two
 * states are cast to a different type in each branch. Kind 0 reads a Boolean and a String for the
 * photo hint. Kind 1 passes both states to each sort menu item. Kind 2 reads comment text and a
 * reply target for a text-field decoration. Any other kind hands the states to the header's filter
 * row. A state holding another type makes its cast throw. The receiver is used only in kind 2,
 * where it must be a (Composer, Int) lambda.
 */
package app.participant.ui

import cg.avenir.participant.data.NewsComment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class NewsFeedContent(
    val primaryState: MutableState<*>,
    val secondaryState: MutableState<*>,
    val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override operator fun invoke(receiver: Any?, composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                val uploading = primaryState.value as Boolean
                val message = secondaryState.value as String
                Text(
                    text = when {
                        uploading -> "Envoi de la photo…"
                        !message.isBlank() -> message
                        else -> "Touche la photo · +30 pts"
                    },
                    color = if (!message.isBlank() && !uploading) ThemeColors.tertiary else ThemeColors.secondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.h,
                    composer = composer,
                )
                return
            }
            1 -> {
                // Builds one menu item per SORT_OPTIONS entry. Keying remember on the state and
                // the option gives each item its own stable click action.
                for (option in SORT_OPTIONS) {
                    DropdownMenuItem(
                        text = OptionLabelContent(option, 2),
                        onClick = remember(primaryState, option) {
                            OptionClickAction(option, primaryState, secondaryState, 5)
                        },
                        composer = composer,
                    )
                }
                return
            }
            // The receiver draws the inner text field and is called with the composer and i masked
            // by 0xe.
            2 -> {
                // Decoration box: placeholder text under the inner text field while the input is blank.
                Box(
                    contentAlignment = Alignment.d,
                    propagateMinConstraints = false,
                    composer = composer,
                ) {
                    // The placeholder shows only while the text is blank. The inner field is drawn
                    // in either case, after it, so it sits on top inside the Box.
                    if ((primaryState.value as String).isBlank()) {
                        Text(
                            text = when ((secondaryState.value as NewsComment?)) {
                                null -> "Ajouter un commentaire…"
                                else -> "Votre réponse…"
                            },
                            color = ThemeColors.secondary,
                            fontSize = 15.sp,
                            composer = composer,
                        )
                    }
                    (receiver as (Composer, Int) -> Unit)(composer, i and 0xe)
                }
                return
            }
            else -> {
                Column(
                    modifier = Modifier.fillWidth(0).padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.p,
                    composer = composer,
                ) {
                    Text(
                        text = "Actualités",
                        color = ThemeColors.primaryContainer,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.j,
                        letterSpacing = (-0.4).sp,
                        composer = composer,
                    )
                    Text(
                        text = "Le fil du mouvement : photos, vidéos, réactions et commentaires.",
                        color = ThemeColors.secondary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        composer = composer,
                    )
                    // remember without keys builds the filter item content once and keeps it
                    // across recompositions of this header.
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember { NewsFilterItems(primaryState, secondaryState, 0) },
                        composer = composer,
                    )
                    Spacer(modifier = Modifier.height(4.dp), composer = composer)
                }
                return
            }
        }
    }
}
