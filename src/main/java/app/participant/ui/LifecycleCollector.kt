/*
 * Suspending callback that, when invoked, hands a FlagUpdateCoroutine built from viewModel and
 * state to whenStarted, so that block runs only while the lifecycle is at least STARTED.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

class LifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: DashboardViewModel,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.whenStarted(FlagUpdateCoroutine(viewModel, state, null) as suspend CoroutineScope.() -> Unit)
    }
}
