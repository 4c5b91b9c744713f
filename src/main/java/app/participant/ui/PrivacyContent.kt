/*
 * Builds a scrollable privacy screen in Compose, with the file's functions exposed to Java under
 * the class name set here. privacyScreen layers a decorative background under a column that holds
 * a header row with a back button, a headline, a highlighted promise card, a card of six
 * title-and-body entries drawn by info, a contact row and a closing note. onBack runs only from
 * the header's back button, and the contact row's press handler is a remembered reference to
 * contactSupport. Colours come from ThemeColors throughout, and one shared rounded shape keeps the
 * corners of all three cards matching.
 */
@file:JvmName("PrivacyContent")

package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.participant.theme.ThemeColors

/**
 * Shared by the promise card, the entries card and the contact row, both for clip and border, so
 * each card's fill and outline follow the same 24dp corners.
 */
val cardShape = RoundedCornerShape(24.dp)

@Composable
fun info(title: String, body: String, last: Boolean = false) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
    verticalArrangement = Arrangement.spacedBy(5.dp),
  ) {
    Text(title, color = ThemeColors.accent, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.4.sp)
    Text(body, color = ThemeColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)
  }
  // Divider below every entry except the last one
  if (!last) Box(Modifier.fillMaxWidth().height(1.dp).background(ThemeColors.outline, RectangleShape))
}

@Composable
fun privacyScreen(onBack: () -> Unit) {
  // Children of a Box draw in order, so ScreenBackground is painted first and the scrolling Column
  // sits on top of it.
  Box(modifier = Modifier.fillMaxSize().background(ThemeColors.background, RectangleShape)) {
    ScreenBackground(null)
    // The system-bar padding comes before verticalScroll, so the scrolling area itself is kept
    // clear of the status and navigation bars. rememberScrollState keeps the scroll position
    // across recompositions.
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().verticalScroll(rememberScrollState())) {
      Row(modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 4.dp, end = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { backIcon() }
        // weight(1f) lets the title take all width left over after the back button and logo, which
        // pushes LogoMark to the row's end edge.
        Text("Confidentialit\u00e9", modifier = Modifier.weight(1f), color = ThemeColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        LogoMark(28.dp)
      }
      // The two padding calls add up: 24dp on each side, then 10dp above and 28dp below. Child
      // blocks are spaced 18dp apart.
      Column(modifier = Modifier.padding(horizontal = 24.dp).padding(top = 10.dp, bottom = 28.dp), verticalArrangement = Arrangement.spacedBy(18.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
          Text("Tes donn\u00e9es restent les tiennes.", color = ThemeColors.textPrimary, fontSize = 30.sp, fontWeight = FontWeight.Bold, letterSpacing = (-0.55).sp, lineHeight = 34.sp)
          Text("On les utilise pour le mouvement. On ne les vend pas.", color = ThemeColors.textSecondary, fontSize = 15.sp, fontWeight = FontWeight.Medium, lineHeight = 21.sp)
        }
        // clip comes before background, so the 12% alpha highlight fill is cut to the rounded
        // shape even though background itself is given RectangleShape. The 40% alpha border is
        // drawn with cardShape to follow the same corners.
        Column(modifier = Modifier.fillMaxWidth().clip(cardShape).background(ThemeColors.highlight.copy(alpha = 0.12f), RectangleShape).border(1.dp, ThemeColors.highlight.copy(alpha = 0.4f), cardShape).padding(18.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
          Text("PROMESSE", color = ThemeColors.highlight, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
          Text("Pas de revente. Acc\u00e8s limit\u00e9 aux \u00e9quipes habilit\u00e9es, uniquement pour faire marcher le service.", color = ThemeColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium, lineHeight = 21.sp)
        }
        // The 8dp vertical padding adds to each entry's own 12dp, so the first and last entries
        // sit 20dp from the card's edges.
        Column(modifier = Modifier.fillMaxWidth().clip(cardShape).background(ThemeColors.surface, RectangleShape).border(1.dp, ThemeColors.outline, cardShape).padding(horizontal = 18.dp, vertical = 8.dp)) {
          info("Qui", "Collectif Horizon \u2014 mouvement citoyen de la R\u00e9publique du Congo.")
          info("On garde", "Identit\u00e9, contact, parcours (missions, points, rangs), preuves, messages, avatar, session.")
          info("Pourquoi", "Participer, valider, cr\u00e9diter les points, remettre les prix, aider et prot\u00e9ger le mouvement.")
          info("Combien de temps", "Pendant ta participation, puis archive selon les obligations applicables.")
          info("Tes droits", "Voir, corriger ou supprimer : Profil, Messager Support, ou un e-mail.")
          info("S\u00e9curit\u00e9", "Mot de passe, HTTPS, panneau restreint, traces d\u2019acc\u00e8s.", last = true)
        }
        // Remembering the function reference keeps the same lambda instance across recompositions,
        // so pressClickable is not handed a new click handler each time this screen recomposes.
        val onContact = remember { ::contactSupport }
        // The whole row is the touch target: pressClickable sits after clip and before padding, so
        // presses are bounded by the rounded card and include the padded area.
        Row(
          modifier = Modifier.fillMaxWidth().clip(cardShape).background(ThemeColors.surface, RectangleShape).border(1.dp, ThemeColors.accent.copy(alpha = 0.35f), cardShape).pressClickable(true, onContact).padding(horizontal = 18.dp, vertical = 16.dp),
          horizontalArrangement = Arrangement.spacedBy(14.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Circular badge: clipping to CircleShape before the 16% accent fill makes the tinted
          // disc round.
          Box(modifier = Modifier.size(42.dp).clip(CircleShape).background(ThemeColors.accent.copy(alpha = 0.16f), RectangleShape), contentAlignment = Alignment.Center) {
            // contentDescription is null here and on the arrow, so accessibility services read
            // only the row's text.
            Icon(Icons.Outlined.MailOutline, contentDescription = null, modifier = Modifier.size(20.dp), tint = ThemeColors.accent)
          }
          // weight(1f) makes the text column take the row's free width, so the arrow icon is
          // pushed to the far end.
          Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text("Une question ?", color = ThemeColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text("support@service.example", color = ThemeColors.accent, fontSize = 13.sp, fontWeight = FontWeight.Medium)
          }
          Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(18.dp), tint = ThemeColors.accent)
        }
        // Modifier.align here is the Column scope version, which centres this note horizontally
        // while the blocks above stay start-aligned.
        Text("Mise \u00e0 jour \u00b7 27 ao\u00fbt 2026", modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 4.dp), color = ThemeColors.textSecondary.copy(alpha = 0.85f), fontSize = 12.sp, fontWeight = FontWeight.Medium)
      }
    }
  }
}

/** Ouvre un e-mail au support au sujet de la confidentialité (WriteSupportAction). */
fun contactSupport() = WriteSupportAction()
