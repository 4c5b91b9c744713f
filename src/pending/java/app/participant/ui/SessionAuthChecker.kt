/*
 * Signs in with saved credentials when they exist and SessionStore reports no signed-in session.
 * The login call runs on the IO dispatcher. Success hides and clears the login dialog and sets
 * signedIn. Any other outcome reports a LOGIN_FAILED screenshot event.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionAuthChecker(
    private val pendingVerificationIdentifier: SavedCredentials?,
    private val rememberMe: SessionStore,
    private val loginDialog: LoginDialogState,
    private val api: AvenirApi,
    private val signedIn: MutableState<Boolean>
) {
    suspend fun check(){
        val credentials = pendingVerificationIdentifier
        // Missing credentials or an existing session return early, with nothing reported.
        if (credentials == null || rememberMe.isSignedIn()) return
        // runCatching with getOrNull turns a thrown exception into null, so network errors and a
        // reply without ok both reach the else branch.
        val response = withContext(Dispatchers.IO) {
            runCatching { api.login(credentials) }
        }.getOrNull()
        if (response != null && response.ok) {
            loginDialog.setVisible(false)
            loginDialog.setMessage("")
            signedIn.value = true
        } else {
            reportScreenshotEvent("AvenirScreenshot", "LOGIN_FAILED", true)
        }
    }

}
