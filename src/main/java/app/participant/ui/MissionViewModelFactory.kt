/*
 * Returns a DashboardViewModel built on api whatever modelClass is asked for, so the unchecked
 * cast holds only for that type.
 */
package app.participant.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cg.avenir.participant.data.AvenirApi

class MissionViewModelFactory(val api: AvenirApi) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DashboardViewModel(api) as T
}
