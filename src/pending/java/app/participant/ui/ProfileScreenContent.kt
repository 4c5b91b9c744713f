/*
 * Builds the profile screen's lazy list in a fixed order, from the header to the logout actions,
 * with three sections added only when their state allows. It reads the view model's search query
 * and the editing, error and visibility states while building, so those conditions decide which
 * items exist each time the list is built.
 */
package app.participant.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.ProfilePayload

class ProfileScreenContent(private val draftState: MutableState<String?>, private val editing: MutableState<Boolean>, private val errorState: MutableState<String>, private val visibleState: MutableState<Boolean>, private val viewModel: DashboardViewModel, private val profile: HeadquartersDetails, private val payload: ProfilePayload, private val subtitle: String?, private val draftName: String, private val displayName: String, private val email: String, private val phone: String, private val address: String, private val onSave: () -> Unit, private val onLogout: () -> Unit, private val onAction: (Int) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            ProfileHeader()
        }
        listScope.item {
            ProfileItems(profile, onSave, draftName, draftState, payload, viewModel)
        }
        // Applicant items with index 0 appear only while the search query has non-whitespace text.
        if (viewModel.searchQuery.isNotBlank()) {
            listScope.item {
                ApplicantItems(viewModel, 0)
            }
        }
        // The editing section shows while editing, when there is no subtitle, or while an error
        // message is present.
        if (editing.value || subtitle == null || errorState.value.isNotBlank()) {
            listScope.item {
                EditingItems(editing, errorState, 0)
            }
        }
        listScope.item {
            ApplicantItems(viewModel, 1)
        }
        listScope.item {
            HeadquartersItems(profile, 1)
        }
        listScope.item {
            ProfileItems(displayName, email, phone, address, onAction, visibleState)
        }
        if (visibleState.value) {
            listScope.item {
                ApplicantItems(viewModel, 2)
            }
        }
        listScope.item {
            ActionItems(onLogout, 3)
        }
    }
}
