/*
 * Draws one page of a three-page sign-up form for the step number it is invoked with: identity on
 * page 0, department and nearby centres on page 1, and phone, WhatsApp and password on any other
 * number. The class holds no state of its own, and every field is a MutableState or list owned by
 * the caller. Each edit writes straight into those states, and Compose recomposition then redraws
 * the page. Its type matches the content lambda of AnimatedContent, so the caller can pass an
 * instance keyed by the step index. Inputs typed on one page therefore stay in place when the user
 * moves between pages.
 */
package app.participant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Female
import androidx.compose.material.icons.outlined.Male
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor only stores references, so the caller must keep the same MutableState objects
 * across recompositions. Otherwise typed values would reset when a new instance is built.
 */
class ProfileStepContent(
    val centers: List<*>,
    val scope: CoroutineScope,
    val api: AvenirApi,
    val nearbyCenters: List<*>,
    val nameState: MutableState<String>,
    val birthState: MutableState<String>,
    val focusManager: FocusManager,
    val birthError: MutableState<Boolean>,
    val genderState: MutableState<String>,
    val searchText: MutableState<String>,
    val departmentPicked: MutableState<Boolean>,
    val regionState: MutableState<String>,
    val districtState: MutableState<String>,
    val cityState: MutableState<String>,
    val centerRadius: MutableState<String>,
    val centerSelection: MutableState<String>,
    val phoneState: MutableState<String>,
    val useSamePhone: MutableState<Boolean>,
    val whatsappState: MutableState<String>,
    val passwordState: MutableState<String>,
    val passwordVisible: MutableState<Boolean>,
    val passwordConfirmState: MutableState<String>
) : @Composable AnimatedContentScope.(Int) -> Unit {
    /**
     * Receives the scope as an explicit first parameter because a receiver function type is
     * implemented as an ordinary function of (receiver, argument).
     */
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        step: Int
    ) {
        // Scrolling lets the tallest page, the access page with four fields, fit on small screens.
        // The 16dp spacing applies between every child emitted by the chosen branch.
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Only the first two values are matched, so negative numbers and anything from 2
            // upward all fall through to the access page.
            when (step) {
                0 -> {
                    SectionHeader(
                        title = "Toi d’abord.",
                        hint = "Ton nom, ta date, ton genre — c’est toi dans Avenir.",
                    )
                    // The ImeAction.Next option only sets the keyboard action button, and this
                    // field passes no handler for it.
                    ChoiceField(
                        value = nameState.value,
                        onValueChange = { nameState.value = it },
                        label = "Nom complet",
                        placeholder = "Prénom et nom",
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    )
                    // The trailing check button clears focus, which hides the keyboard, and resets
                    // birthError to false. Nothing in this code sets birthError to true, so it is
                    // only ever cleared here.
                    ChoiceField(
                        value = birthState.value,
                        onValueChange = { birthState.value = it },
                        label = "Naissance",
                        placeholder = "JJ.MM.AAAA",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        trailingIcon = {
                            IconButton(onClick = {
                                focusManager.clearFocus()
                                birthError.value = false
                            }) {
                                Icon(Icons.Outlined.Check, contentDescription = null)
                            }
                        },
                        monospace = true,
                    )
                    // Plain label placed above the gender cards, indented 6dp to line up with the
                    // fields above.
                    Text("GENRE", modifier = Modifier.padding(start = 6.dp), color = MidGray, fontSize = 11.sp,
                        fontWeight = FontWeight.Bold, letterSpacing = 1.6.sp)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // A card shows as selected only when genderState exactly equals its label,
                        // so an empty or other value leaves neither card selected. Each weight(1f)
                        // gives the two cards equal halves of the row.
                        IconChoiceCard("Homme", Icons.Outlined.Male, genderState.value == "Homme", Modifier.weight(1f),
                            { genderState.value = "Homme" })
                        IconChoiceCard("Femme", Icons.Outlined.Female, genderState.value == "Femme", Modifier.weight(1f),
                            { genderState.value = "Femme" })
                    }
                }
                // This page reads several shared states: searchText drives the picker text and the
                // centre list, and departmentPicked switches between the loading row and the retry
                // link.
                1 -> {
                    SectionHeader(
                        title = "Ton Congo.",
                        hint = "Un tap — département, puis le centre le plus proche.",
                    )
                    // The picker shows searchText as its current value, and the fourth argument is
                    // the negation of departmentPicked. Tapping it hands regionState and
                    // districtState to openDepartmentPicker.
                    PickerField(
                        "Département",
                        searchText.value,
                        "Choisir ton département",
                        !departmentPicked.value,
                        { openDepartmentPicker(regionState, districtState) },
                    )
                    // The centre list animates in once searchText holds any non-whitespace text
                    // and animates out again when it becomes blank.
                    AnimatedVisibility(visible = searchText.value.isNotBlank()) {
                        CenterList(nearbyCenters, cityState, regionState, districtState)
                    }
                    // The spinner and the retry link are mutually exclusive. The retry link
                    // appears only when departmentPicked is false and the centers list is empty.
                    if (departmentPicked.value) {
                        // Places are still loading
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            CircularProgressIndicator(Modifier.size(16.dp), color = Coral, strokeWidth = 2.dp)
                            Text("Chargement des lieux…", color = MidGray, fontSize = 13.sp)
                        }
                    } else if (centers.isEmpty()) {
                        // Tapping this text reruns loadPlaces with the same scope, api and state
                        // holders, including departmentPicked.
                        Text(
                            "Lieux indisponibles. Réessaie.",
                            modifier = Modifier.pressable(true) {
                                loadPlaces(scope, departmentPicked, api, centerRadius, centerSelection)
                            },
                            color = Ink,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    if (searchText.value.isNotBlank()) {
                        // The count is pluralised only above one: 0 gives "0 centre", 1 gives "1
                        // centre", and 3 gives "3 centres", followed by the raw searchText.
                        Text(
                            "${nearbyCenters.size} centre${if (nearbyCenters.size > 1) "s" else ""} autour de ${searchText.value}",
                            color = MidGray,
                            fontSize = 13.sp,
                        )
                    }
                }
                else -> {
                    // The catch-all branch, so any step value other than 0 or 1 shows this page.
                    SectionHeader(
                        title = "Ton accès.",
                        hint = "Téléphone, WhatsApp, mot de passe. Ton ID naît ici.",
                    )
                    // The name is trimmed, but searchText is used as typed. For example, " Ana "
                    // and "Pool" become "Ana  ·  Pool", and a blank part is dropped together with
                    // its separator.
                    if (nameState.value.isNotBlank() || searchText.value.isNotBlank()) {
                        // Recap of the name and department entered in the previous steps
                        val summary = listOfNotNull(
                            nameState.value.trim().ifBlank { null },
                            searchText.value.ifBlank { null },
                        ).joinToString("  ·  ")
                        Text(summary, color = Ink, fontSize = 13.sp, fontWeight = FontWeight.ExtraBold)
                    }
                    // While useSamePhone is false, every phone edit is also copied into
                    // whatsappState, so the two numbers move together.
                    ChoiceField(
                        value = phoneState.value,
                        onValueChange = {
                            phoneState.value = it
                            if (!useSamePhone.value) whatsappState.value = it
                        },
                        label = "Téléphone",
                        placeholder = "+242 00 000 00 00",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                        monospace = true,
                    )
                    // Any direct WhatsApp edit sets useSamePhone to true, which stops the phone
                    // field from overwriting the WhatsApp number.
                    ChoiceField(
                        value = whatsappState.value,
                        onValueChange = {
                            whatsappState.value = it
                            useSamePhone.value = true
                        },
                        label = "WhatsApp",
                        placeholder = "+242 00 000 00 00",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                        monospace = true,
                    )
                    // The link appears only after the numbers have been separated and actually
                    // differ. If the user types the phone number into the WhatsApp field, the link
                    // stays hidden.
                    if (useSamePhone.value && whatsappState.value != phoneState.value) {
                        Text(
                            "Utiliser le même numéro",
                            modifier = Modifier.pressable(true) {
                                // Copies the phone number over and clears the flag, so later phone
                                // edits are mirrored into WhatsApp again.
                                whatsappState.value = phoneState.value
                                useSamePhone.value = false
                            },
                            color = Coral,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.ExtraBold,
                        )
                    }
                    // The "8 caractères minimum" hint is only a placeholder, and this code checks
                    // neither the length nor whether the confirmation matches.
                    ChoiceField(
                        value = passwordState.value,
                        onValueChange = { passwordState.value = it },
                        label = "Mot de passe",
                        placeholder = "8 caractères minimum",
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        trailingIcon = {
                            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                                // The icon shows the action the tap will take: the crossed eye
                                // while the text is visible, the open eye while it is masked.
                                Icon(
                                    if (passwordVisible.value) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
                                    contentDescription = null,
                                )
                            }
                        },
                    )
                    // The confirmation field shares passwordVisible with the password field, so
                    // one toggle reveals or masks both.
                    ChoiceField(
                        value = passwordConfirmState.value,
                        onValueChange = { passwordConfirmState.value = it },
                        label = "Confirmer",
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    )
                }
            }
            // Adds 8dp of bottom room below the last field, on top of the column's 16dp gap.
            Spacer(Modifier.height(8.dp))
        }
    }
}
