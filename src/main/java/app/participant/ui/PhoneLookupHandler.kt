/*
 * Handles a looked-up string in one of three ways fixed by mode, updating the shared state, screen
 * and message holders.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState

class PhoneLookupHandler(private val state: MutableState<Any?>, private val screen: MutableState<Any?>, private val message: MutableState<String>, private val mode: Int) : (String) -> Unit {
    override fun invoke(id: String) {
        when (mode) {
            0 -> {
                state.value = id
                screen.value = "login"
                message.value = "Ce téléphone a déjà un ID : $id. Connecte-toi."
            }
            1 -> {
                // Mode 1 moves the screen only when state equals GeographyPicker.Department;
                // otherwise the string becomes the message.
                if (state.value == GeographyPicker.Department) {
                    screen.value = id
                    message.value = ""
                } else {
                    message.value = id
                }
                state.value = null
            }
            else -> {
                state.value = normalizePhone(id)
                // Other modes store the normalized value and copy it into the message only while
                // screen holds false.
                if (!(screen.value as Boolean)) {
                    message.value = state.value as String
                }
            }
        }
    }
}
