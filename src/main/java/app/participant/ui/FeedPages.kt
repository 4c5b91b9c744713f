/*
 * Builds the news feed and its comment sheet, along with the YouTube player and a few small
 * helpers. NewsFeedPage holds the feed's state: posts, tags, the tag filter, the ids already seen
 * and the open post. It reloads through NewsLoader whenever the filter changes and draws each post
 * with NewsPostCard, whose reaction and share clicks go to helper objects working on the posts
 * list. Opening the comments sets openPost, which brings up a sheet. The sheet loads its comments
 * through loadSheetComments and loads them again when the sort changes. CommentRow draws each
 * comment tree recursively and changes likes and deletions locally only after the server answers
 * ok.
 */
package app.participant.ui

import android.content.Context
import android.content.Intent
import android.view.TextureView
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsCommentsResponse
import cg.avenir.participant.data.NewsPost
import cg.avenir.participant.data.NewsTag
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shared values of the news screens, also read by their compiled Java twins. */
object NewsComposables {
    /**
     * The reactions a post offers, in display order: the key sent to the panel, the glyph shown and
     * its label.
     */
    @JvmField
    val REACTIONS: List<ReactionSpec> = listOf(
        ReactionSpec("like", "👍", "J’aime", false),
        ReactionSpec("love", "❤️", "J’adore", false),
        ReactionSpec("fire", "🔥", "Bravo", false),
        ReactionSpec("clap", "👏", "Applaudir", false),
        ReactionSpec("wow", "😮", "Waouh", false),
    )

    /** One reaction of a post: its glyph and count, highlighted when it is the viewer's own. */
    @Composable
    fun reactionButton(spec: ReactionSpec, count: Int, selected: Boolean, onClick: () -> Unit) {
        // The fill shows whether this is the viewer's reaction. The count appears only when
        // positive, so zero shows the glyph alone and 3 shows the glyph followed by 3. The
        // semantics label makes screen readers read the reaction's name instead of the glyph.
        Box(
            Modifier.clip(RoundedCornerShape(12.dp))
                .background(if (selected) ThemeColors.accent.copy(alpha = 0.25f) else ThemeColors.field)
                .plainClickable(enabled = true, onClick = onClick)
                .semantics { contentDescription = spec.label }
                .padding(horizontal = 8.dp, vertical = 4.dp),
        ) { Text(if (count > 0) "${spec.glyph} $count" else spec.glyph, fontSize = 13.sp, color = ThemeColors.text) }
    }

    /** The round play button in the middle of a video stage. */
    @Composable
    fun readButton(onClick: () -> Unit) {
        // The outer box fills the stage only so that it can centre a 56 dp translucent black
        // circle holding a 32 dp play icon.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Box(
                Modifier.size(56.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.55f))
                    .plainClickable(enabled = true, onClick = onClick),
                contentAlignment = Alignment.Center,
            ) { Icon(Icons.Filled.PlayArrow, "Lire la vidéo", Modifier.size(32.dp), tint = Color.White) }
        }
    }

    /** A full-width box of the given width-to-height ratio around [content]. */
    @JvmStatic
    @Composable
    fun aspectRatioBox(ratio: Float, content: @Composable () -> Unit) {
        // aspectRatio after fillMaxWidth derives the height from the width. For example, ratio
        // 16/9 on a 360 dp width gives a height of 202.5 dp.
        Box(Modifier.fillMaxWidth().aspectRatio(ratio)) { content() }
    }

    /** The thumbnail of a YouTube video: the vertical (Shorts) frame or the standard one. */
    @JvmStatic
    fun youtubeThumbnailUrl(videoId: String, vertical: Boolean): String =
        "https://i.ytimg.com/vi/$videoId/" + if (vertical) "oardefault.jpg" else "hqdefault.jpg"
}

/** The YouTube video id of a watch, youtu.be, shorts or embed link, or null for any other link. */
fun youtubeVideoId(link: String?): String? =
    link?.let { Regex("""(?:youtube\.com/(?:watch\?v=|shorts/|embed/)|youtu\.be/)([\w-]{11})""").find(it)?.groupValues?.get(1) }

/** The embedded YouTube player of a video stage; onLoaded runs when the player is ready. */
@Composable
fun EmbeddedView(videoId: String, modifier: Modifier, onLoaded: () -> Unit) {
    // The failure callback is an empty lambda here, so only readiness reaches the caller.
    EmbeddedViewWithCallbacks(videoId, onLoaded, {}, modifier)
}

/**
 * The YouTube player of a video post: the iframe API page in a WebView, reporting through the
 * AvenirBridge interface when the player is ready or fails.
 */
fun youtubePlayerView(context: Context, videoId: String, onReady: () -> Unit, onFail: () -> Unit): WebView =
    WebView(context).apply {
        // JavaScript must be on, or the iframe API script and the bridge calls in the page never
        // run.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The onReady handler calls playVideo without any user tap, and this setting lets that
        // playback start.
        settings.mediaPlaybackRequiresUserGesture = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webChromeClient = WebChromeClient()
        // The page script calls ready() and fail() under the name AvenirBridge, so
        // this name must match the script text exactly.
        addJavascriptInterface(JsBridge(onReady, onFail), "AvenirBridge")
        webViewClient = NoRedirectWebViewClient()
        // The page is loaded with a youtube.com base URL rather than an empty origin.
        // The video id is written straight into the script string.
        loadDataWithBaseURL(
            "https://www.youtube.com",
            """
        <html><head>
        <meta name="viewport" content="width=device-width,initial-scale=1">
        <style>
          html,body{margin:0;padding:0;height:100%;background:#000;overflow:hidden}
          #player,iframe{position:absolute;inset:0;width:100%;height:100%;border:0}
        </style></head>
        <body>
        <div id="player"></div>
        <script src="https://www.youtube.com/iframe_api"></script>
        <script>
          function onYouTubeIframeAPIReady(){
            new YT.Player('player',{
              width:'100%',height:'100%',videoId:'${videoId}',
              playerVars:{playsinline:1,rel:0,modestbranding:1},
              events:{
                onReady:function(e){e.target.playVideo();AvenirBridge.ready();},
                onError:function(){AvenirBridge.fail();}
              }
            });
          }
        </script></body></html>
        """.trimIndent(),
            "text/html",
            "utf-8",
            null
        )
    }


/** The comment orders of the sheet's "Classer" menu; the first is the panel's default. */
val SORT_OPTIONS = listOf(
    CommentSort("popular_desc", "Populaires", "Les plus aimés d'abord"),
    CommentSort("recent_desc", "Récents", "Les plus récents d'abord"),
    CommentSort("recent_asc", "Anciens", "Les plus anciens d'abord"),
)

/**
 * Page of the routes that show a simple feed. "actualites" is the news feed.
 */
@Composable
fun SimpleFeedPage(api: AvenirApi, route: String, navController: NavController? = null, viewModel: DashboardViewModel? = null) {
    // Any route not listed here draws nothing.
    when (route) {
        "actualites" -> NewsFeedPage(api)
        "choisis", "activiste" -> {
            // back pops one entry when there is a controller and does nothing otherwise. The
            // trailing Unit makes the lambda return Unit instead of popBackStack's Boolean.
            val back = remember(navController) { { navController?.popBackStack(); Unit } }
            val done = remember(viewModel, navController) {
                // done goes through PopToHomeAction, with 0 for choisis and 1 for activiste, only
                // when both the view model and the controller exist. Otherwise it is the same as
                // back.
                if (viewModel != null && navController != null) PopToHomeAction(viewModel, navController, if (route == "choisis") 0 else 1) else back
            }
            Box(Modifier.fillMaxSize().background(ThemeColors.Background)) {
                // choisis shows SurveyScreen and activiste shows SurveyScreen2, both on the
                // full-screen background.
                if (route == "choisis") SurveyScreen(api, back, done) else SurveyScreen2(api, back, done)
            }
        }
        else -> Unit
    }
}

/** Replaces the post with this id by transform(post); the other posts stay as they are. */
fun MutableState<List<NewsPost>>.replacePost(postId: String, transform: (NewsPost) -> NewsPost) {
    // Matching is by id, so every post with that id is transformed. The list is replaced by a new
    // one rather than changed in place, and that new value is what makes readers of the state
    // recompose.
    value = value.map { if (it.id == postId) transform(it) else it }
}

/**
 * 0 and 1 take the singular: 0 gives 0 commentaire and 5 gives 5 commentaires.
 */
fun commentCountLabel(count: Int): String = if (count <= 1) "$count commentaire" else "$count commentaires"

/** Opens the system share sheet with this text. */
fun shareText(context: Context, text: String, title: String) {
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start even from a context that is not an Activity,
    // such as the application context.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Draws one menu item per sort option. The selected index uses the accent colour, and a tap
 * reports the option's index, not its id.
 */
@Composable
fun CommentSortOptions(selected: Int, onSelect: (Int) -> Unit) {
    SORT_OPTIONS.forEachIndexed { index, option ->
        DropdownMenuItem(
            text = {
                Column {
                    Text(option.label, color = if (index == selected) ThemeColors.accent else ThemeColors.text, fontWeight = FontWeight.SemiBold)
                    Text(option.hint, color = ThemeColors.textMuted, fontSize = 12.sp)
                }
            },
            onClick = { onSelect(index) },
        )
    }
}

/** Loads the comments of a post in the chosen order into the sheet's states. */
suspend fun loadSheetComments(
    api: AvenirApi,
    post: NewsPost,
    sortOrder: MutableState<Int>,
    comments: MutableState<List<NewsComment>>,
    commentName: MutableState<String>,
    commentError: MutableState<String>,
    isLoading: MutableState<Boolean>,
) {
    // isLoading is set before the request and cleared only after the result has been handled.
    isLoading.value = true
    // An index outside SORT_OPTIONS falls back to the first option, so index 5 loads popular_desc.
    val sort = SORT_OPTIONS.getOrElse(sortOrder.value) { SORT_OPTIONS[0] }.id
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO, FetchNewsCommentsAction(mutableStateOf(sort), api, post, null) as suspend CoroutineScope.() -> Result<NewsCommentsResponse>)
    // On success the list is replaced, and the name is taken only when the server sends a
    // non-blank one, so an earlier name otherwise stays. On failure the earlier comments stay, and
    // an exception without a message gives Commentaires indisponibles.
    result.onSuccess {
        comments.value = it.comments
        if (it.myName.isNotBlank()) commentName.value = it.myName
    }.onFailure { commentError.value = it.message ?: "Commentaires indisponibles." }
    isLoading.value = false
}

/** Sends the comment or reply in commentBody, then reloads the comments. */
fun submitComment(
    scope: CoroutineScope,
    commentBody: MutableState<String>,
    commentSubmitting: MutableState<Boolean>,
    api: AvenirApi,
    post: NewsPost,
    replyTo: MutableState<NewsComment?>,
    onCommentPosted: (NewsPost) -> Unit,
    sortOrder: MutableState<Int>,
    comments: MutableState<List<NewsComment>>,
    commentName: MutableState<String>,
    commentError: MutableState<String>,
    isLoading: MutableState<Boolean>,
) {
    // All the work happens in SubmitPostAction, which is built from the same states and invoked at
    // once. This function only passes them on.
    SubmitPostAction(scope, commentBody, commentSubmitting, api, post, replyTo, onCommentPosted, sortOrder, comments, commentName, commentError, isLoading).invoke()
}

/**
 * One comment with its replies: like, reply and, for the author, delete. deletedIds holds the ids
 * of the comments deleted from this sheet, which are no longer shown.
 */
@Composable
fun CommentRow(
    comment: NewsComment,
    scope: CoroutineScope,
    api: AvenirApi,
    commentName: MutableState<String>,
    replyTo: MutableState<NewsComment?>,
    commentBody: MutableState<String>,
    deletedIds: MutableState<Set<String>>,
) {
    // Returning here before drawing also hides every reply of a deleted comment, because replies
    // are drawn inside their parent.
    if (comment.id in deletedIds.value) return
    // Like state is remembered per comment id and seeded from the server's data. A new comment
    // object with the same id does not seed it again.
    val liked = remember(comment.id) { mutableStateOf(comment.likedByMe) }
    val likes = remember(comment.id) { mutableStateOf(comment.likeCount) }
    // me is blank when the session has no participant number. A blank value never matches below,
    // so no delete link shows without a session.
    val me = api.getSessionParticipantNumber().orEmpty()
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A blank author name falls back to ID followed by the participant number.
        Text(
            comment.authorName.ifBlank { "ID ${comment.participantNumber}" },
            color = ThemeColors.text,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(comment.body, color = ThemeColors.text, fontSize = 14.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(
                (if (liked.value) "♥ " else "♡ ") + likes.value,
                Modifier.plainClickable(enabled = true) {
                    // The like request runs on IO. Both values change only when the server answers
                    // ok; an exception or a refusal leaves them as they were.
                    scope.launch {
                        val r = runCatching { withContext(Dispatchers.IO) { api.newsLikeComment(comment.id) } }.getOrNull()
                        if (r != null && r.ok) {
                            liked.value = r.liked
                            likes.value = r.likeCount
                        }
                    }
                },
                color = if (liked.value) ThemeColors.accent else ThemeColors.textMuted,
                fontSize = 12.sp,
            )
            Text(
                "Répondre",
                Modifier.plainClickable(enabled = true) {
                    // Choosing a reply target also empties the draft, so any text already typed is
                    // discarded.
                    replyTo.value = comment
                    commentBody.value = ""
                },
                color = ThemeColors.textMuted,
                fontSize = 12.sp,
            )
            if (me.isNotBlank() && comment.participantNumber == me) {
                Text(
                    "Supprimer",
                    Modifier.plainClickable(enabled = true) {
                        scope.launch {
                            // The id joins deletedIds only after the server answers ok, and the
                            // next composition then hides the comment.
                            val r = runCatching { withContext(Dispatchers.IO) { api.newsDeleteComment(comment.id) } }.getOrNull()
                            if (r != null && r.ok) deletedIds.value = deletedIds.value + comment.id
                        }
                    },
                    color = ThemeColors.textMuted,
                    fontSize = 12.sp,
                )
            }
        }
        // Replies recurse through CommentRow with the same shared states, indented 20 dp per
        // level.
        Column(Modifier.padding(start = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            for (reply in comment.replies) {
                CommentRow(reply, scope, api, commentName, replyTo, commentBody, deletedIds)
            }
        }
    }
}

/** The news feed: header, tag filter, posts with reactions, share, views and comments. */
@Composable
fun NewsFeedPage(api: AvenirApi) {
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf("") }
    val query = remember { mutableStateOf("") }
    val posts = remember { mutableStateOf<List<NewsPost>>(emptyList()) }
    val tags = remember { mutableStateOf<List<NewsTag>>(emptyList()) }
    val me = remember { mutableStateOf<String?>(null) }
    // seenIds is a plain set, not state, so changes to it never cause a recomposition. Every
    // post's view counter receives the same set.
    val seenIds = remember { mutableSetOf<String>() }
    val openPost = remember { mutableStateOf<NewsPost?>(null) }
    // The loader starts again whenever the query changes, and LaunchedEffect cancels the run still
    // going for the previous query.
    LaunchedEffect(query.value) { NewsLoader(loading, error, api, query, posts, tags, me)(this) }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        item {
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Text("Actualités", color = ThemeColors.text, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                Text("Le fil du mouvement : photos, vidéos, réactions et commentaires.", color = ThemeColors.textMuted, fontSize = 14.sp)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Tout is selected while the query is blank, and tapping it clears the query.
                    // Each tag chip sets the query to its slug, and a blank label falls back to
                    // the hashtag.
                    item { TagChip("Tout", query.value.isBlank()) { query.value = "" } }
                    items(tags.value) { tag -> TagChip(tag.label.ifBlank { tag.hashtag }, query.value == tag.slug) { query.value = tag.slug } }
                }
                if (error.value.isNotBlank()) Text(error.value, color = ThemeColors.primary, fontSize = 13.sp)
                // The loading text shows only while nothing has been loaded yet, so a reload over
                // existing posts shows no text.
                if (loading.value && posts.value.isEmpty()) Text("Chargement…", color = ThemeColors.textMuted, fontSize = 13.sp)
            }
        }
        // Keys by post id let each item's remembered state follow its post when the list changes.
        // LazyColumn requires these keys to be unique within the list.
        items(posts.value, key = { it.id }) { post ->
            LaunchedEffect(post.id) {
                // Runs once for each post id while its item is composed, with the post, the shared
                // seen set, a NewsPostCallback over posts, and the API.
                NewsViewCounter(post, seenIds, NewsPostCallback(post, posts), api)()
            }
            // onReact and onShare are helper objects created anew on every recomposition.
            // PostActionHandler receives 0 as its last argument.
            NewsPostCard(
                post = post,
                api = api,
                onReact = NewsReactionToggle(post, scope, posts, api),
                onShare = PostActionHandler(post, scope, api, posts, 0),
                onComments = { openPost.value = post },
            )
        }
    }

    // The sheet's states are remembered inside this let, so closing the sheet forgets them and
    // reopening starts at sort 0 with an empty draft. Only comments is keyed by post id.
    openPost.value?.let { post ->
        val comments = remember(post.id) { mutableStateOf<List<NewsComment>>(emptyList()) }
        val sortMenu = remember { mutableStateOf(false) }
        val sortOrder = remember { mutableStateOf(0) }
        val commentError = remember { mutableStateOf("") }
        val commentsLoading = remember { mutableStateOf(true) }
        val commentName = remember { mutableStateOf("") }
        val replyTo = remember { mutableStateOf<NewsComment?>(null) }
        val commentBody = remember { mutableStateOf("") }
        val deleted = remember { mutableStateOf<Set<String>>(emptySet()) }
        val submitting = remember { mutableStateOf(false) }
        // Comments load again when the post or the sort index changes.
        LaunchedEffect(post.id, sortOrder.value) {
            loadSheetComments(api, post, sortOrder, comments, commentName, commentError, commentsLoading)
        }
        // After a post is commented on, the post with the returned id has its commentCount raised
        // by one locally, without a reload of the feed.
        NewsCommentsSheet(
            post, comments, sortMenu, sortOrder, commentError, scope, api, commentsLoading, commentName, replyTo,
            commentBody, deleted,
            onCommentPosted = { updated -> posts.replacePost(updated.id) { it.copy(commentCount = it.commentCount + 1) } },
            commentSubmitting = submitting,
            onDismiss = { openPost.value = null },
        )
    }
}

@Composable
internal fun TagChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // A selected chip gets the accent fill with text in the panel colour. The others get the field
    // fill.
    Text(
        label,
        Modifier.clip(RoundedCornerShape(16.dp))
            .background(if (selected) ThemeColors.accent else ThemeColors.field)
            .plainClickable(enabled = true, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) ThemeColors.panel else ThemeColors.text,
        fontSize = 13.sp,
    )
}

@Composable
private fun NewsPostCard(post: NewsPost, api: AvenirApi, onReact: (String) -> Unit, onShare: () -> Unit, onComments: () -> Unit) {
    // The order of the modifiers matters: the outer padding is margin, then clip and background
    // draw the card, then the inner 14 dp padding holds the content.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(16.dp)).background(ThemeColors.panel).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(post.title, color = ThemeColors.text, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        // Both resolved URLs can be null, and the checks below treat null as no media.
        val media = api.mediaUrl(post.mediaUrl)
        val cover = api.mediaUrl(post.coverUrl)
        // The id is read from the raw mediaUrl, not from the resolved URL.
        val videoId = youtubeVideoId(post.mediaUrl)
        if (videoId != null) {
            // A YouTube post shows its cover and a play button; the player loads on the tap.
            val started = remember(post.id) { mutableStateOf(false) }
            val ready = remember(post.id) { mutableStateOf(false) }
            val loading = remember(post.id) { mutableStateOf(false) }
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(12.dp)).background(Color.Black)) {
                // The post's own cover is preferred, then the standard YouTube thumbnail. The tap
                // sets started, and VideoStageContent reads that value.
                VideoStageContent(started.value, videoId, ready, loading, cover ?: NewsComposables.youtubeThumbnailUrl(videoId, false)) {
                    started.value = true
                }
            }
        } else if (post.format == "video" && media != null) {
            val videoSize = remember(post.id) { mutableStateOf<IntSize?>(null) }
            // Until a size is reported the frame is 16:9. After that it uses width over height, so
            // 1080 by 1920 gives 0.5625.
            val ratio = videoSize.value?.let { it.width.toFloat() / it.height } ?: (16f / 9f)
            // The factory runs once per created view. The listener receives the view, the context,
            // the media URL and the size state it fills.
            AndroidView(
                factory = { ctx -> TextureView(ctx).apply { surfaceTextureListener = VideoSurfaceListener(this, ctx, media, videoSize) } },
                modifier = Modifier.fillMaxWidth().aspectRatio(ratio).clip(RoundedCornerShape(12.dp)),
            )
        } else if (cover != null) {
            // The cover is cropped to fill a 16:9 frame, and the title serves as its description.
            AsyncImage(model = cover, contentDescription = post.title, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(12.dp)))
        }
        if (post.body.isNotBlank()) Text(post.body, color = ThemeColors.text, fontSize = 14.sp)
        // Tags are joined by spaces. A tag with a blank hashtag shows # followed by its label.
        if (post.tags.isNotEmpty()) Text(post.tags.joinToString(" ") { it.hashtag.ifBlank { "#" + it.label } }, color = ThemeColors.accent, fontSize = 12.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            for (spec in NewsComposables.REACTIONS) {
                // A missing reaction key counts as 0. A reaction is selected when myReaction
                // equals its key.
                NewsComposables.reactionButton(spec, post.reactions[spec.key] ?: 0, post.myReaction == spec.key) { onReact(spec.key) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The view count always uses vues, whatever the number. Comments and share both take
            // their taps from the callbacks passed in.
            Text("${post.viewCount} vues", color = ThemeColors.textMuted, fontSize = 12.sp)
            Text(commentCountLabel(post.commentCount), Modifier.plainClickable(enabled = true, onClick = onComments), color = ThemeColors.accent, fontSize = 12.sp)
            Text("Partager · ${post.shareCount}", Modifier.plainClickable(enabled = true, onClick = onShare), color = ThemeColors.accent, fontSize = 12.sp)
        }
    }
}
