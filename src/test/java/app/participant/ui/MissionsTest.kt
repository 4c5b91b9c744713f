package app.participant.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.participant.PrefsSessionStore
import cg.avenir.participant.data.AvenirApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.panel.PanelServer
import java.io.File

/** The missions screens against the panel stand-in, signed in as the seed account. */
@RunWith(RobolectricTestRunner::class)
class MissionsTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var panel: PanelServer
    private lateinit var api: AvenirApi

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
            panel = PanelServer.start()
            System.setProperty("avenir.panel.base", panel.url)
            api = AvenirApi(PrefsSessionStore(context))
            check(api.login("100001", "avenir2024").ok)
        }
    }).around(compose)


    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun show(start: String): () -> NavHostController {
        lateinit var nav: NavHostController
        val vm = DashboardViewModel(api)
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = start) {
                composable("missions") { ProfileRoute(vm, nav, "missions") }
                composable("archives") { ProfileRoute(vm, nav, "archives") }
                composable("mission/{id}") { MissionDetailPage(it.arguments?.getString("id").orEmpty(), api, nav) }
                composable("proof/{id}") { ProofPage(it.arguments?.getString("id").orEmpty(), api, vm, nav) }
            }
        }
        return { nav }
    }

    private fun myApplication(mission: Int) = synchronized(panel.state) {
        panel.state.applications.firstOrNull { it.participant == "100001" && it.missionNumber == mission }
    }

    @Test
    fun theCatalogueListsTheSeededMissions() {
        show("missions")
        waitForText("Nettoyage du marché")
        compose.onNodeWithText("Soutien scolaire au quartier").assertExists()
    }

    @Test
    fun takingAMissionCreatesTheApplicationAndTheButtonFollowsItsProofState() {
        val nav = show("mission/1")
        waitForText("Je prends cette mission")
        compose.onNodeWithText("Je prends cette mission").performClick()
        waitForText("Ajouter des photos")
        val app = myApplication(1)!!
        compose.runOnIdle { nav().popBackStack() }
        waitForText("Envoyer la preuve")
        panel.state.rejectProof(app.id)
        compose.runOnIdle { nav().navigate("mission/1") }
        waitForText("Corriger")
    }

    @Test
    fun aProofWithOnePhotoIsUploadedAndSubmitted() {
        val applicationId = api.apply(2).applicationId!!
        val photo = File(compose.activity.cacheDir, "preuve.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70)) }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        show("proof/$applicationId")
        waitForText("Ajouter des photos")
        compose.onNodeWithText("Ajouter des photos").performClick()
        // Answer the photo picker's intent with the test's file.
        compose.runOnIdle {
            val shadow = shadowOf(compose.activity)
            val request = shadow.nextStartedActivityForResult.intent
            shadow.receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        waitForText("Photo 1")
        compose.onNodeWithText("Envoyer").performClick()
        waitForText("En examen")
        val app = myApplication(2)!!
        assertEquals("pending", app.proofStatus)
        assertEquals(1, app.photos.size)
    }

    @Test
    fun archivesListAnApprovedMission() {
        val applicationId = api.apply(3).applicationId!!
        val photo = File(compose.activity.cacheDir, "aines.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
        val uploaded = api.uploadProofFile(applicationId, app.participant.FileSnapshot(photo, "image/jpeg"), "image/jpeg", "photos").file!!
        assertEquals(true, api.submitProof(applicationId, listOf(uploaded), emptyList(), "Fait.").ok)
        panel.state.approveProof(applicationId)
        show("archives")
        waitForText("Visite aux aînés")
    }
}
