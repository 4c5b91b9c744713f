/*
 * Returns a LazyListScope builder for the notifications list. It emits a header, a ban card when
 * the bundle carries an active ban, the primary notices, an optional history section, and then the
 * appeal form and a message banner. The state holders are read only when the builder runs, so
 * appealTarget and message decide at that moment whether their items exist. The same appealTarget
 * is handed both to the history cards and to the dialog.
 */
package app.participant.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.SanctionsBundle
import kotlinx.coroutines.CoroutineScope

// ─────────────────────────────────────────────────────────────────────────────
// § SANCTIONS
// ─────────────────────────────────────────────────────────────────────────────
fun buildSanctionAvenir(
    scope: CoroutineScope,
    appealTarget: MutableState<String?>,
    appealText: MutableState<String>,
    message: MutableState<String>,
    viewModel: DashboardViewModel,
    api: AvenirApi,
    bundle: SanctionsBundle?,
    primaryItems: List<SanctionNotice>,
    secondaryItems: List<SanctionNotice>,
) : LazyListScope.() -> Unit = {

    item {
        SectionHeader(
            title = "Mes notifications",
            subtitle = "Retrouvez vos notifications et décisions ici"
        )
    }

    if (bundle?.activeBan != null) {
        item {
            SanctionNotificationCard(bundle)
        }
    }

    items(primaryItems, key = { it.id }) { notice ->
        when (notice) {
            is Sanction -> SanctionContent(notice = notice)
            is PrecautionaryMeasure -> PrecautionaryContent(notice = notice)
            else -> Unit
        }
    }

    if (secondaryItems.isNotEmpty()) {
        item {
            // The spacer sits in the same item as the header, so the gap always moves with it.
            Spacer(Modifier.height(4.dp))
            SectionHeader(
                title = "Notifications précédentes",
                subtitle = "Historique de vos notifications"
            )
        }
        // Keys are notice ids, and these items share one list with the primary items. An id that
        // appears in both lists would therefore be a duplicate key, which LazyList rejects.
        // Entries that are not a Sanction still get a keyed item, but it is empty.
        items(secondaryItems, key = { it.id }) { notice ->
            when (notice) {
                is Sanction -> SanctionContent2(notice = notice, appealTarget = appealTarget)
                else -> Unit
            }
        }
    }

    // Formulaire de recours, affiché tant qu'une sanction est ciblée
    if (appealTarget.value != null) {
        item {
            AppealSanctionDialog(scope, appealText, appealTarget, message, viewModel, api)
        }
    }

    if (message.value.isNotBlank()) {
        item {
            SanctionMessageBanner(message)
        }
    }
}
