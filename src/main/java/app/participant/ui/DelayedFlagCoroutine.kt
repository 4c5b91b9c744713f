/*
 * When not pending, clears both flags at once; when pending, waits 12 seconds and sets
 * timeoutState only if loadingState is false by then.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState

suspend fun DelayedFlagCoroutine(
    isPending: Boolean,
    loadingState: MutableState<Boolean>,
    timeoutState: MutableState<Boolean>
) {
    val children = NewsComposables.REACTIONS
    if (!isPending) {
        loadingState.value = false
        timeoutState.value = false
        return
    }
    kotlinx.coroutines.delay(12000L)
    val children1 = NewsComposables.REACTIONS
    if (!loadingState.value) {
        timeoutState.value = true
        return
    } else {
        return
    }
}
