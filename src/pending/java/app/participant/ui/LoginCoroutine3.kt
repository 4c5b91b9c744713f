/*
 * Logs in with the entered credentials on the IO dispatcher, clears loading, then routes the
 * outcome. On success it calls onSuccess. A thrown error or a response with ok false sets err and
 * sends a LoginErrorFeedback event into events from the given scope.
 */
package app.participant.ui

import android.content.pm.ApplicationInfo
import androidx.compose.runtime.MutableState
import app.participant.platform.ApplicationHolder
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.AvenirApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loginWithCredentials(api: AvenirApi, username: MutableState<String>, password: MutableState<String>, loading: MutableState<Boolean>, onSuccess: () -> Unit, scope: CoroutineScope, err: MutableState<String?>, events: Channel<ScreenActions>) {
    // Username and password are read once here, so edits made after the call starts are not sent.
    val r = runCatching { withContext(Dispatchers.IO) { api.login(buildLoginRequest(username.value, password.value)) } }
    loading.value = false
    r.onFailure { ex ->
        err.value = when (ex) {
            is AvenirApiException -> ex.message ?: "Connexion refusée."
            else -> {
                // Detailed error text only when the installed app is debuggable
                val debuggable = runCatching {
                    (ApplicationHolder.get().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                }.getOrDefault(false)
                if (debuggable) {
                    ex.message ?: ex.toString()
                } else {
                    "Connexion au serveur impossible. Vérifiez Internet et réessayez."
                }
            }
        }
        // The send is launched in scope rather than awaited, so this function returns without
        // waiting for the channel to accept the event.
        scope.launch { events.send(LoginErrorFeedback()) }
    }
    r.onSuccess { res ->
        if (!res.ok) {
            // The request itself succeeded, but the server rejected the credentials.
            err.value = res.message ?: "Identifiant ou mot de passe incorrect."
            scope.launch {
                events.send(LoginErrorFeedback())
            }
        } else onSuccess()
    }
}
