/*
 * Drives a three-step registration form, one step per invoke. Step 0 checks identity fields, step
 * 1 checks location and step 2 checks phone and password. A step that passes advances the step
 * value; otherwise the first failing check sets errorMessage. The last step launches
 * registerRequestor only when no submission is already in progress.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegistrationSubmitHandler(
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val errorMessage: MutableState<String>,
    private val step: MutableState<Int>,
    private val name: MutableState<String>,
    private val birthDate: MutableState<String>,
    private val gender: MutableState<String>,
    private val department: MutableState<String>,
    private val centre: MutableState<String>,
    private val phone: MutableState<String>,
    private val phoneConfirm: MutableState<String>,
    private val password: MutableState<String>,
    private val passwordConfirm: MutableState<String>,
    private val submitting: MutableState<Boolean>,
    private val api: AvenirApi,
    private val registrationCode: MutableState<String?>,
    private val referral: MutableState<String>,
    private val onFinish: () -> Unit,
    private val onSessionRefresh: (String) -> Unit
) : ()-> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // The error is cleared first, so a step that now passes shows no stale message.
        errorMessage.value = ""
        when (step.value) {
            0 -> {
                // Only the first failing check reports. A blank name hides any birth date or
                // gender error until it is filled.
                when {
                    name.value.isBlank() -> errorMessage.value = "Indique ton nom complet."
                    // A null from parseBirthDate counts as invalid. The message shows the expected
                    // JJ.MM.AAAA form.
                    birthDate.value.parseBirthDate() == null -> errorMessage.value = "Date de naissance : JJ.MM.AAAA."
                    gender.value.isBlank() -> errorMessage.value = "Choisis Homme ou Femme."
                    else -> step.value = 1
                }
            }

            1 -> {
                when {
                    department.value.isBlank() -> errorMessage.value = "Choisis ton département."
                    centre.value.isBlank() -> errorMessage.value = "Choisis le centre le plus proche."
                    else -> step.value = 2
                }
            }

            else -> {
                when {
                    // The phone and its confirmation must each pass isValidPhone.
                    !isValidPhone(phone.value) || !isValidPhone(phoneConfirm.value) ->
                        errorMessage.value = "Téléphone Congo : +242 00 000 00 00."

                    // The length is counted in characters, so "1234567" fails and "12345678"
                    // passes.
                    password.value.length < 8 -> errorMessage.value = "Mot de passe : 8 caractères minimum."
                    password.value != passwordConfirm.value -> errorMessage.value = "Les mots de passe ne correspondent pas."
                    // While submitting is true, a further tap matches no branch and does nothing,
                    // with no error shown.
                    !submitting.value -> {
                        // The flag is set before launch, so an immediate second invoke already
                        // sees it.
                        submitting.value = true
                        scope.launch {
                            registerRequestor(api, name, birthDate, gender, registrationCode, department, centre, phone, phoneConfirm, password, referral, submitting, errorMessage, onFinish, onSessionRefresh)
                        }
                    }
                }
            }

        }
    }
}
