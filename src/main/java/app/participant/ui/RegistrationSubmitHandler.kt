package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
    /**
     * Each press clears focus and any previous error, then validates only the current step; steps
     * 0 and 1 only advance step, and step 2 or higher submits.
     */
    override fun invoke() {
        focusManager.clearFocus()
        errorMessage.value = ""
        when (step.value) {
            0 -> {
                when {
                    name.value.isBlank() -> errorMessage.value = "Indique ton nom complet."
                    // A birth date that parseBirthDate cannot read keeps the user on step 0.
                    parseBirthDate(birthDate.value) == null -> errorMessage.value = "Date de naissance : JJ.MM.AAAA."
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
                    // Both phone fields are checked for format only here; whether they match is
                    // not compared at this point.
                    !isValidPhone(phone.value) || !isValidPhone(phoneConfirm.value) ->
                        errorMessage.value = "Téléphone Congo : +242 00 000 00 00."

                    // Password length counts characters, so 8 spaces pass this rule.
                    password.value.length < 8 -> errorMessage.value = "Mot de passe : 8 caractères minimum."
                    password.value != passwordConfirm.value -> errorMessage.value = "Les mots de passe ne correspondent pas."
                    // The submitting guard drops repeat presses while a request is in flight; it
                    // is set before launch so a second press in the same frame is ignored.
                    !submitting.value -> {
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

/** The registration request of the form's last step, as the sign-up screen sends it: a phone that already has an ID goes to [onExisting]. */
suspend fun registerRequestor(api: AvenirApi, name: MutableState<String>, birthDate: MutableState<String>, gender: MutableState<String>, registrationCode: MutableState<String?>, department: MutableState<String>, centre: MutableState<String>, phone: MutableState<String>, phoneConfirm: MutableState<String>, password: MutableState<String>, referral: MutableState<String>, submitting: MutableState<Boolean>, errorMessage: MutableState<String>, onFinish: () -> Unit, onExisting: (String) -> Unit) {
    try {
        val created = withContext(Dispatchers.IO) {
            api.register(name.value.trim(), birthDate.value, gender.value, department.value, centre.value, phone.value.trim(), phoneConfirm.value.trim(), password.value, referral.value, registrationCode.value.orEmpty())
        }
        val existing = created.existingParticipantNumber
        if (created.ok) onFinish() else if (!existing.isNullOrBlank()) onExisting(existing) else errorMessage.value = created.message ?: "Inscription impossible."
    } catch (e: Exception) {
        errorMessage.value = e.message.orEmpty()
    } finally {
        submitting.value = false
    }
}
