package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NowResponse
import kotlinx.coroutines.CoroutineScope

class LoadHomeDataCoroutine(
    private val lc: LifecycleOwner,
    private val api: AvenirApi,
    private val query: String,
    private val missions: MutableState<List<MissionRow>>,
    private val points: MutableState<NowResponse?>,
    private val history: MutableState<List<LinkedHashMap<String, NowResponse>>>,
    private val rewards: MutableState<String?>,
) {

    /**
     * Fetches once right away, then every 15 seconds while the owner is at least started; this
     * suspends until the lifecycle is destroyed.
     */
    suspend fun run(scope: CoroutineScope) {
        val vm = this

        fetchThread(
            api = vm.api,
            query = vm.query,
            missions = vm.missions,
            points = vm.points,
            history = vm.history,
            rewards = vm.rewards,
            showSpinner = false,
        )

        val lifecycle = vm.lc.lifecycle

        // Leaving STARTED cancels the loop, and returning starts it again, waiting the full 15
        // seconds before the next fetch.
        lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
        ) {
            // The loop has no exit of its own; only cancellation from repeatOnLifecycle or the
            // caller's scope stops it.
            while (true) {

                kotlinx.coroutines.delay(
                    15_000L,
                )

                fetchThread(
                    api = vm.api,
                    query = vm.query,
                    missions = vm.missions,
                    points = vm.points,
                    history = vm.history,
                    rewards = vm.rewards,
                    showSpinner = false,
                )
            }
        }
    }
}
