/*
 * Runs CabinetFetchJob on the IO dispatcher and stores the result in viewModel.cabinetState only
 * when it is non-null and ok, so a failed fetch keeps the previous cabinet.
 */
package app.participant.ui

import cg.avenir.participant.data.CabinetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Charge le cabinet en arrière-plan et le publie dans le viewModel. */
internal class CabinetLoader(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() {
        val response: CabinetResponse? = withContext(Dispatchers.IO, CabinetFetchJob(viewModel, null) as suspend CoroutineScope.() -> CabinetResponse?)
        if (response != null && response.ok) viewModel.cabinetState.value = response
    }
}
