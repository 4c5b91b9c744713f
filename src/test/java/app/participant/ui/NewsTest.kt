package app.participant.ui

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource
import stubs.panel.NewsPost

/** The news feed from Menu → Actualités, signed in: tags, views, reactions, share, comments, video posts. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTestBase() {
    override val startSignedIn = true

    private fun post(id: String) = panel.state.newsPosts.first { it.id == id }

    private fun openFeed() {
        openFromMenu("Actualités")
        waitFor { shows("La loterie du mois commence") }
    }

    /** Where the first node showing [text] starts. */
    private fun top(text: String) = compose.onAllNodes(hasText(text)).onFirst().fetchSemanticsNode().boundsInRoot.top

    /** The "Supprimer" link of the comment showing [body]: the first one below its text. */
    private fun deleteLinkOf(body: String): SemanticsNodeInteraction {
        val top = compose.onNodeWithText(body).fetchSemanticsNode().boundsInRoot.top
        val links = compose.onAllNodes(hasText("Supprimer"))
        return links[links.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top > top }.minBy { it.value.boundsInRoot.top }.index]
    }

    private fun addPost(id: String, title: String, format: String, mediaUrl: String, coverUrl: String? = null) = synchronized(panel.state) {
        panel.state.newsPosts += NewsPost(id, id, title, "", format, coverUrl, mediaUrl, "16:9", Instant.now(), emptyList())
    }

    private fun allViews(root: View = compose.activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> views(): List<T> = allViews().filterIsInstance<T>()

    @Test
    fun feedCountsViewsAndFiltersByTag() {
        openFeed()
        // Each post shown is recorded once as seen, and shows the panel's new count.
        waitFor { "100001" in post("p3").viewers && shows("13 vues") }
        compose.onNodeWithText("Formation").performClick()
        waitFor { shows("La formation des nouveaux participants est ouverte") && !shows("La loterie du mois commence") }
        compose.onNodeWithText("Tout").performClick()
        waitFor { shows("La loterie du mois commence") }
    }

    @Test
    fun aReactionIsReplacedByAnotherAndSharingCountsTheShare() {
        openFeed()
        compose.onAllNodes(hasContentDescription("J’aime")).onFirst().performClick()
        waitFor { shows("👍 1") && post("p3").reactions["100001"] == "like" }
        // Another reaction replaces the first one, on screen and on the panel.
        compose.onAllNodes(hasContentDescription("J’adore")).onFirst().performClick()
        waitFor { shows("❤️ 1") && !shows("👍 1") && post("p3").reactions["100001"] == "love" }

        compose.onAllNodes(hasText("Partager · 0")).onFirst().performClick()
        val chooser = shadowOf(compose.activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("La loterie du mois commence\n") && text.endsWith("slug=loterie-du-mois"))
        waitFor { shows("Partager · 1") && post("p3").shareCount == 1 }
    }

    @Test
    fun commentsAreWrittenRepliedLikedSortedAndDeleted() {
        openFeed()
        scrollTo("1 commentaire")
        compose.onNodeWithText("1 commentaire").performClick()
        waitFor { shows("Super journée, bravo à tous !") }
        compose.onNode(hasSetTextAction()).performTextInput("Rendez-vous samedi prochain")
        compose.onNodeWithContentDescription("Envoyer").performClick()
        // The sheet reloads: the new comment shows as a row, the field is empty again.
        waitFor { panel.state.newsComments.count { it.postId == "p1" } == 2 && fieldText(0).isEmpty() && shows("Rendez-vous samedi prochain") }

        // Reply to the first comment listed (the new one): it lands under it on the panel.
        compose.onAllNodes(hasText("Répondre")).onFirst().performClick()
        waitFor { shows("Réponse à Jean Mba") }
        compose.onNode(hasSetTextAction()).performTextInput("Merci !")
        compose.onNodeWithContentDescription("Envoyer").performClick()
        // With the field empty, "Merci !" shows only as a row, once the sheet has reloaded (before it is sorted again).
        waitFor { panel.state.newsComments.any { it.body == "Merci !" && it.parentId != null } && fieldText(0).isEmpty() && shows("Merci !") }

        // "Anciens" puts the seeded comment first; a like on it counts on the panel.
        compose.onNodeWithText("Classer").performClick()
        compose.onNodeWithText("Anciens").performClick()
        waitFor { runCatching { top("Super journée, bravo à tous !") < top("Rendez-vous samedi prochain") }.getOrDefault(false) }
        compose.onAllNodes(hasText("♡ 0")).onFirst().performClick()
        waitFor { "100001" in panel.state.newsComments.first { it.id == "c1" }.likes && shows("♥ 1") }

        val mine = panel.state.newsComments.first { it.body == "Rendez-vous samedi prochain" }
        deleteLinkOf("Rendez-vous samedi prochain").performClick()
        waitFor { mine !in panel.state.newsComments && !shows("Rendez-vous samedi prochain") }
    }

    @Test
    fun videoPostsPlayInTheirStage() {
        addPost("v1", "Le meeting en vidéo", "video", "https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        addPost("v2", "Le clip du QG", "video", "/media/news/clip.mp4")
        openFromMenu("Actualités")
        waitFor { shows("Le meeting en vidéo") }
        // A YouTube post: the play button loads the player page with the video id and the bridge.
        compose.onAllNodes(hasContentDescription("Lire la vidéo")).onFirst().performClick()
        waitFor { views<WebView>().isNotEmpty() }
        val page = shadowOf(views<WebView>().single())
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("videoId:'dQw4w9WgXcQ'"))
        assertTrue(page.getJavascriptInterface("AvenirBridge") is JsBridge)
        // A video file plays in a loop once its surface is there.
        scrollTo("Le clip du QG")
        waitFor { views<TextureView>().isNotEmpty() }
        val stage = views<TextureView>().single()
        val clip = Uri.parse(api.mediaUrl("/media/news/clip.mp4"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(compose.activity, clip), ShadowMediaPlayer.MediaInfo(1_000, 0))
        compose.runOnIdle { stage.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 320, 180) }
        val player = stage.tag as MediaPlayer
        waitFor { player.isPlaying }
        assertTrue(player.isLooping)
    }

    @Test
    fun aCoverOnAnotherHostIsFetchedWithoutTheSession() {
        // The image loader fetches only while a network reaches the internet; a new loader sees it.
        val connectivity = compose.activity.applicationContext.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        AppUtils.imageLoader.set(null)
        val sessions = LinkedBlockingQueue<String>()
        val other = HttpServer.create(InetSocketAddress("127.0.0.2", 0), 0).apply {
            createContext("/") { ex -> sessions += ex.requestHeaders.getFirst("Authorization") ?: "none"; ex.sendResponseHeaders(404, -1); ex.close() }
            start()
        }
        // A cover on another host, though its path holds the app's API segment, gets no session token.
        addPost("v1", "Le meeting en vidéo", "video", "https://www.youtube.com/watch?v=dQw4w9WgXcQ", "http://127.0.0.2:${other.address.port}/api/mobile/avatar")
        openFromMenu("Actualités")
        waitFor { sessions.isNotEmpty() }
        assertEquals("none", sessions.peek())
        other.stop(0)
        // The tests after this one keep an image loader that stays offline.
        AppUtils.imageLoader.set(null)
    }
}
