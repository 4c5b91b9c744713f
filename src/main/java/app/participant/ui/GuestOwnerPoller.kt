package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.GuestSupportMessage
import cg.avenir.participant.data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.guestOwnerPoller(
    store: SessionStore,
    scope: CoroutineScope,
    api: AvenirApi,
    likesState: MutableState<List<GuestSupportMessage>>
) {
    // Polling only starts when a guest owner is set at launch.
    if (store.guestOwner.isBlank()) return
    while (isActive) {
        // Every 12 seconds the owner is re-read, so a cleared owner skips loads without ending the
        // loop.
        delay(12_000L)
        val owner = store.guestOwner
        if (owner.isNotBlank()) {
            // Each load is launched separately, so a slow request never delays the next tick.
            scope.launch {
                loadGuestSupportMessages(api, owner, likesState)
            }
        }
    }
}
