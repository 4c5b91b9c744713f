/*
 * Renders the participant chat UI in Jetpack Compose: a thread list that pins the support and
 * group threads, and a chat screen that loads, filters, scrolls, sends and reacts to messages from
 * `AvenirApi`. `ChatScreen` owns a set of `MutableState` holders and passes the same instances to
 * `loadThread`, the polling effect, the send action and every message row, so each writer updates
 * one shared view of the thread. `loadThread` clears `loading` when it finishes, and that flips
 * the effect that scrolls to the newest message. Each message row goes through `MessageBubble`,
 * which delegates links to `LinkifiedText`, files to `AttachmentItem` and emoji to `ReactionBar`.
 */
@file:JvmName("ChatComponents")

package app.participant.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.participant.FileSnapshot
import app.participant.theme.ThemeColors
import app.participant.theme.ThemeColors.AppTheme
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.ChatAttachment
import cg.avenir.participant.data.ChatMessage
import cg.avenir.participant.data.ChatResponse
import cg.avenir.participant.data.ChatThreadPreview
import java.time.format.DateTimeFormatter
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The small 4dp corner is bottom-end, the fourth argument, so the bubble's tail sits on the side
 * where own messages are aligned.
 */
internal val ownBubbleShape = RoundedCornerShape(18.dp, 18.dp, 4.dp, 18.dp)

/**
 * Mirror of the own shape: the 4dp corner is bottom-start, matching the start alignment of
 * messages from others.
 */
private val otherBubbleShape = RoundedCornerShape(18.dp, 18.dp, 18.dp, 4.dp)

/**
 * Channel broadcasts span the full width, so they get an even radius on every corner instead of a
 * tail.
 */
private val broadcastBubbleShape = RoundedCornerShape(20.dp)

/**
 * Matches http or https and then runs until whitespace or a closing `)`, `]` or `>`, so a link
 * wrapped in brackets does not swallow the closing bracket.
 */
private val urlPattern = Regex("""https?://[^\s)\]>]+""")

/**
 * The order of this list sets the order of both the picker row and the summary chips in
 * `ReactionBar`. The first element of each pair is the key looked up in a message's reaction map.
 * A reaction whose key is not listed here is never shown.
 */
private val emojiShortcodes = listOf(
    "green" to "\uD83D\uDC9A",
    "congo" to "\uD83C\uDDE8\uD83C\uDDEC",
    "fire" to "\uD83D\uDD25",
    "hands" to "\uD83D\uDE4C\uD83C\uDFFF",
    "star" to "\u2B50",
    "force" to "\uD83D\uDCAA\uD83C\uDFFF",
    "joy" to "\uD83D\uDE0A",
    "thanks" to "\uD83D\uDE4F\uD83C\uDFFF",
)

/**
 * Shows the conversation list, and `onOpen` receives the id of the tapped thread. The list falls
 * back to two fixed entries when nothing has loaded.
 */
@Composable
fun ThreadList(
    api: AvenirApi,
    onOpen: (String) -> Unit,
) {
    val threads = remember { mutableStateOf<List<ChatThreadPreview>>(emptyList()) }
    val error = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(true) }
    // The first load runs once per entry into composition. It is the only path that drives the
    // progress bar and the error notice.
    LaunchedEffect(Unit) { loadChatThreads(api, threads, error, loading) }
    // A second, independent loop polls the hub every 30 s and only overwrites the threads on
    // success. Its failures are ignored, and it never touches the loading or error state.
    LaunchedEffect(Unit) { ThreadPreviewLoader(api, threads).refresh() }
    // Used only while the loaded list is empty, so the support and group entries appear even
    // offline or before the first response.
    val fallbackThreads = listOf(
        ChatThreadPreview("support", "Support", "QG national", "", 0),
        ChatThreadPreview("group", "Canal", "Infos officielles", "", 0),
    )
    // Recomputed only when the thread list instance changes. The two fixed ids move to the end in
    // support-then-group order, and all other threads keep their server order.
    val previews = remember(threads.value) {
        val source = threads.value.ifEmpty { fallbackThreads }
        val pinned = listOfNotNull(
            source.firstOrNull { it.id == "support" },
            source.firstOrNull { it.id == "group" },
        )
        val others = source.filter { it.id != "support" && it.id != "group" }
        // Example: a source of [group, a, support] gives others = [a] and pinned = [support,
        // group], so the result is [a, support, group]. A missing pinned id is dropped by
        // `listOfNotNull` and is never duplicated.
        others + pinned
    }
    AppTheme {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            // The bar shows only for the very first load. Once any thread is present, later loads
            // keep the list visible and show no bar.
            if (loading.value && threads.value.isEmpty()) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            SystemNotice(error.value)
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(previews, key = { it.id }) { preview ->
                    ThreadPreviewRow(preview = preview.copy(title = threadTitle(preview.id, preview.title)), onOpen = onOpen)
                }
            }
        }
    }
}

@Composable
private fun ThreadPreviewRow(
    preview: ChatThreadPreview,
    onOpen: (String) -> Unit,
) {
    // The group thread is treated as read-only, so its empty-state text and action label differ
    // from the writable threads.
    val isGroup = preview.id == "group"
    val lastText = preview.lastBody.ifBlank {
        if (isGroup) "Annonces du mouvement." else "Écris à l’équipe."
    }
    // An unread count wins over the default label. A count of 1 gives "1 non lu" and a count of 3
    // gives "3 non lus", with the `s` added only above one.
    val trailing = when {
        preview.unread > 0 -> {
            val count = preview.unread
            "$count non lu" + if (count > 1) "s" else ""
        }
        isGroup -> "Lecture"
        else -> "Écrire"
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .tapClickable(true) { onOpen(preview.id) }
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar is 52dp and the row spacing is 14dp. The divider below is indented by the
            // sum of the two.
            ThreadAvatar(preview.id, Modifier.size(52.dp))
            Column(
                modifier = Modifier.weight(1f).padding(end = 4.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                Text(
                    preview.title,
                    color = ThemeColors.text,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    lastText,
                    color = ThemeColors.muted,
                    fontSize = 13.sp,
                    lineHeight = 17.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Text(trailing, color = ThemeColors.accent, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
            Icon(
                Icons.Outlined.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ThemeColors.muted.copy(alpha = 0.7f),
            )
        }
        // The divider starts 66dp in (52 + 14), so it lines up with the text column rather than
        // the avatar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 66.dp)
                .height(1.dp)
                .background(ThemeColors.border),
        )
    }
}

/**
 * Draws a centered pill with the given label between message groups. The caller decides when a new
 * day starts.
 */
@Composable
internal fun DayDivider(label: String) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(ThemeColors.otherBubble.copy(alpha = 0.9f))
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = ThemeColors.muted,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Renders message text with each URL styled and tagged, so a tap on a link opens it through the
 * platform URI handler.
 */
@Composable
@JvmName("LinkifiedText")
fun LinkifiedText(
    text: String,
    color: Color,
    linkColor: Color,
) {
    val uriHandler = LocalUriHandler.current
    // Rebuilt only when the text or the link color changes. Each match appends the plain text
    // before it, then the styled URL, then moves the cursor.
    val annotated = remember(linkColor, text) {
        buildAnnotatedString {
            var cursor = 0
            urlPattern.findAll(text).forEach { match ->
                // Trailing punctuation is not part of the link
                val url = match.value.trimEnd('.', ',', ';', '…')
                append(text.substring(cursor, match.range.first))
                val start = length
                append(url)
                addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), start, length)
                addStringAnnotation("URL", url, start, length)
                cursor = match.range.first + url.length
            }
            // Adds any text after the last link. When no URL matches, the cursor is still 0 and
            // this appends the whole string.
            if (cursor < text.length) {
                append(text.substring(cursor))
            }
        }
    }
    ClickableText(
        text = annotated,
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(color = color, fontSize = 15.sp, lineHeight = 22.sp),
        overflow = TextOverflow.Visible,
        onClick = { offset ->
            annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                // Only a tap whose offset falls inside a "URL" annotation opens anything. A tap on
                // plain text does nothing.
                uriHandler.openUri(it.item)
            }
        },
    )
}

/**
 * Full conversation screen. Its header has back and support buttons, then the message list, an
 * error notice and, for writable threads, a composer. An image dialog opens when an attachment is
 * tapped.
 */
@Composable
fun ChatScreen(
    api: AvenirApi,
    conversationId: String,
    title: String?,
    onSupportClick: () -> Unit,
    onBackClick: () -> Unit,
    participantNumber: String,
) {
    val messages = remember { mutableStateOf<List<ChatMessage>>(emptyList()) }
    val draft = remember { mutableStateOf("") }
    val pendingAttachments = remember { mutableStateOf<List<FileSnapshot>>(emptyList()) }
    val errorMessage = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(true) }
    // Starts true for the group id and is later overwritten by each successful `loadThread` from
    // the server's `readonly` flag.
    val readonly = remember { mutableStateOf(conversationId == "group") }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // The group id stays read-only even if state says otherwise, so the composer and support
    // button never appear there.
    val isReadonly = conversationId == "group" || readonly.value
    // For the two fixed ids `threadTitle` returns "Support" or "Canal". Any other id gets the
    // non-group branch, so a thread "abc" is titled "Support Avenir".
    val screenTitle = threadTitle(
        conversationId = conversationId,
        serverTitle = if (conversationId == "group") "Canal Avenir" else "Support Avenir",
    )
    // Sending needs text or at least one file, and is blocked while a send is in flight, so a
    // double tap cannot post twice.
    val canSend = (draft.value.isNotBlank() || pendingAttachments.value.isNotEmpty()) && !sending.value
    // Placeholder messages stay visible only while the thread has nothing else and nothing is being composed
    val hidePlaceholders = if (draft.value.isBlank() && pendingAttachments.value.isEmpty()) {
        messages.value.any { !it.isPlaceholderMessage() }
    } else {
        true
    }
    // Because `&&` binds tighter than `||`, a message is dropped when placeholders are hidden and
    // it is one, or when it has a blank body, no files and is not a placeholder. Example: a typed
    // draft hides a system notice, and an empty non-placeholder message is dropped in every case.
    val visibleMessages = messages.value.filter {
        !(hidePlaceholders && it.isPlaceholderMessage() ||
            it.body.isBlank() && it.attachments.isEmpty() && !it.isPlaceholderMessage())
    }
    val previewUrl = remember { mutableStateOf<String?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Both pickers append to the pending list rather than replace it, so repeated picks add up
    // until a send succeeds.
    val pickMedia = AppUtils.rememberFilePicker(6, MediaType.All) { picked ->
        pendingAttachments.value = pendingAttachments.value + picked
    }
    val pickFiles = rememberDocumentPicker(6) { picked ->
        pendingAttachments.value = pendingAttachments.value + picked
    }

    // `repeatOnLifecycle` runs the block again each time the screen reaches RESUMED. A non-silent
    // load therefore happens on entry and on every return to the screen, and it may set or clear
    // the error notice.
    LaunchedEffect(conversationId, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            loadThread(
                api = api,
                threadId = conversationId,
                readonly = readonly,
                messages = messages,
                error = errorMessage,
                loading = loading,
                silent = false,
            )
        }
    }
    // Between those loads the thread is reloaded silently every 8 s while the screen is shown.
    LaunchedEffect(conversationId) {
        PollingEffect(this, api, conversationId, readonly, messages, errorMessage, loading)
    }

    // Both flags are keyed on the conversation id, so opening another thread resets them and
    // triggers a fresh initial scroll.
    val followBottom = remember(conversationId) { mutableStateOf(true) }
    val initialScrollDone = remember(conversationId) { mutableStateOf(false) }
    val showJumpToLatest = initialScrollDone.value && visibleMessages.isNotEmpty() && listState.canScrollForward
    // Follow mode is tracked only after the first scroll, so the top-of-list state before that
    // scroll cannot switch following off. Reaching the bottom turns following back on.
    LaunchedEffect(initialScrollDone.value, listState) {
        if (initialScrollDone.value) {
            snapshotFlow { listState.canScrollForward }.collect { followBottom.value = !it }
        }
    }
    val lastMessageId = visibleMessages.lastOrNull()?.id
    // Keyed on the last visible id, so the effect runs when a new message arrives at the end or
    // loading ends. It jumps to the end on the first load, and afterwards only while the user is
    // still at the bottom.
    LaunchedEffect(lastMessageId, loading.value) {
        if (!loading.value && visibleMessages.isNotEmpty() && (followBottom.value || !initialScrollDone.value)) {
            listState.scrollToItem(visibleMessages.lastIndex)
            initialScrollDone.value = true
        }
    }

    AppTheme {
        // Shared by every row, so opening the reaction picker on one message goes through this
        // single holder.
        val reactionTarget = remember { mutableStateOf<String?>(null) }
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                }
                Text(
                    text = screenTitle,
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.text,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                if (!isReadonly) {
                    IconButton(onClick = onSupportClick) {
                        Icon(Icons.Outlined.SupportAgent, contentDescription = null)
                    }
                }
            }
            // Like the thread list, the progress bar shows only while nothing is visible yet.
            if (loading.value && visibleMessages.isEmpty()) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                LazyColumn(
                    state = listState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each row looks back at the message before it for its day divider.
                    items(visibleMessages.size, key = { visibleMessages[it].id }) { index ->
                        ChatMessageItem(
                            visibleMessages,
                            visibleMessages,
                            conversationId == "group",
                            api,
                            participantNumber,
                            scope,
                            conversationId,
                            reactionTarget,
                            messages,
                            readonly,
                            errorMessage,
                            loading,
                            index,
                            onOpen = { previewUrl.value = it },
                        )
                    }
                }
                // Shown only after the first scroll and while content remains below the viewport.
                // A tap animates to the newest visible message.
                if (showJumpToLatest) {
                    SmallFloatingActionButton(
                        onClick = { scope.launch { listState.animateScrollToItem(visibleMessages.lastIndex) } },
                        modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                    ) {
                        Icon(Icons.Outlined.KeyboardArrowDown, contentDescription = null)
                    }
                }
            }
            SystemNotice(errorMessage.value)
            // The composer is omitted entirely for read-only threads, so its picker and send
            // controls cannot be reached there.
            if (!isReadonly) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = pickMedia) {
                        Icon(Icons.Outlined.Image, contentDescription = null)
                    }
                    IconButton(onClick = pickFiles) {
                        Icon(Icons.Outlined.AttachFile, contentDescription = null)
                    }
                    OutlinedTextField(
                        value = draft.value,
                        onValueChange = { draft.value = it },
                        modifier = Modifier.weight(1f),
                        shape = cardShape,
                    )
                    // The action receives the same state holders the list reads, so its updates to
                    // messages, the draft and pending files appear immediately. `canSend` gates
                    // the button.
                    IconButton(
                        onClick = SendMessageAction(
                            scope = scope,
                            draft = draft,
                            pendingAttachments = pendingAttachments,
                            sending = sending,
                            error = errorMessage,
                            api = api,
                            threadId = conversationId,
                            messages = messages,
                        ),
                        enabled = canSend,
                    ) {
                        Icon(Icons.AutoMirrored.Outlined.Send, contentDescription = null)
                    }
                }
            }
        }
        // A non-null preview URL opens a dialog that fits the image to the width. Dismissing it
        // clears the URL.
        previewUrl.value?.let { url ->
            Dialog(onDismissRequest = { previewUrl.value = null }) {
                AppUtils.avatarImage(url, "", Modifier.fillMaxWidth(), ContentScale.Fit)
            }
        }
    }
}

/**
 * Draws one message. The shape, width, colors and placement of attachments depend on whether it is
 * the user's own message, a channel broadcast (a channel message not from the user) or a regular
 * reply.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MessageBubble(
    message: ChatMessage,
    showSender: Boolean,
    isChannel: Boolean,
    api: AvenirApi,
    userId: String,
    showReactions: Boolean,
    onOpen: (String) -> Unit,
    onLongClick: () -> Unit,
    onReact: (String) -> Unit,
    onDelete: (() -> Unit)?,
) {
    val isOwnMessage = message.mine
    val isBroadcast = isChannel && !isOwnMessage
    // A time shows only for timestamps that `isValidTimestamp` accepts. If parsing then fails,
    // `orEmpty` leaves the time blank and the footer may be skipped.
    val validDate = message.createdAt.isValidTimestamp()
    val time = if (validDate) {
        AppUtils.parseInstant(message.createdAt)
            ?.atZone(AppUtils.zone)
            ?.toLocalTime()
            ?.format(DateTimeFormatter.ofPattern("HH:mm"))
            .orEmpty()
    } else {
        ""
    }
    // Messages without an id, or with the `welcome-` prefix, cannot take reactions. They get no
    // long-press handler and no reaction bar.
    val canReact = message.id.isNotBlank() && !message.id.startsWith("welcome-")
    // Broadcast is checked first. Own messages are never broadcasts, because `isBroadcast`
    // requires `!isOwnMessage`.
    val shape = when {
        isBroadcast -> broadcastBubbleShape
        isOwnMessage -> ownBubbleShape
        else -> otherBubbleShape
    }
    val alignment = if (isOwnMessage) Alignment.End else Alignment.Start

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = alignment,
    ) {
        // Broadcasts fill the row and other bubbles cap at 300dp. A long press opens reactions
        // only when allowed, and the empty `onClick` makes a plain tap do nothing.
        Column(
            modifier = Modifier
                .then(
                    if (isBroadcast) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.widthIn(max = 300.dp)
                    },
                )
                .clip(shape)
                .background(
                    when {
                        isOwnMessage -> ThemeColors.accent.copy(alpha = 0.92f)
                        isBroadcast -> ThemeColors.broadcastBubble
                        else -> ThemeColors.otherBubble
                    },
                )
                .combinedClickable(
                    onLongClick = if (canReact) onLongClick else null,
                    onClick = {},
                ),
        ) {
            // Broadcast files are drawn before the padded column, so they run edge to edge at the
            // top of the bubble in compact form.
            if (isBroadcast && message.attachments.isNotEmpty()) {
                message.attachments.forEach { attachment ->
                    AttachmentItem(
                        attachment = attachment,
                        api = api,
                        isOwn = false,
                        compact = true,
                        onOpen = onOpen,
                    )
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                if (showSender) {
                    val senderLabel = message.senderLabel.ifBlank {
                        if (isBroadcast) "Canal officiel" else "Support"
                    }
                    Text(
                        text = senderLabel,
                        color = ThemeColors.accent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                if (message.body.isNotBlank()) {
                    LinkifiedText(
                        text = message.body,
                        color = if (isOwnMessage) ThemeColors.onOwnBubble else ThemeColors.text,
                        linkColor = if (isOwnMessage) ThemeColors.onOwnBubble else ThemeColors.accent,
                    )
                }
                // Non-broadcast files are drawn inside the padded column, after the text, in full
                // form.
                if (!isBroadcast) {
                    message.attachments.forEach { attachment ->
                        AttachmentItem(
                            attachment = attachment,
                            api = api,
                            isOwn = isOwnMessage,
                            compact = false,
                            onOpen = onOpen,
                        )
                    }
                }
                // Broadcasts always get a footer for the view count, even when there is no time.
                if (time.isNotBlank() || isBroadcast) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (isBroadcast) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    Icons.Outlined.Visibility,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = ThemeColors.muted,
                                )
                                Text(
                                    text = message.viewCount.toString(),
                                    color = ThemeColors.muted,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        } else {
                            // This 1dp spacer keeps two children in the row, so `SpaceBetween`
                            // still pushes the time to the end edge.
                            Spacer(modifier = Modifier.width(1.dp))
                        }
                        if (time.isNotBlank()) {
                            Text(
                                text = time,
                                color = if (isOwnMessage) {
                                    ThemeColors.onOwnBubble.copy(alpha = 0.55f)
                                } else {
                                    ThemeColors.muted
                                },
                                fontSize = 11.sp,
                            )
                        }
                    }
                }
            }
        }
        // The bar sits under the bubble, aligned to the same side.
        if (canReact) {
            ReactionBar(
                reactions = message.reactions,
                userId = userId,
                showReactions = showReactions,
                isOwn = isOwnMessage,
                onLongClick = onLongClick,
                onReact = onReact,
                onDelete = onDelete,
            )
        }
    }
}

/**
 * Shows a picker row plus "Supprimer" while `showReactions` is true, and always shows count chips
 * for reactions that have users. A tap toggles through `onReact` with the shortcode, and a long
 * press on a chip calls `onLongClick`.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun ReactionBar(
    reactions: Map<String, List<String>>,
    userId: String,
    showReactions: Boolean,
    isOwn: Boolean,
    onLongClick: () -> Unit,
    onReact: (String) -> Unit,
    onDelete: (() -> Unit)?,
) {
    Column(
        modifier = Modifier.padding(start = 2.dp, top = 6.dp, end = 2.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = if (isOwn) Alignment.End else Alignment.Start,
    ) {
        if (showReactions) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(18.dp))
                    .background(ThemeColors.otherBubble)
                    .border(1.dp, ThemeColors.border, RoundedCornerShape(18.dp))
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A glyph is highlighted when the current user's id appears in that shortcode's
                // user list. A blank `userId` never highlights anything.
                emojiShortcodes.forEach { (shortcode, glyph) ->
                    val selected = userId.isNotBlank() &&
                        reactions[shortcode].orEmpty().contains(userId)
                    val chipBg = if (selected) ThemeColors.accent.copy(alpha = 0.22f) else Color.Transparent
                    Text(
                        text = glyph,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(chipBg)
                            .tapClickable(true) { onReact(shortcode) }
                            .padding(6.dp),
                        fontSize = 20.sp,
                    )
                }
            }
            // The delete action appears only when the caller passes a handler, and only while the
            // picker is open.
            if (onDelete != null) {
                Text(
                    text = "Supprimer",
                    modifier = Modifier
                        .tapClickable(true, onDelete)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = ThemeColors.muted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // Chips wrap across lines. Example: with `{"fire": ["u1", "u2"]}` and `userId` "u2", one
        // chip shows that glyph and "2", highlighted.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Iterating the fixed list, not the map, keeps chip order stable and skips unknown
            // keys.
            emojiShortcodes.forEach { (shortcode, glyph) ->
                val users = reactions[shortcode].orEmpty()
                if (users.isNotEmpty()) {
                    val selected = userId.isNotBlank() && users.contains(userId)
                    Text(
                        text = "$glyph ${users.size}",
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (selected) ThemeColors.accent.copy(alpha = 0.22f) else ThemeColors.otherBubble)
                            .combinedClickable(onLongClick = onLongClick, onClick = { onReact(shortcode) })
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

/**
 * Draws a file as an image preview when it looks like an image and has a URL. Otherwise it draws a
 * labelled row with a document or play icon, and a tap passes the resolved URL to `onOpen`.
 */
@Composable
internal fun AttachmentItem(
    attachment: ChatAttachment,
    api: AvenirApi,
    isOwn: Boolean,
    compact: Boolean,
    onOpen: (String) -> Unit,
) {
    // Re-resolved when the path or URL changes. Only `url` is passed to `mediaUrl`, and the result
    // may be null or blank.
    val url = remember(attachment.path, attachment.url) { api.mediaUrl(attachment.url) }
    val isVideo = attachment.isVideoAttachment()
    // Videos are excluded first. After that, any one test marks an image: an `image/` mime type, a
    // known extension anywhere in the name, path or URL, or an http URL with no mime type.
    val isImage = !isVideo && run {
        val mime = attachment.mime()
        val label = "${attachment.name} ${attachment.path} ${attachment.url.orEmpty()}".lowercase()
        mime.startsWith("image/") ||
            listOf(".png", ".jpg", ".jpeg", ".webp", ".gif", ".heic").any { label.contains(it) } ||
            attachment.url.orEmpty().startsWith("http") && mime.isBlank()
    }
    // An image also needs a usable URL. Without one it falls through to the file row.
    if (isImage && !url.isNullOrBlank()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (compact) {
                        Modifier.wrapContentHeight()
                    } else {
                        Modifier.heightIn(min = 72.dp, max = 180.dp).clip(RoundedCornerShape(12.dp))
                    },
                )
                .background(ThemeColors.onOwnBubble.copy(alpha = 0.35f))
                .tapClickable(true) { onOpen(url) },
            contentAlignment = Alignment.Center,
        ) {
            AppUtils.avatarImage(
                url,
                attachment.name,
                Modifier.fillMaxWidth().wrapContentHeight(),
                ContentScale.Crop,
            )
        }
        // The early return keeps an image attachment from also drawing the file row below.
        return
    }
    val mime = attachment.mime()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (compact) Modifier.padding(horizontal = 14.dp, vertical = 8.dp) else Modifier)
            .clip(RoundedCornerShape(12.dp))
            .background(ThemeColors.onOwnBubble.copy(alpha = 0.18f))
            .tapClickable(true) { url?.let(onOpen) }
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The play icon is used for any video, whether detected by name or by a `video/` mime
        // type. Everything else gets the document icon.
        val icon = if (!attachment.isVideoAttachment() && !mime.startsWith("video/")) {
            Icons.Outlined.Description
        } else {
            Icons.Outlined.PlayCircle
        }
        Icon(
            icon,
            contentDescription = null,
            tint = if (isOwn) ThemeColors.onOwnBubble else ThemeColors.accent,
        )
        Text(
            text = attachment.name.ifBlank { "Fichier" },
            color = if (isOwn) ThemeColors.onOwnBubble else ThemeColors.text,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Renders nothing for blank text, so callers can pass their error state every time without
 * checking it.
 */
@Composable
internal fun SystemNotice(text: String) {
    if (text.isBlank()) return
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(ThemeColors.otherBubble.copy(alpha = 0.85f))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = ThemeColors.muted,
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
    }
}

/**
 * Fetches one thread on the IO dispatcher and writes the outcome into the shared state. With
 * `silent` set, it never touches the error text.
 */
internal suspend fun loadThread(
    api: AvenirApi,
    threadId: String,
    readonly: MutableState<Boolean>,
    messages: MutableState<List<ChatMessage>>,
    error: MutableState<String>,
    loading: MutableState<Boolean>,
    silent: Boolean,
) {
    val result = runCatching<ChatResponse> {
        withContext(Dispatchers.IO) { api.chat(threadId) }
    }
    // `runCatching` also catches cancellation. Rethrowing it lets a cancelled effect or lifecycle
    // stop the coroutine instead of posting an offline error.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    result.onSuccess { response ->
        if (response.ok) {
            if (!silent) {
                error.value = ""
            }
            // The group id stays read-only whatever the server says.
            readonly.value = response.readonly || threadId == "group"
            // The list is replaced only when the fingerprint of ids and reaction maps differs. A
            // poll that returns the same data leaves the state instance alone, so the scroll
            // effects keyed on it do not fire. A change in other fields alone also leaves the list
            // as it is.
            val incoming = response.messages.joinToString { "${it.id}:${it.reactions}" }
            val current = messages.value.joinToString { "${it.id}:${it.reactions}" }
            if (incoming != current) {
                messages.value = response.messages
            }
        } else if (!silent) {
            // A non-ok response shows the server's message, or an empty string, which
            // `SystemNotice` hides.
            error.value = response.message ?: ""
        }
    }
    // Network or parse failures show the offline notice only on non-silent loads. A silent failure
    // keeps whatever notice was there.
    if (result.exceptionOrNull() != null && !silent) {
        error.value = "Messager hors ligne."
    }
    // Cleared after every outcome except cancellation, so the progress bars never stay on after a
    // failed first load.
    loading.value = false
}

/**
 * Checks and marks a send, then launches the job that posts the message. It must be called on the
 * main thread, because it reads and writes Compose state before launching.
 */
internal fun sendMessage(
    scope: CoroutineScope,
    draft: MutableState<String>,
    pendingAttachments: MutableState<List<FileSnapshot>>,
    sending: MutableState<Boolean>,
    error: MutableState<String>,
    api: AvenirApi,
    threadId: String,
    messages: MutableState<List<ChatMessage>>,
) {
    // The body is trimmed, so whitespace-only text with no files counts as nothing to send.
    val body = draft.value.trim()
    if (body.isEmpty() && pendingAttachments.value.isEmpty()) return
    // This guard, together with setting `sending` true right after it, rejects a second call while
    // a job is running.
    if (sending.value) return
    sending.value = true
    error.value = ""
    // `toList` takes a separate list, so files picked while the job runs are not part of this
    // send.
    val attachments = pendingAttachments.value.toList()
    // The draft and attachments are cleared only when the server answers ok; the send button
    // re-enables after every outcome.
    scope.launch { SendChatMessageJob(attachments, api, threadId, body, sending, messages, draft, pendingAttachments, error)() }
}

/**
 * Accepts either epoch milliseconds at or above a fixed lower bound, or a string that starts in
 * YYYY-MM-DD shape. Blank and "0" are rejected first.
 */
internal fun String.isValidTimestamp(): Boolean {
    if (isBlank() || this == "0") return false
    if (parseEpochMillis(this) >= 946_684_800_000L) return true
    // Only the dash positions and the length are checked, so any string of 10 or more characters
    // with `-` at index 4 and 7 passes. Shorter strings fail.
    return length >= 10 && this[4] == '-' && this[7] == '-'
}

/**
 * Decides whether a message is filler that `ChatScreen` may hide once real messages exist.
 */
internal fun ChatMessage.isPlaceholderMessage(): Boolean {
    // Own messages and messages with files are never placeholders, whatever their sender kind or
    // timestamp.
    val isPlaceholder = mine || (attachments.isNotEmpty())
    if (isPlaceholder) return false
    if (senderKind.equals("system", ignoreCase = true)) return true
    if (senderKind.equals("notice", ignoreCase = true)) return true
    // A message with no usable timestamp is treated as filler. `MessageBubble` would also show no
    // time for it.
    if (!createdAt.isValidTimestamp()) return true
    return body.contains("écrivez ici", ignoreCase = true)
}

/**
 * True for a `video/` mime type or when the combined name-and-path label ends in a listed video
 * extension. The check is case-insensitive through `lowercase`.
 */
private fun ChatAttachment.isVideoAttachment(): Boolean {
    val mime = mime()
    val label = "${name} ${path}".lowercase()
    return mime.startsWith("video/") ||
        label.endsWith(".mp4") ||
        label.endsWith(".mov") ||
        label.endsWith(".webm")
}

/**
 * Fixes the titles of the two built-in threads. Other threads use the server title, or "Support"
 * when that title is blank.
 */
private fun threadTitle(conversationId: String, serverTitle: String): String {
    when (conversationId) {
        "support" -> return "Support"
        "group" -> return "Canal"
    }
    return serverTitle.takeIf { it.isNotBlank() } ?: "Support"
}
