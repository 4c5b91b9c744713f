/*
 * Submits the registration form through api.register, and runCatching turns a thrown exception
 * into a failed Result. Before submitting, the typed department and center are matched against the
 * loaded geography options with ContactTargets.isSameName. A match sends the option's own
 * spelling, and otherwise the typed text is sent unchanged.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.GeographyOption

/** Inscription ; le résultat ou l'échec est renvoyé dans un Result. */
internal class RegisterSubmitCoroutine(
    private val api: AvenirApi,
    private val fullName: M.e0_2<String>,
    private val email: M.e0_2<String>,
    private val phone: M.e0_2<String>,
    private val geographyOptions: M.e0_2<List<GeographyOption>>,
    private val departmentField: M.e0_2<String>,
    private val centerField: M.e0_2<String>,
    private val city: M.e0_2<String>,
    private val postalCode: M.e0_2<String>,
    private val referrer: M.e0_2<String>,
    private val sourceChannel: M.e0_2<String>,
) : suspend (G3.D_2) -> Result<Any?> {

    override suspend fun invoke(scope: G3.D_2): Result<Any?> = runCatching {
        val tel = ContactTargets.tel
        val name = fullName.value.trim()
        val mail = email.value
        val phoneNumber = phone.value
        val matchedDep = geographyOptions.value.firstOrNull { ContactTargets.isSameName(it.department, departmentField.value) }
        val department = matchedDep?.department ?: departmentField.value
        // A center matches only within the typed department, so a center with the same name under
        // another department is not used.
        val matchedCenter = geographyOptions.value.firstOrNull {
            ContactTargets.isSameName(it.department, departmentField.value) && ContactTargets.isSameName(it.nearestCenter, centerField.value)
        }
        val centerValue = matchedCenter?.nearestCenter ?: centerField.value
        // City and postal code are trimmed, while referrer and source channel are sent exactly as
        // typed.
        api.register(name, mail, phoneNumber, department, centerValue, city.value.trim(), postalCode.value.trim(), referrer.value, sourceChannel.value)
    }
}
