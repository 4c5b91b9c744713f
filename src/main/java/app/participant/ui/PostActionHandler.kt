/*
 * A no-argument callback whose behaviour depends on kind. With kind 0 it shares a news post and
 * then launches NewsShareCoroutine in the given scope, passing it the posts state, the API and the
 * post. Any other kind routes a tap either to a rejected application's id or to a mission number.
 */
package app.participant.ui

import app.participant.PrefsStore
import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.MissionRow
import cg.avenir.participant.data.NewsPost
import kotlinx.coroutines.launch

/**
 * kind : 0 -> partage d'une NewsPost, autre -> candidature rejetée ou mission
 */
internal class PostActionHandler(private val subject: Any?, private val target: Any?, private val extra: Any?, private val payload: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        val u = kotlin.Unit
        // Only kind 0 treats its arguments as a post share. In the else branch, a rejected
        // application with a non-blank id goes to target, while anything else, including a null
        // application, sends the mission number to extra.
        when (kind) {
            0 -> {
                val cardDefs = NewsComposables.REACTIONS
                val post = subject as NewsPost
                // A blank slug falls back to the post id, so a slug of "  " with id "42" ends the
                // link with slug=42.
                val shareUrl = "https://news.example/page49.html?slug=" + if (!post.slug.isBlank()) post.slug else post.id
                // The shared text is the title, a newline, then the link.
                shareText(PrefsStore.appContext(), post.title + "\n" + shareUrl, "Partager l’actualité")
                (target as kotlinx.coroutines.CoroutineScope).launch(block = NewsShareCoroutine(payload as MutableState<List<NewsPost>>, extra as AvenirApi, post))
                u
            }
            else -> { val app = subject as ApplicationBrief?; val appId = app?.id?.ifBlank { null }; if (app?.proofStatus == "rejected" && appId != null) (target as (String) -> Unit).invoke(appId) else (extra as (Int?) -> Unit).invoke((payload as MissionRow).missionNumber); u }
        }
    }
}
