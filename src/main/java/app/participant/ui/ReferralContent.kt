/*
 * Builds the referral screen as one scrolling column of cards: an invite header with the share
 * panel and share button, a stats row, a how-it-works list, an optional QR card and a list of
 * invitees. Everything shown comes from the parameters, and the only state it writes is the
 * caller-owned shareMode. Both the share panel's callback and a tap on the QR set shareMode to
 * "lien", which marks the panel as selected and reveals the copied-link confirmation. A null
 * response shows zero or default stats and no invitees, and a null qrLink hides the QR card.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.ReferralResponse

@Composable
fun ReferralContent(
    qrLink: String?,
    response: ReferralResponse?,
    referralLink: String,
    shareText: String,
    shareMode: MutableState<String>,
    inviteCode: String,
) {
    // Reading shareMode.value during composition subscribes this function to it, so any write from
    // the click handlers below recomposes the screen with the new mode.
    val mode = shareMode.value
    // The system-bar paddings come before verticalScroll, so the scrolling area stays clear of the
    // bars. The cards scroll when they are taller than the screen.
    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        Text(
            "Parrainage",
            color = ThemeColors.Ink,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.6).sp,
        )
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(26.dp))
                .background(ThemeColors.Card)
                .border(1.dp, ThemeColors.Outline, RoundedCornerShape(26.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier.size(56.dp).clip(CircleShape).background(ThemeColors.Accent),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("5%", color = ThemeColors.OnAccent, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                Column(Modifier.weight(1f)) {
                    Text("Parraine tes amis", color = ThemeColors.Ink, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text("+5 % de leurs missions validées", color = ThemeColors.Muted, fontSize = 13.sp)
                }
            }
            // A blank or whitespace-only link hides the panel. Its callback only sets the mode,
            // and its last two arguments are whether the mode is already "lien" and a fixed false.
            if (referralLink.isNotBlank()) {
                SharePanel(
                    referralLink,
                    { shareMode.value = "lien" },
                    mode == "lien",
                    false,
                )
            }
            // The button is disabled while shareText is blank. Each click builds a new ShareAction
            // from the text and 0 and invokes it at once.
            PrimaryButton("Partager l’invitation", enabled = shareText.isNotBlank(), onClick = { ShareAction(shareText, 0).invoke() })
            // This appears once any handler has set the mode to "lien". Nothing in this function
            // sets it back, so it stays visible until the caller changes shareMode.
            if (mode == "lien") {
                Text(
                    "Lien copié. Il ouvre l’inscription avec toi comme parrain.",
                    color = ThemeColors.Success,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(ThemeColors.Card)
                .border(1.dp, ThemeColors.Outline, RoundedCornerShape(22.dp))
                .padding(horizontal = 8.dp, vertical = 16.dp),
        ) {
            Text(
                "Ton rythme",
                Modifier.padding(horizontal = 10.dp),
                fontSize = 12.sp,
                color = ThemeColors.Muted,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth()) {
                // Without a response, the points and friends counts both fall back to 0.
                StatLine(
                    value = (response?.referralPoints ?: 0).toString(),
                    label = "pts",
                    modifier = Modifier.weight(1f),
                )
                StatLine(
                    value = (response?.invitedCount ?: 0).toString(),
                    label = "amis",
                    modifier = Modifier.weight(1f),
                )
                // The first entry of rates is shown, so rates [5, 2, 1] gives "5%". A null
                // response, a null list or an empty list all fall back to 5, which also gives
                // "5%".
                StatLine(
                    value = "${response?.rates?.firstOrNull() ?: 5}%",
                    label = "niveau 1",
                    modifier = Modifier.weight(1f),
                )
            }
        }
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(ThemeColors.Card)
                .border(1.dp, ThemeColors.Outline, RoundedCornerShape(22.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text("Comment ça marche", fontSize = 18.sp, color = ThemeColors.Ink, fontWeight = FontWeight.Bold)
            // The three steps are fixed text and do not read the rates from the response.
            SimpleMessage("1", "Partage ton lien, ou montre le QR.")
            SimpleMessage("2", "Ton ami s’inscrit avec le lien — tu es déjà le parrain.")
            SimpleMessage("3", "Tu gagnes 5 %, puis 2 %, puis 1 % de ses missions validées.")
            Text("Les bonnes actions et l’inscription ne rapportent rien.", fontSize = 13.sp, color = ThemeColors.Muted)
        }
        // The card is hidden only when qrLink is null, so an empty string still shows it.
        if (qrLink != null) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(22.dp))
                    .background(ThemeColors.Card)
                    .border(1.dp, ThemeColors.Outline, RoundedCornerShape(22.dp))
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("Montre ce code", fontSize = 18.sp, color = ThemeColors.Ink, fontWeight = FontWeight.Bold)
                Text("Il ouvre ton lien · touche pour copier", fontSize = 13.sp, color = ThemeColors.Muted)
                // A tap copies referralLink, not qrLink, under the label "Lien de parrainage". It
                // then sets the mode to "lien", which shows the confirmation text in the header
                // card above.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(22.dp))
                        .background(ThemeColors.Ink)
                        .clickable { AppUtils.copyToClipboard(referralLink, "Lien de parrainage"); shareMode.value = "lien" }
                        .padding(16.dp),
                ) {
                    // The QR image is loaded through avatarImage from qrLink and fitted inside a
                    // 196 dp square, so it keeps its aspect ratio.
                    AppUtils.avatarImage(
                        qrLink,
                        "QR parrainage",
                        Modifier.size(196.dp).clip(RoundedCornerShape(8.dp)),
                        ContentScale.Fit,
                    )
                }
            }
        }
        // orEmpty turns a missing response or a null invitee list into an empty list, which skips
        // the whole section.
        val invitees = response?.invitees.orEmpty()
        if (invitees.isNotEmpty()) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("Tes filleuls", fontSize = 18.sp, color = ThemeColors.Ink, fontWeight = FontWeight.Bold)
                // Rows follow the order of the response list, one card per invitee, with no
                // sorting or de-duplication.
                invitees.forEach { row ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(18.dp))
                            .background(ThemeColors.Card)
                            .border(1.dp, ThemeColors.Outline, RoundedCornerShape(18.dp))
                            .padding(horizontal = 16.dp, vertical = 14.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("ID ${row.inviteeNumber}", color = ThemeColors.Ink, fontWeight = FontWeight.SemiBold)
                        // Only the date part of the timestamp is shown.
                        row.lockedAt?.take(10)?.takeIf { it.isNotBlank() }?.let {
                            Text(it, fontSize = 12.sp, color = ThemeColors.Muted)
                        }
                    }
                }
            }
        }
        // This spacer adds 28 dp of empty space after the last card, on top of the column's 18 dp
        // spacing. The space leaves room at the bottom of the scroll.
        Spacer(Modifier.height(28.dp))
    }
}
