package app.participant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.SessionStore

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
        builder.composable("actions") { ProfileRoute(navController, navHost, screen = "actions", scope = this, entry = it) }
        builder.composable("recompenses") { ProfileRoute(navController, navHost, screen = "recompenses", scope = this, entry = it) }
        builder.composable("loterie") { ProfileRoute(navController, navHost, screen = "loterie", scope = this, entry = it) }
        builder.composable("profil") { ProfilePage(navController, navHost, sessionStore, profileState) }
        builder.composable("regles") { RulesPage(navController, parrainage = false) }
        builder.composable("confidentialite") { PrivacyPage(navHost) }
        builder.composable("parrainage") { RulesPage(navController, parrainage = true) }
        builder.composable("formulaires") { ProfileRoute(navController, navHost, screen = "formulaires", scope = this, entry = it) }
        builder.composable("missions") { ProfileRoute(navController, navHost, screen = "missions", scope = this, entry = it) }
        builder.composable("archives") { ProfileRoute(navController, navHost, screen = "archives", scope = this, entry = it) }
        builder.composable("messages") { MessagingPage(api, navHost) }
        // A missing thread argument becomes an empty string rather than null, so ChatPage always
        // receives a non-null thread and must handle the empty case itself.
        builder.composable("chat/{thread}") { entry ->
            ChatPage(
                thread = entry.arguments?.getString("thread").orEmpty(),
                api = api,
                navHost = navHost,
                viewModel = navController,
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
                viewModel = navController,
                route = "choisis",
            )
        }
        builder.composable("activiste") {
            SimpleFeedPage(
                api = api,
                navHost = navHost,
                viewModel = navController,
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
                viewModel = navController,
                navHost = navHost,
            )
        }
    }
}

/**
 * The app's routes as MainScreen's NavHost builds them: the route table above, with the home and profile
 * states, and a session whose clear() (signing out) also takes the app back to sign-in. The shell's own
 * Mentor and quick-menu overlays ([mentorOpen], [sheetOpen]) stay MainScreen's; the pages open theirs.
 */
fun NavGraphBuilder.participantGraph(
    viewModel: DashboardViewModel,
    navController: NavController,
    mentorOpen: MutableState<Boolean>,
    sheetOpen: MutableState<Boolean>,
    session: SessionStore,
    onSignedOut: () -> Unit,
    api: AvenirApi,
) {
    val signingOut = object : SessionStore by session {
        override fun clear() {
            session.clear()
            onSignedOut()
        }
    }
    AppNavGraphBuilder(viewModel, navController, mutableStateOf(AppUiState()), mutableStateOf(true), signingOut, mutableStateOf(AppUiState()), api)
        .invoke(this)
}

/** The privacy page inside the app; back returns to the page that opened it. */
@Composable
fun PrivacyPage(navHost: NavController) {
    privacyScreen(onBack = { navHost.popBackStack() })
}
