/*
 * Builds one session store and one API client each time the activity is created, and the client is
 * given that same session. It passes the launching intent's data URI to MainScreen as startPath,
 * which is an empty string when there is no intent or no data.
 */
package cg.avenir.participant

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.participant.PrefsSessionStore
import app.participant.theme.ThemeColors
import app.participant.ui.MainScreen
import cg.avenir.participant.data.AvenirApi

/** The app's start: the session, the panel client and the main screen; an invite link that started it opens the registration. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = PrefsSessionStore(this)
        val api = AvenirApi(session)
        setContent {
            ThemeColors.AppTheme { MainScreen(api, session, startPath = intent?.dataString.orEmpty()) }
        }
    }
}
