/*
 * Registers every destination of the participant app on a NavGraphBuilder and wires each one to
 * the shared view model, nav controller and API. participantGraph wraps the session store so that
 * clearing it also reports sign-out, creates the home and profile states, and hands them to
 * AppNavGraphBuilder, whose invoke adds all the routes in one pass. Several routes share state:
 * home and menu use the same home state and needsAutoDaily flag, and six screens go through
 * ProfileRoute with a screen key equal to their route. Path arguments are read from the back-stack
 * entry as strings.
 */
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
 * Holds what the routes need and applies them when called as a function. The two AppUiState
 * parameters have the same type, so swapping them at the call site would still compile and would
 * silently exchange the home and profile states.
 */
private class AppNavGraphBuilder(
    private val viewModel: DashboardViewModel,
    private val navController: NavController,
    private val accueilState: MutableState<AppUiState>,
    private val sessionState: MutableState<Boolean>,
    private val sessionStore: SessionStore,
    private val profileState: MutableState<AppUiState>,
    private val api: AvenirApi,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Home and menu receive the same home state and the same needsAutoDaily flag, so a value
        // written through one page is read by the other.
        builder.composable("accueil") { HomeRoute(viewModel, navController, state = accueilState, needsAutoDaily = sessionState) }
        builder.composable("actions") { ProfileRoute(viewModel, navController, screen = "actions", scope = this, entry = it) }
        builder.composable("recompenses") { ProfileRoute(viewModel, navController, screen = "recompenses", scope = this, entry = it) }
        builder.composable("loterie") { ProfileRoute(viewModel, navController, screen = "loterie", scope = this, entry = it) }
        builder.composable("profil") { ProfilePage(viewModel, navController, sessionStore, profileState) }
        builder.composable("regles") { RulesPage(viewModel, parrainage = false) }
        builder.composable("confidentialite") { PrivacyPage(navController) }
        builder.composable("parrainage") { RulesPage(viewModel, parrainage = true) }
        builder.composable("formulaires") { ProfileRoute(viewModel, navController, screen = "formulaires", scope = this, entry = it) }
        builder.composable("missions") { ProfileRoute(viewModel, navController, screen = "missions", scope = this, entry = it) }
        builder.composable("archives") { ProfileRoute(viewModel, navController, screen = "archives", scope = this, entry = it) }
        builder.composable("messages") { MessagingPage(api, navController) }
        // A missing thread argument becomes an empty string rather than null, so ChatPage always
        // receives a String.
        builder.composable("chat/{thread}") { entry ->
            ChatPage(
                thread = entry.arguments?.getString("thread").orEmpty(),
                api = api,
                navController = navController,
                viewModel = viewModel,
            )
        }
        builder.composable("menu") { MenuPage(viewModel, navController, accueilState, needsAutoDaily = sessionState) }
        // Unlike choisis and activiste, this feed is built without navController or viewModel.
        builder.composable("actualites") { SimpleFeedPage(api, route = "actualites") }
        builder.composable("choisis") {
            SimpleFeedPage(
                api = api,
                navController = navController,
                viewModel = viewModel,
                route = "choisis",
            )
        }
        builder.composable("activiste") {
            SimpleFeedPage(
                api = api,
                navController = navController,
                viewModel = viewModel,
                route = "activiste",
            )
        }
        builder.composable("formation") { FormationPage(api, navController, viewModel) }
        // Action 1 of ClickActionLambda builds this route from an Int, for example mission/42. The
        // id still arrives here as the string 42, or as an empty string if it is absent.
        builder.composable("mission/{id}") { entry ->
            MissionDetailPage(
                id = entry.arguments?.getString("id").orEmpty(),
                api = api,
                navController = navController,
            )
        }
        builder.composable("proof/{id}") { entry ->
            ProofPage(
                id = entry.arguments?.getString("id").orEmpty(),
                api = api,
                viewModel = viewModel,
                navController = navController,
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
    // Delegates every SessionStore member to session except clear, which clears the session first
    // and then calls onSignedOut. Only the profile page is given this store.
    val signingOut = object : SessionStore by session {
        override fun clear() {
            session.clear()
            onSignedOut()
        }
    }
    // Each call makes new states: the home state, a needsAutoDaily flag starting at true, and the
    // profile state. They are shared only by the routes built in this call.
    AppNavGraphBuilder(viewModel, navController, mutableStateOf(AppUiState()), mutableStateOf(true), signingOut, mutableStateOf(AppUiState()), api)
        .invoke(this)
}

/** The privacy page inside the app; back returns to the page that opened it. */
@Composable
fun PrivacyPage(navController: NavController) {
    privacyScreen(onBack = { navController.popBackStack() })
}
