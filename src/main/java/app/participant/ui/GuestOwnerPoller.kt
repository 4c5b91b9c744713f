/*
 * Polls guest-owner messages on a fixed twelve-second cycle while the coroutine stays active,
 * passing the store, scope, API and shared message state to GuestOwnerLoadCoroutine each tick.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.GuestSupportMessage
import cg.avenir.participant.data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.guestOwnerPoller(
    store: SessionStore,
    scope: CoroutineScope,
    api: AvenirApi,
    messagesState: MutableState<List<GuestSupportMessage>>
) {
    // Without a guest owner, nothing is polled.
    if (store.guestOwner.isBlank()) return
    while (isActive) {
        // The wait comes first, so the first load runs twelve seconds after start.
        delay(12_000L)
        // Each load is launched separately (GuestOwnerLoadCoroutine), so a slow request never
        // delays the next tick.
        @Suppress("UNCHECKED_CAST")
        (GuestOwnerLoadCoroutine(store, scope, api, messagesState, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
