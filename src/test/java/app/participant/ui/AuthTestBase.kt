package app.participant.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import app.participant.PrefsSessionStore
import cg.avenir.participant.data.AvenirApi
import org.junit.After
import org.junit.Before
import org.junit.Rule
import stubs.panel.PanelServer

/** AuthScreen against the panel stand-in, as MainScreen shows it when signed out (on a phone-sized screen). */
@Config(qualifiers = "w411dp-h914dp")
abstract class AuthTestBase {
    /** The manifest declares no activity: register ComponentActivity before the compose rule starts it. */
    @get:Rule(order = 0)
    val registerActivity = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                Shadows.shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    lateinit var panel: PanelServer
    lateinit var session: PrefsSessionStore
    lateinit var api: AvenirApi
    val mode = mutableStateOf("login")
    val identifier = mutableStateOf("")
    val password = mutableStateOf("")
    val notice = mutableStateOf("")
    val signedIn = mutableStateOf(false)

    @Before
    fun startPanel() {
        panel = PanelServer.start()
        System.setProperty("avenir.panel.base", panel.url)
        session = PrefsSessionStore(compose.activity)
        session.clear()
        api = AvenirApi(session)
    }

    @After
    fun stopPanel() = panel.stop()

    fun showAuth(startMode: String = "login", startPath: String = "") {
        mode.value = startMode
        val viewModel = DashboardViewModel(api)
        compose.setContent {
            AuthBackdrop {
                AuthScreen(api, startPath, viewModel, session, mode, identifier, password, notice) { signedIn.value = true }
            }
        }
    }

    /** Waits (in real time, the panel answers on its own thread) until the condition holds. */
    fun waitFor(condition: () -> Boolean) = try {
        compose.waitUntil(10_000) { condition() }
    } catch (e: Throwable) {
        println(compose.onRoot().printToString())
        throw e
    }
}
