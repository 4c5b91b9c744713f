/*
 * Runs a scripted screenshot pass. prepare logs in with the run's own credentials only when no
 * session exists, and run only navigates, so the caller must finish prepare first.
 */
package app.participant.ui

import androidx.navigation.NavController
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.SessionStore
import cg.avenir.participant.data.AuthResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A scripted screenshot run (QA): it signs in with its own credentials, then opens [route] once the
 * dashboard is loaded; ScreenshotReadyEffect logs READY:<route>.
 */
class ScreenshotAutomation(
    @JvmField val route: String,
    @JvmField val loginId: String,
    @JvmField val loginPass: String,
) {
    suspend fun prepare(session: SessionStore, api: AvenirApi) {
        // An existing session is kept as it is, and no login request is made.
        if (session.isSignedIn) return
        // Login runs on the IO dispatcher, and a failure Result turns into null through getOrNull.
        val response = withContext(Dispatchers.IO, LoginCoroutine(api, this, null) as suspend CoroutineScope.() -> Result<AuthResponse>).getOrNull()
        // A null response and ok=false are both logged as LOGIN_FAILED, and nothing else stops the
        // run.
        if (response?.ok != true) AppUtils.logMessage("AvenirScreenshot", "LOGIN_FAILED", true)
    }

    fun run(navController: NavController) {
        navigateToTab(navController, route)
    }
}
