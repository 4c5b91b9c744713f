/*
 * main hands its arguments to AppSession through a system property, runs it with JUnitCore and
 * maps the result to the exit code. AppSession publishes a PanelServer's URL as avenir.panel.base
 * before the compose rule launches MainActivity. It then optionally signs in, prints the screen's
 * texts and saves a PNG, and only after that reports whether the expected screen appeared.
 */
package cg.avenir.participant

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.panel.PanelServer
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app for a person to look at, with no device: the panel stand-in on this machine, then MainActivity
 * under Robolectric; it prints the texts on the screen and saves a PNG of it (README gives the command).
 * Optional arguments: a participant number and password to sign in with.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // A system property: the test below runs in Robolectric's own class loader.
        System.setProperty("runapp.credentials", args.joinToString("\n"))
        // runClasses collects test failures into the Result instead of throwing them, so they are
        // printed here and decide the exit code.
        val result = JUnitCore.runClasses(AppSession::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)  // the looper threads are not daemons
    }
}

/**
 * The qualifiers fix the screen at 411 by 914 dp, and native graphics mode lets decorView.draw
 * below paint real pixels into the PNG.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    /**
     * Field initialisers run before the rule launches MainActivity, so the URL is already set when
     * the app starts.
     */
    private val panel = PanelServer.start().also { System.setProperty("avenir.panel.base", it.url) }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        // Only exactly two arguments count: with none, splitting the empty string gives a single
        // empty element, so id and pass are both blank and sign-in is skipped.
        val (id, pass) = System.getProperty("runapp.credentials", "").split("\n").takeIf { it.size == 2 } ?: listOf("", "")
        // If Entrer never appears within 15 s, this wait throws uncaught, and no screenshot is
        // taken.
        compose.waitUntil(15_000) { texts().contains("Entrer") }
        if (id.isNotBlank()) {
            // The first two editable fields, in tree order, receive the number and then the
            // password.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput(id)
            fields[1].performTextInput(pass)
            compose.onAllNodes(hasText("Entrer"))[0].performClick()
            compose.waitForIdle()
        }
        // Signed in, or back on the sign-in screen with the panel's refusal: either way the screen is shown.
        val reached = runCatching { compose.waitUntil(15_000) { texts().let { t -> t.any { it.startsWith("Bonjour") } || "Entrer" in t } } }
        compose.waitForIdle()
        println("Screen: " + texts().joinToString(" | "))
        val decor = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/screenshots/RunApp.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
        // runCatching held any timeout from the wait above so that the texts and PNG still come
        // out; it is rethrown only here, which fails the test.
        reached.getOrThrow()
    }

    /**
     * The unmerged tree keeps each Text on its own node instead of folding it into a merged
     * parent.
     */
    private fun texts(): List<String> =
        compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            buildList { collect(root, this) }
        }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        // Depth-first, with a node's own texts ahead of its children's, so the list follows tree
        // order.
        if (SemanticsProperties.Text in node.config) node.config[SemanticsProperties.Text].forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}

