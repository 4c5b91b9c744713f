package app.participant.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** kind : 0-3 actions de DashboardViewModel (0 et 3 : récupérer les points du jour, 1 : recharger les sanctions, 2 : tout marquer lu). */
internal class ScreenCallbacks(val kind: Int, private val receiver: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 3 -> {
            val vm = receiver as DashboardViewModel
            if (!vm.loadingState.value) vm.viewModelScope.launch { claimDailyPoints(vm) }
            Unit
        }
        1 -> {
            (receiver as DashboardViewModel).loadSanctions()
            Unit
        }
        2 -> {
            val vm = receiver as DashboardViewModel
            val unreadWatchlistIds = vm.notices.filter { it.readAt.isNullOrBlank() && !it.id.isBlank() && !it.id.startsWith("app-") }.map { it.id }
            val unreadPendingIds = vm.threads.filter { it.unread > 0 }.map { it.id }
            // Unread entries are marked read on screen with the value "local" before the server
            // call. The ids in the list above exclude blank ids and ids starting with "app-".
            vm.noticesState.value = vm.notices.map { if (it.readAt.isNullOrBlank()) it.copy(readAt = "local") else it }
            vm.threadsState.value = vm.threads.map { if (it.unread > 0) it.copy(unread = 0) else it }
            // The unread count is reset to 0 locally. The ids collected above are what
            // NoticeSyncCoroutine receives.
            vm.unreadMessages.intValue = 0
            vm.viewModelScope.launch(block = NoticeSyncCoroutine(ArrayList(unreadWatchlistIds), ArrayList(unreadPendingIds), vm, null) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        else -> throw IllegalArgumentException("ScreenCallbacks kind $kind")
    }
}
