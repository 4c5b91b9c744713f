/*
 * Draws the signed-out screens on a full-screen background and hands their content to
 * AuthScreenContent. That content sets a signedIn flag. An effect watches the flag; it clears the
 * typed credentials, resets the flag and then calls onSignedIn.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.SessionStore

/** The full-screen ground the signed-out screens are drawn on. */
@Composable
fun AuthBackdrop(content: @Composable () -> Unit) {
    // The content is drawn on top of the background box and fills whatever space the box gives it.
    Box(Modifier.fillMaxSize().background(ThemeColors.Background)) {
        content()
    }
}

/**
 * The signed-out screens: login (default), "register", "claim", "privacy" and "support", chosen by
 * [mode] (see AuthScreenContent). Once a login or a registration opens a session, the typed ID and
 * password are cleared and [onSignedIn] runs.
 */
@Composable
fun AuthScreen(
    api: AvenirApi,
    startPath: String,
    viewModel: DashboardViewModel,
    session: SessionStore,
    mode: MutableState<String>,
    identifier: MutableState<String>,
    password: MutableState<String>,
    notice: MutableState<String>,
    onSignedIn: () -> Unit,
) {
    val signedIn = remember { mutableStateOf(false) }
    // The effect restarts every time signedIn changes. Setting the flag back to false inside it
    // starts one more run, and that run does nothing.
    LaunchedEffect(signedIn.value) {
        if (signedIn.value) {
            // The ID and password are cleared before onSignedIn, so the fields are empty if the
            // screens are shown again.
            identifier.value = ""
            password.value = ""
            signedIn.value = false
            onSignedIn()
        }
    }
    // The content object is kept as long as the eight inputs are the same instances. signedIn is
    // remembered here, so it never changes identity and does not need to be a key.
    val content = remember(api, startPath, viewModel, session, mode, identifier, password, notice) {
        AuthScreenContent(api, startPath, viewModel, session, mode, identifier, password, notice, signedIn)
    }
    // The content is cast to a function of Composer and Int and called with the current composer
    // and 0, so it draws inside this composition.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(currentComposer, 0)
}
