/*
 * Adds home-screen entries to a lazy list: a "now" card built from literal values, and a "Pour
 * toi" catalogue section with a horizontal row. Both take the view model and the same select, open
 * and retry callbacks, which are passed down to the child composables.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cg.avenir.participant.data.NowResponse

// Placeholder "now" card shown before the server answers.
internal fun LazyListScope.homeNowItem(
    viewState: DashboardViewModel,
    onSelect: (String) -> Unit,
    onOpen: (Int) -> Unit,
    onRetry: (String) -> Unit,
) {
    item {
        // The NowResponse is hard-coded, so this card shows fixed text whatever the server holds;
        // the API's missionNumberFromHref reference and the applications value go along with it.
        NowCard(
            NowResponse(
                true,
                "Choisis une action utile cette semaine",
                "À toi de jouer",
                "Voir les missions",
                "/missions",
                "ready"
            ),
            viewState.api::missionNumberFromHref,
            viewState.applications,
            onSelect,
            onOpen,
            onRetry
        )
    }
}

// "Pour toi" section: header with a link to the catalogue, then a horizontal row.
internal fun LazyListScope.homeCatalogueItem(
    viewState: DashboardViewModel,
    onSelect: (String) -> Unit,
    onOpen: (Int) -> Unit,
    onRetry: (String) -> Unit,
) {
    item {
        Column(Modifier.entranceAnimation(140)) {
            // The header action navigates to "/catalogue" through onSelect.
            SectionHeader("Pour toi", "Catalogue", { onSelect("/catalogue") })
            Spacer(Modifier.height(12.dp))
            // Cards sit 12 dp apart, the same gap as the spacer under the header.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Only onOpen and onRetry reach the row items; onSelect is used by the header
                // alone.
                catalogueItems(viewState, onOpen, onRetry)
            }
        }
    }
}
