/*
 * Renders parts of the participant profile screen: a header panel, an account section with
 * navigation rows, an appeal card, a request button with its status line, and a course list. Each
 * composable reads and writes MutableState holders passed in by the caller, so their values stay
 * in the caller's hands. The two send buttons pass those holders, the coroutine scope and the view
 * model on to sendAppeal and sendRequest. RequestItems then redraws its label and status text as
 * sending and status change.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.HeadquartersRow
import cg.avenir.participant.data.ProfilePayload
import kotlinx.coroutines.CoroutineScope
import app.participant.theme.ThemeDimens as Dimens
import app.participant.theme.ThemeColors

@Composable
internal fun ProfileHeaderItem(
    panelState: PanelState,
    onEdit: () -> Unit,
    title: String,
    expanded: MutableState<Boolean>,
    payload: ProfilePayload,
    vm: DashboardViewModel,
) {
    Box(Modifier.padding(top = 40.dp)) {
        // The whole ProfileHeader is given to ProfilePanel as its content, elevated and pushed
        // down 40 dp.
        ProfilePanel(
            panelState,
            content = { ProfileHeader(onEdit, title, expanded, payload, vm) },
            elevated = true,
        )
    }
}

@Composable
internal fun ProfileItems(
    phone: String?,
    whatsApp: String?,
    registration: String,
    assignedId: String,
    onOpen: (String) -> Unit,
    showPassword: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = "Compte",
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            color = ThemeColors.TextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // A null, empty or whitespace-only number falls back to the dash, so this row is always
        // drawn.
        StatLine("Téléphone", phone?.takeIf { it.isNotBlank() } ?: "—")
        StatLine("WhatsApp", whatsApp?.takeIf { it.isNotBlank() } ?: "—")
        StatLine("Inscription", registration)
        // This row appears only when it adds something: assignedId must not be the dash and must
        // not equal registration. For example, registration "A1" with assignedId "A1" shows a
        // single row.
        if (assignedId != "—" && assignedId != registration) {
            StatLine("ID attribué", assignedId)
        }
        // The next four rows only pass a fixed key ("referral", "forms", "rules" or "privacy") to
        // onOpen. The caller decides what to open.
        TitledText(
            title = "Parrainage",
            value = "Invite · 5 % des points validés",
            onClick = { onOpen("referral") },
        )
        TitledText(
            title = "Formulaires",
            value = "Choisis, Activiste, formation",
            onClick = { onOpen("forms") },
        )
        TitledText(
            title = "Règles",
            value = "Avertissements et sanctions",
            onClick = { onOpen("rules") },
        )
        TitledText(
            title = "Confidentialité",
            value = "Comment tes données sont utilisées",
            onClick = { onOpen("privacy") },
        )
        // Unlike the rows above, this one flips showPassword. Its subtitle reads "Masquer" while
        // the flag is true.
        TitledText(
            title = "Mot de passe",
            value = if (showPassword.value) "Masquer" else "Changer le code",
            onClick = { showPassword.value = !showPassword.value },
        )
    }
}

@Composable
internal fun HeaderSection(
    scope: CoroutineScope,
    appealText: MutableState<String>,
    sending: MutableState<Boolean>,
    status: MutableState<String>,
    vm: DashboardViewModel,
    api: AvenirApi,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(ThemeColors.CardBackground)
            .border(1.dp, ThemeColors.CardBorder, RoundedCornerShape(18.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text = "Recours",
            color = ThemeColors.TextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The field writes straight into appealText, so the enabled check on the button below
        // follows each keystroke.
        OutlinedTextField(
            value = appealText.value,
            onValueChange = { appealText.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { AppealPlaceholder() },
            colors = textFieldColors(),
        )
        // Blank or whitespace-only text keeps the button disabled.
        ButtonCompat(
            label = "Envoyer",
            enabled = appealText.value.isNotBlank(),
            onClick = { sendAppeal(scope, sending, appealText, status, vm, api) },
        )
    }
}

@Composable
internal fun RequestItems(
    scope: CoroutineScope,
    sending: MutableState<Boolean>,
    headquarters: MutableState<HeadquartersRow?>,
    code: MutableState<String>,
    status: MutableState<String>,
    vm: DashboardViewModel,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // While sending is true, the label turns into an ellipsis.
        val label = if (sending.value) "…" else "Envoyer la demande"
        // All three conditions must hold: a headquarters is chosen, the trimmed code has at least
        // 8 characters (" 1234567 " trims to 7 and is refused), and no send is in progress, so a
        // second tap cannot start another send.
        ButtonCompat(
            label = label,
            enabled = headquarters.value != null && code.value.trim().length >= 8 && !sending.value,
            onClick = { sendRequest(scope, headquarters, sending, status, code, vm) },
        )
        if (status.value.isNotBlank()) {
            // The colour depends on the message text. Any status containing "indisponible" or
            // "erreur", ignoring case (for example "Erreur réseau"), is drawn in light red;
            // anything else uses the accent colour.
            Text(
                text = status.value,
                color = if (status.value.contains("indisponible", true) || status.value.contains("erreur", true)) Color(0xFFFF8A80) else ThemeColors.Accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@Composable
private fun ProfileMOOCs(
    status: MutableState<String>,
    vm: DashboardViewModel,
    mine: List<MOOCRow>,
    actions: List<MOOCRow>,
    onEnroll: () -> Unit,
    onSwitch: (MOOCRow) -> Unit,
) {
    // The bottom padding adds the nav bar height plus 40 dp so the last row can scroll clear of
    // the bar.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(24.dp, 8.dp, 24.dp, Dimens.NavBarHeight + 40.dp),
    ) {
        // Action rows pass primary then what to StatLine, while the course rows below pass content
        // then primary.
        items(actions) { item -> StatLine(item.primary, item.what) }
        item { Spacer(Modifier.height(24.dp)) }
        item { Text("Formations en cours", color = ThemeColors.TextPrimary) }
        // An empty mine list gets one placeholder line, so the heading never stands alone.
        if (mine.isEmpty()) {
            item { Text("Aucune. Envoie une inscription.") }
        } else {
            items(mine) { item -> StatLine(item.content, item.primary) }
        }
    }
}
