/*
 * Forwards the text of each incoming text field value to callback, and also stores the whole value
 * in lastIncoming unless keepValue is set.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState

private class IncomingMessageCallback(
    private val callback: (String) -> Unit,
    private val keepValue: Boolean,
    private val lastIncoming: MutableState<androidx.compose.ui.text.input.TextFieldValue?>
) : (androidx.compose.ui.text.input.TextFieldValue) -> Unit {
    override fun invoke(incoming: androidx.compose.ui.text.input.TextFieldValue) {
        callback(incoming.text)
        if (!keepValue) {
            lastIncoming.value = incoming
        }
    }
}
