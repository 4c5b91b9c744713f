/*
 * Draws one step of a participant access form, or a success screen instead when `compact` is true.
 * The class keeps no state of its own: every field is a `MutableState` owned by the caller. This
 * code reads those states to draw the screen and writes to them on edits and taps, so each change
 * recomposes whatever reads the same holders. The `isSubmitting` flag steers the form. It picks
 * which of the two option cards is enabled, whether the phone field's keyboard action is Next or
 * Done, and whether the extra fields below are visible. `passwordState` is cleared whenever an
 * option card is tapped, and any text it holds appears under the form.
 */
package app.participant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.PhoneIphone
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AccentColor
import theme.BodyColor
import theme.BorderColor
import theme.CardColor
import theme.TitleColor

class RegistrationStepContent(
    val emailState: MutableState<String>,
    val isSubmitting: MutableState<Boolean>,
    val rememberMe: MutableState<Boolean>,
    val idNumberState: MutableState<String>,
    val phoneState: MutableState<String>,
    val passwordState: MutableState<String>,
    val firstNameState: MutableState<String>,
    val lastNameState: MutableState<String>,
    val birthDateState: MutableState<String>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        compact: Boolean
    ) {
        if (compact) {
            // The screen gets the values read during this composition, but the copy callback gets
            // the state holders themselves, so the action sees whatever they hold at the moment of
            // the tap.
            SuccessScreen(emailAddress = emailState.value, password = rememberMe.value, isTransferMode = isChecked(isSubmitting),
                onCopyPassword = { CopyPasswordAction(emailState, rememberMe) })
        } else {
            // The scroll lets every section stay reachable when the content is taller than the
            // screen; the two `padding` calls add a side inset and different top and bottom
            // insets.
            Column(
                verticalArrangement = Arrangement.spacedBy(18.dp), horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp).padding(top = 8.dp, bottom = 12.dp)
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                    Text(text = "Retrouve l’accès.", color = TitleColor, fontSize = 32.sp, fontWeight = K0.k_2.j,
                        letterSpacing = (-0.6).sp, lineHeight = 36.sp)
                    Text(text = "ID + téléphone d’inscription. Ensuite tu entres.", color = BodyColor, fontSize = 15.sp,
                        fontWeight = K0.k_2.h, lineHeight = 21.sp)
                }
                // `clip` and `border` use the same `CardShape`, so the fill and the outline line
                // up; the `padding` comes after the border, so the inset is inside the outline.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth().clip(CardShape).background(CardColor)
                        .border(1.dp, BorderColor, CardShape).padding(18.dp)
                ) {
                    Text(text = "Toi", color = AccentColor, fontSize = 11.sp, fontWeight = K0.k_2.j, letterSpacing = 1.4.sp)
                    // Each field is controlled: it shows the state's current value and writes
                    // every edit straight back to it, so the typed text lives in the caller's
                    // holder.
                    InputField(idNumberState.value, { idNumberState.value = it }, "ID participant",
                        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                        "4332", "Le numéro sur ta carte", Icons.Outlined.Badge)
                    // The last field submits the form unless a password still has to be entered
                    InputField(phoneState.value, { phoneState.value = it }, "Téléphone d’inscription",
                        KeyboardOptions(keyboardType = KeyboardType.Phone,
                            imeAction = if (isChecked(isSubmitting)) ImeAction.Next else ImeAction.Done),
                        "", "Format Congo · 00 000 00 00", Icons.Outlined.PhoneIphone)
                }
                Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                    Text(text = "Mot de passe", modifier = Modifier.padding(start = 4.dp), color = AccentColor, fontSize = 11.sp,
                        fontWeight = K0.k_2.j, letterSpacing = 1.4.sp)
                    // The two cards work as a pair of exclusive options, because each is enabled
                    // only when the other is the current choice. For example, with `isSubmitting`
                    // false the first card is disabled; tapping the second sets it to true, which
                    // swaps both cards and reveals the extra fields. Both taps also clear
                    // `passwordState`. `weight(1f)` on each card gives them equal widths.
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        ClaimScreen(icon = o0.c_2.t(), enabled = isSubmitting.value, title = "Avenir le crée", description = "Sûr, tout de suite.",
                            badge = "Simple", modifier = Modifier.weight(1f), onClick = {
                                isSubmitting.value = false
                                passwordState.value = ""
                            })
                        ClaimScreen(icon = o0.c_2.w(), enabled = !isSubmitting.value, title = "Je le choisis", description = "8 caractères min.",
                            modifier = Modifier.weight(1f), onClick = {
                                isSubmitting.value = true
                                passwordState.value = ""
                            })
                    }
                }
                // These fields appear and disappear with the same flag that enables the second
                // card and switches the phone field's action to Next.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isChecked(isSubmitting),
                    enter = n.C_2.b(null, 3).a(n.C_2.a()),
                    exit = n.C_2.c(null, 3).a(n.C_2.d())
                ) {
                    // The name and birth-date values are kept in this class's holders, so text
                    // typed here survives while the block is hidden and comes back when it is
                    // shown again.
                    PasswordFields(firstNameState, lastNameState, birthDateState)
                }
                // Message shown below the form when it is not blank
                if (!passwordState.value.isBlank())
                    // The text appears in the accent colour and goes away after the next tap on
                    // either option card, since both taps clear it.
                    Text(text = passwordState.value, color = AccentColor, fontSize = 13.sp, fontWeight = K0.k_2.h, lineHeight = 18.sp)
            }
        }
    }
}
