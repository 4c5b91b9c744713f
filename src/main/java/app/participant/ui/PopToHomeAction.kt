package app.participant.ui

import androidx.navigation.NavController

internal class PopToHomeAction(
    private val viewModel: DashboardViewModel,
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    /** Arrête le rafraîchissement puis revient en arrière ; le dernier cas revient à l'accueil. */
    override fun invoke() {
        // Kinds 0 to 2 behave the same and go back a single step.
        when (kind) {
            0, 1, 2 ->
                run {
                    viewModel.requestRefresh(false)
                    navController.popBackStack()
                    Unit
                }
            else ->
                run {
                    viewModel.requestRefresh(false)
                    // Navigue vers l'accueil s'il ne se trouve pas dans la pile de retour.
                    val popped = navController.popBackStack("accueil", false)
                    if (!popped) {
                        navigateToTab(navController, "accueil")
                    }
                }
        }
    }
}
