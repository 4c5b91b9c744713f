/*
 * A walkthrough panel at the bottom of the screen, drawn over a dismiss scrim and paged through
 * guideSteps. GuideDialog keeps the current page index in remembered state and builds the title,
 * the body, a row of dots and the buttons from guideSteps[index]. Tapping the scrim or the last
 * step's button calls onClose. "Suivant" and "Ouvrir" both hand their work to SelectionAction,
 * which receives a flag, the step, both callbacks, the index and the page state.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors

/** The steps of "Comment jouer"; a step with a route can open that screen. */
val guideSteps: List<GuideStep> = listOf(
    GuideStep("Accueil", "Ta prochaine action, tes points et la série quotidienne t’attendent ici.", "accueil"),
    GuideStep("Missions", "Choisis une mission, touche « Je prends cette mission », puis envoie une photo et un texte.", "missions"),
    GuideStep("Validation", "Le QG national valide ta preuve, puis les points arrivent sur ton solde.", null),
    GuideStep("Prix", "Le solde libre paie les prix ; chaque mission validée pendant la période ouverte donne un billet de loterie.", "recompenses"),
    GuideStep("Parrainage", "Invite un ami avec ton lien : tu gagnes 5 % de ses points validés.", "parrainage"),
)

/** The step-by-step guide over the screen: "Suivant" pages forward, "Ouvrir" opens the step's screen and closes. */
@Composable
fun GuideDialog(onClose: () -> Unit, onOpenRoute: (String) -> Unit) {
    // The state is plain remember, so it is dropped when the dialog leaves the composition; each
    // opening starts again on the first step.
    val page = remember { mutableIntStateOf(0) }
    val index = page.intValue
    // The page state must stay within 0..lastIndex (0..4 for the five steps), otherwise this
    // lookup throws.
    val step = guideSteps[index]
    // On the fifth step (index 4), GotItButton takes the place of "Suivant".
    val last = index == guideSteps.lastIndex
    Box(Modifier.fillMaxSize()) {
        // The scrim is composed first, so the panel draws above it, and a tap outside the panel
        // closes the guide.
        DismissScrim(onDismiss = onClose)
        // The background comes before navigationBarsPadding, so the panel colour reaches under the
        // navigation bar while the texts stay clear of it.
        Column(
            Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(ThemeColors.panel)
                .navigationBarsPadding()
                .padding(horizontal = 22.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The counter is one-based: index 2 shows "GUIDE · 3/5".
            Text("GUIDE · ${index + 1}/${guideSteps.size}", color = ThemeColors.Highlight, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            Text(step.title, color = ThemeColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
            Text(step.body, color = ThemeColors.TextSecondary, fontSize = 15.sp, lineHeight = 21.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // One dot per step; the current dot is larger (10 dp against 7 dp) and drawn in
                // Primary.
                guideSteps.indices.forEach { i ->
                    Box(Modifier.size(if (i == index) 10.dp else 7.dp).clip(CircleShape).background(if (i == index) ThemeColors.Primary else ThemeColors.Border))
                }
            }
            // Arranging to the end keeps a lone forward button at the right edge when no "Ouvrir"
            // button is shown.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End)) {
                // Only the "Validation" step has no route, so it shows the forward button alone.
                if (step.route != null) {
                    // ActionButton fills the width it is given: the weight leaves the other button its room.
                    Box(Modifier.weight(1f)) {
                        // The flag true asks SelectionAction for the open path.
                        ActionButton("Ouvrir", onClick = SelectionAction(true, step, onOpenRoute, onClose, index, page) as () -> Unit)
                    }
                }
                if (last) {
                    GotItButton(onClick = onClose)
                } else {
                    // The flag false asks SelectionAction for the paging path.
                    GuideNextButton(onClick = SelectionAction(false, step, onOpenRoute, onClose, index, page) as () -> Unit)
                }
            }
        }
    }
}

/**
 * The clip comes before clickable, so the press ripple stays inside the rounded corners.
 */
@Composable
private fun GuideNextButton(onClick: () -> Unit) {
    Text(
        "Suivant",
        modifier = Modifier.clip(RoundedCornerShape(14.dp)).background(ThemeColors.Primary).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = ThemeColors.OnPrimary,
        fontWeight = FontWeight.Bold,
    )
}
