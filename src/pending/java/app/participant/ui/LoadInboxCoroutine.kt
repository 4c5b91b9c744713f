/*
 * Suspending entry point for an inbox load: it passes the receiver's lifecycle to X_2.j and, in
 * its block, forwards the API, session scope, session key and both MutableState holders unchanged
 * to LaunchCoroutine.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.X_2
import cg.avenir.participant.data.AvenirApi

internal suspend fun LifecycleOwner.LoadInboxCoroutine(
    api: AvenirApi,
    sessionCoroutineScope: L3.c_2,
    sessionKey: Int,
    sessionRequestedState: MutableState<Boolean>,
    isLoadingState: MutableState<Boolean>,
) {
    // Runs the load block bound to this owner's lifecycle.
    X_2.j(lifecycle) {
        LaunchCoroutine(
            sessionCoroutineScope = sessionCoroutineScope,
            api = api,
            sessionKey = sessionKey,
            sessionRequested = sessionRequestedState,
            isLoading = isLoadingState,
        )
    }
}
