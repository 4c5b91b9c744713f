/*
 * Shows a full-size lazy list built by NewsFeedListContent from the registration form states, the
 * api and the ids set. The builder is remembered only per api, ids and scope.
 */
package app.participant.ui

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
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope

@Composable
fun ScreenBackgroundContent2(api: AvenirApi, ids: Set<String>, scope: CoroutineScope, emailState: MutableState<String>, passwordState: MutableState<String>, confirmState: MutableState<String>, phoneState: MutableState<String>, idState: MutableState<String>, acceptedState: MutableState<Boolean>, errorState: MutableState<String>) {
    // The MutableState parameters are not keys. If different holder objects arrive with the same
    // api, ids and scope, the builder keeps the earlier holders.
    val content = remember(api, ids, scope) {
        val content: LazyListScope.() -> Unit = NewsFeedListContent(scope, emailState, passwordState, confirmState, phoneState, idState, acceptedState, errorState, api, ids)
        content
    }
    // No horizontal padding or item spacing is set here; the bottom inset is BottomBarHeight plus
    // 40dp.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 8.dp, bottom = BottomBarHeight + 40.dp),
        content = content
    )
}
