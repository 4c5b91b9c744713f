package app.participant.ui

import androidx.compose.runtime.MutableState

private class IncomingMessageCallback(
    private val callback: (String) -> Unit,
    private val keepValue: Boolean,
    private val lastIncoming: MutableState<L0.z_2?>
) : (L0.z_2) -> Unit {
    override fun invoke(incoming: L0.z_2) {
        callback(incoming.a.a)
        // When keepValue is true the callback still fires, but lastIncoming keeps its earlier
        // value.
        if (!keepValue) {
            lastIncoming.value = incoming
        }
    }
}
