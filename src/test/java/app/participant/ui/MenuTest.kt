package app.participant.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.participant.PrefsSessionStore
import cg.avenir.participant.data.AvenirApi
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val compose = createComposeRule()

    // The manifest declares no activity and library manifests are not merged: the test host is registered here.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    private val api = AvenirApi(PrefsSessionStore(ApplicationProvider.getApplicationContext()))

    @Test
    fun aTapOnAnEntryOpensItsRoute() {
        val vm = DashboardViewModel(api)
        compose.setContent {
            val nav = rememberNavController()
            val ui = remember { mutableStateOf(AppUiState()) }
            NavHost(nav, startDestination = "menu") {
                composable("menu") { MenuPage(vm, nav, ui, remember { mutableStateOf(false) }) }
                composable("loterie") { Text("Écran loterie") }
            }
        }
        compose.onNodeWithText("JOUER").assertExists()
        compose.onNodeWithText("Loterie").performClick()
        compose.onNodeWithText("Écran loterie").assertExists()
    }

    @Test
    fun theMentorAnswersAQuestion() {
        compose.setContent { MentorPanel(api, onClose = {}) }
        compose.onNode(hasSetTextAction()).performTextInput("Comment marche le parrainage ?")
        compose.onNodeWithContentDescription("Envoyer").performClick()
        compose.waitUntil(5_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasText("Tu gagnes 5 %", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Comment marche le parrainage ?").assertExists()
    }
}
