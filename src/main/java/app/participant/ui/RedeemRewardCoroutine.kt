/*
 * Redeems the reward identified by slug on the IO dispatcher while the view model's busy flag is
 * set, then reports the outcome through the search-query text and refreshes only when the server
 * accepts.
 */
package app.participant.ui

import cg.avenir.participant.data.OkMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun redeemReward(vm: DashboardViewModel, slug: String) {
    vm.busyState.value = true
    vm.setSearchQuery("")
    @Suppress("UNCHECKED_CAST")
    val r = withContext(Dispatchers.IO, RedeemPrizeCoroutine(vm, slug, null) as suspend CoroutineScope.() -> Result<OkMessage>)
    vm.busyState.value = false
    r.onSuccess { res ->
        vm.setSearchQuery(
            if (res.ok) {
                "Demande envoyée."
            } else {
                // A null message counts as empty here, and a message containing "insuffisant" in
                // any letter case is replaced by a fixed text.
                if ((res.message ?: "").contains("insuffisant", ignoreCase = true)) {
                    "Pas assez de points pour ce prix."
                } else {
                    res.message ?: "Impossible."
                }
            },
        )
        // A rejected request leaves the data as it is, with no refresh.
        if (res.ok) vm.requestRefresh(force = false)
    }
    r.onFailure {
        vm.setSearchQuery("Réseau indisponible.")
    }
}
