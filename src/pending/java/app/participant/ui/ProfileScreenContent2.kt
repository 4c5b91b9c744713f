/*
 * Renders the profile screen as a full-size lazy list whose items come from the
 * ProfileScreenContent builder. The builder lambda is remembered against most inputs, so
 * recomposing with the same values hands LazyColumn the same content lambda.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.participant.theme.BottomBarHeight
import cg.avenir.participant.data.ProfilePayload

@Composable
fun ProfileScreenContent2(photoState: MutableState<String?>, uiState: HeadquartersDetails, onBack: () -> Unit, title: String, payload: ProfilePayload, viewModel: DashboardViewModel, firstName: String, lastName: String, city: String, district: String, phone: String, onAction: (Int) -> Unit, onCancel: () -> Unit, editingState: MutableState<Boolean>, errorState: MutableState<String>, loadingState: MutableState<Boolean>) {
    // editingState, errorState and loadingState are left out of the remember keys; changes to them do
    // not rebuild the list builder.
    val content = remember(uiState, onBack, title, photoState, payload, viewModel, firstName, lastName, city, district, phone, onAction, onCancel) {
        // Because the three states are not keys, a different holder object passed later is not
        // picked up. The builder keeps the holders captured when the current keys were first seen.
        val content: LazyListScope.() -> Unit = ProfileScreenContent(photoState, editingState, errorState, loadingState, viewModel, uiState, payload, firstName, title, lastName, city, district, phone, onBack, onCancel, onAction)
        content
    }
    // Items are 12dp apart and inset 24dp on each side. The bottom padding of BottomBarHeight plus
    // 40dp leaves room under the last item.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = BottomBarHeight + 40.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}
