/*
 * Lays out a full-screen scrolling list whose items come from the content lambda returned by
 * buildSanctionAvenir. That builder receives the shared appeal and message states, the view model,
 * the API, the bundle and the two notice lists. The outer box scope passed to invoke is not used.
 */
package app.participant.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsTag
import cg.avenir.participant.data.SanctionRow
import cg.avenir.participant.data.SanctionsBundle
import app.participant.theme.ThemeDimens.NavBarHeight as BottomInset
import kotlinx.coroutines.CoroutineScope

class ScreenBackgroundContent3(
    private val coroutineScope: CoroutineScope,
    private val appealTarget: MutableState<String?>,
    private val appealText: MutableState<String>,
    private val message: MutableState<String>,
    private val viewModel: DashboardViewModel,
    private val api: AvenirApi,
    private val bundle: SanctionsBundle,
    private val sanctions: List<SanctionNotice>,
    private val tags: List<SanctionNotice>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // The builder is remembered and rebuilt only when the bundle, either list, the scope, the
        // API or the view model changes. The three mutable states are not keys, so changing them
        // does not rebuild it.
        val onSelect = remember(bundle, sanctions, tags, coroutineScope, api, viewModel) {
            buildSanctionAvenir(
                scope = coroutineScope,
                appealTarget = appealTarget,
                appealText = appealText,
                message = message,
                viewModel = viewModel,
                api = api,
                bundle = bundle,
                primaryItems = sanctions,
                secondaryItems = tags,
            )
        }
        // The top is padded below the status bar. The bottom padding is the nav bar height plus 40
        // dp, so the last items can scroll clear of that inset.
        LazyColumn(
            modifier = Modifier.fillMaxSize().statusBarsPadding(),
            contentPadding = PaddingValues(24.dp, 8.dp, 24.dp, BottomInset + 40.dp),
            content = onSelect,
        )
    }
}
