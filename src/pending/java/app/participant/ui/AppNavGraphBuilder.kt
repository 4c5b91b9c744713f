package app.participant.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.SessionStore
import kotlinx.coroutines.CoroutineScope

/**
 * Route table for the app's navigation graph; each route string registers exactly one destination,
 * and several routes share ProfileRoute, differing only by the screen argument.
 */
private class AppNavGraphBuilder(
    private val navController: DashboardViewModel,
    private val navHost: NavController,
    private val accueilState: MutableState<AppUiState>,
    private val sessionState: MutableState<Boolean>,
    private val sessionStore: SessionStore,
    private val profileState: MutableState<AppUiState>,
    private val api: AvenirApi,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("accueil") { HomeRoute(navController, navHost, state = accueilState, needsAutoDaily = sessionState) }
        builder.composable("actions") { ProfileRoute(navController, navHost, screen = "actions") }
        builder.composable("recompenses") { ProfileRoute(navController, navHost, screen = "recompenses") }
        builder.composable("loterie") { ProfileRoute(navController, navHost, screen = "loterie") }
        builder.composable("profil") { ProfilePage(navController, navHost, sessionStore, profileState) }
        builder.composable("regles") { RulesPage(navController, parrainage = false) }
        builder.composable("confidentialite") { PrivacyPage(navHost) }
        builder.composable("parrainage") { RulesPage(navController, parrainage = true) }
        builder.composable("formulaires") { ProfileRoute(navController, navHost, screen = "formulaires") }
        builder.composable("missions") { ProfileRoute(navController, navHost, screen = "missions") }
        builder.composable("archives") { ProfileRoute(navController, navHost, screen = "archives") }
        builder.composable("messages") { MessagingPage(api, navHost) }
        // A missing thread argument becomes an empty string rather than null, so ChatPage always
        // receives a non-null thread and must handle the empty case itself.
        builder.composable("chat/{thread}") { entry ->
            ChatPage(
                thread = entry.arguments?.getString("thread").orEmpty(),
                api = api,
                navHost = navHost,
                navController = navController,
            )
        }
        // Menu shares accueilState and the auto-daily flag with the home route, so a change made
        // from either screen is seen by the other.
        builder.composable("menu") { MenuPage(navController, navHost, accueilState, needsAutoDaily = sessionState) }
        // Unlike choisis and activiste, this feed is built without navHost or navController.
        builder.composable("actualites") { SimpleFeedPage(api, route = "actualites") }
        builder.composable("choisis") {
            SimpleFeedPage(
                api = api,
                navHost = navHost,
                navController = navController,
                route = "choisis",
            )
        }
        builder.composable("activiste") {
            SimpleFeedPage(
                api = api,
                navHost = navHost,
                navController = navController,
                route = "activiste",
            )
        }
        builder.composable("formation") { FormationPage(api, navHost, navController) }
        // A missing id reaches MissionDetailPage as an empty string, never null.
        builder.composable("mission/{id}") { entry ->
            MissionDetailPage(
                id = entry.arguments?.getString("id").orEmpty(),
                api = api,
                navHost = navHost,
            )
        }
        // Same empty-string fallback for a missing id as the mission route.
        builder.composable("proof/{id}") { entry ->
            ProofPage(
                id = entry.arguments?.getString("id").orEmpty(),
                api = api,
                navController = navController,
                navHost = navHost,
            )
        }
    }
}

/** Lazy list body: one row per entry of [entriesState]. */
private class EntryListContent<T>(
    private val entriesState: MutableState<List<T>>,
    private val scope: CoroutineScope,
    private val api: AvenirApi,
    private val busyState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val dialogState: MutableState<*>,
    private val selectionState: MutableState<*>,
) : (LazyListScope) -> Unit {
    /**
     * The entry list is read once per invocation; rows are keyed by hashCode, so two entries with
     * equal hashes share a key, and editing an entry can change its key and recreate its row.
     */
    override fun invoke(listScope: LazyListScope) {
        val entries = entriesState.value
        listScope.items(entries, key = { entry -> entry.hashCode() }) { entry ->
            EntryRow(entry, scope, api, entriesState, busyState, messageState, dialogState, selectionState)
        }
    }
}
