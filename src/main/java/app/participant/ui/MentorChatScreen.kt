/*
 * A guest support chat screen. MentorChat holds its state in remembered MutableStates. When it
 * opens, it loads the thread stored under the session's guest owner, starts guestOwnerPoller once
 * messages exist, and scrolls to new messages while the reader is at the end. Rendering goes to
 * SupportScreenContent, which receives those same state objects by reference. So
 * supportMessageItems, attachmentItems, scrollToEnd and sendMessage all read and write one shared
 * message list, input and set of flags. Sending launches GuestSupportSubmitter in the screen's
 * coroutine scope, with the list narrowed back to GuestSupportMessage.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.common.MessageKeys
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.GuestSupportMessage
import cg.avenir.participant.data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Bubble shape of the guest's own messages (the tail corner at the bottom end). */
val outgoingShape = RoundedCornerShape(18.dp, 18.dp, 4.dp, 18.dp)
/**
 * The arguments run topStart, topEnd, bottomEnd, bottomStart, so the 4 dp tail of incoming bubbles
 * sits at the bottom start corner.
 */
private val incomingShape = RoundedCornerShape(18.dp, 18.dp, 18.dp, 4.dp)
val InputShape = RoundedCornerShape(24.dp)

/**
 * The support conversation before login ("Parler au Mentor"): the guest thread kept under the
 * session's guest token and owner, reloaded every 12 s once it exists.
 */
@Composable
fun MentorChat(
    api: AvenirApi,
    session: SessionStore,
    onBack: () -> Unit,
    onClaim: () -> Unit,
    onRegister: () -> Unit,
) {
    // Jobs launched in this scope are cancelled when MentorChat leaves the composition.
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The states use plain remember, so they are lost on recreation. The first effect then reloads
    // the thread from guestOwner.
    val messageList = remember { mutableStateOf<List<GuestSupportMessage>>(emptyList()) }
    val inputText = remember { mutableStateOf("") }
    val isSending = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val attachmentList = remember { mutableStateOf<List<Any>>(emptyList()) }
    // scrollState holds the follow-the-end flag. It starts true, so the first load scrolls to the
    // last message.
    val scrollState = remember { mutableStateOf<Any>(true) }
    val messagesState = remember { mutableStateOf<Any>(0) }
    val attachmentState = remember { mutableStateOf<Any>(Unit) }
    // hasThread is recomputed on every composition and turns true once the first messages arrive.
    val hasThread = messageList.value.isNotEmpty()

    // First load of a thread already opened from this device.
    LaunchedEffect(Unit) {
        val owner = session.guestOwner
        // A blank owner means this device has no thread yet: nothing is loaded and the loading
        // flag is never set.
        if (owner.isNotBlank()) {
            loading.value = true
            loadGuestSupportMessages(api, owner, messageList)
            loading.value = false
        }
    }
    // Polling starts once the thread exists (after the first message the owner is stored).
    LaunchedEffect(hasThread) {
        // The effect is keyed on hasThread, so polling starts when the first message appears
        // rather than when the screen opens.
        if (hasThread) guestOwnerPoller(session, scope, api, messageList)
    }
    // New messages bring the list to its end while the reader follows it.
    LaunchedEffect(messageList.value.size) {
        // Keyed on the message count, this effect runs on each new message but scrolls only while
        // following: with 10 messages it goes to index 9.
        if (messageList.value.isNotEmpty() && scrollState.value == true) {
            listState.animateScrollToItem(messageList.value.lastIndex)
        }
    }
    // derivedStateOf recomposes only when the Boolean flips, not on every scroll frame.
    val atEnd by remember {
        derivedStateOf {
            // An empty list counts as at the end (-1 >= 0 - 1). With 10 items, the last visible
            // index 9 is at the end and index 7 is not.
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            last >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // This is written during composition, so the message-count effect reads the latest position
    // when it decides to scroll.
    scrollState.value = atEnd

    Box(Modifier.fillMaxSize().background(ThemeColors.Background)) {
        ScreenBackground(null)
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                LinkText("Mot de passe oublié", ThemeColors.Highlight, onClaim, Modifier.weight(1f))
                LinkText("Créer un compte", ThemeColors.Accent, onRegister, Modifier.weight(1f))
            }
            // The weight gives the chat all the height left below the link row.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // The list is passed twice: a fresh ArrayList copy for reading, and the state
                // itself, cast to List<Any>, for writing. canSend needs non-blank input and no
                // send in progress. Both attach actions only show the sign-in message, because
                // guests cannot attach files.
                @Suppress("UNCHECKED_CAST")
                SupportScreenContent(
                    groupMode = false,
                    onSupportClick = onBack,
                    onBackClick = onBack,
                    title = "Parler au Mentor",
                    listState = listState,
                    messages = ArrayList<Any>(messageList.value),
                    api = api,
                    conversationId = session.guestOwner,
                    scope = scope,
                    guestToken = session.guestToken,
                    showScrollToEnd = !atEnd && messageList.value.isNotEmpty(),
                    scrollState = scrollState,
                    messagesState = messagesState,
                    messageList = messageList as MutableState<List<Any>>,
                    attachmentState = attachmentState,
                    errorMessage = errorMessage,
                    loading = loading,
                    attachmentList = attachmentList,
                    canSend = inputText.value.isNotBlank() && !isSending.value,
                    onLongClick = { errorMessage.value = "Connecte-toi pour joindre un fichier." },
                    onAttachClick = { errorMessage.value = "Connecte-toi pour joindre un fichier." },
                    inputText = inputText,
                    isSending = isSending,
                )
            }
        }
    }
}

/** The round avatar of a conversation: the support agent, or a group. */
@Composable
fun SupportAvatar(kind: String, modifier: Modifier = Modifier) {
    // The avatar background is Primary at 18 percent alpha.
    Box(modifier.clip(CircleShape).background(ThemeColors.Primary.copy(alpha = 0.18f)), contentAlignment = Alignment.Center) {
        // Only the kind "group" shows the group icon; any other value shows the support agent.
        Icon(
            if (kind == "group") Icons.Outlined.Groups else Icons.Outlined.SupportAgent,
            contentDescription = null,
            tint = ThemeColors.Highlight,
        )
    }
}

/** The guest thread's bubbles: the guest's own messages at the end side, the support's at the start. */
internal fun LazyListScope.supportMessageItems(
    messages: ArrayList<Any>,
    groupMode: Boolean,
    api: AvenirApi,
    conversationId: String,
    scope: CoroutineScope,
    guestToken: String,
    messagesState: MutableState<Any>,
    messageList: MutableState<List<Any>>,
    attachmentState: MutableState<Any>,
    errorMessage: MutableState<String>,
    loading: MutableState<Boolean>,
) {
    // Anything that is not a GuestSupportMessage is dropped. A blank id falls back to a key built
    // from body and createdAt, and Compose requires the keys in one list to be unique.
    items(messages.filterIsInstance<GuestSupportMessage>(), key = { it.id.ifBlank { MessageKeys.fallbackKey(it.body, it.createdAt) } }) { message -> ChatBubble(message) }
}

/** Guests cannot attach files: the strip shows the names of what is pending, if anything. */
internal fun LazyListScope.attachmentItems(attachmentList: MutableState<List<Any>>) {
    // Each pending item is shown by its toString.
    items(attachmentList.value) { item ->
        Text(item.toString(), color = ThemeColors.TextSecondary, fontSize = 12.sp)
    }
}

/** Scrolls to the last message and follows the end again (ActionDispatcher's kind 1, with ListCountCoroutine). */
internal fun scrollToEnd(scope: CoroutineScope, scrollState: MutableState<Any>, listState: LazyListState, messages: ArrayList<Any>) {
    ActionDispatcher(scope, scrollState, listState, messages).invoke()
}

/** Sends the typed text to the guest support thread, keeping the guest token and owner it returns. */
@Suppress("UNCHECKED_CAST")
internal fun sendMessage(
    scope: CoroutineScope,
    inputText: MutableState<String>,
    attachmentList: MutableState<List<Any>>,
    isSending: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    api: AvenirApi,
    guestToken: String,
    messageList: MutableState<List<Any>>,
) {
    // The text is trimmed, so "  salut " is sent as "salut". Whitespace alone becomes empty and
    // nothing is sent.
    val body = inputText.value.trim()
    // While a send is in flight, further taps return here, so a double tap sends once.
    if (body.isEmpty() || isSending.value) return
    // The flag is set before launching, so the guard holds even before the coroutine starts.
    isSending.value = true
    // Any error left from an earlier attempt is cleared before the new send.
    errorMessage.value = ""
    scope.launch {
        GuestSupportSubmitter(
            api, body, api.session, isSending,
            messageList as MutableState<List<GuestSupportMessage>>, inputText, errorMessage,
        ).submit()
    }
}

/** The message field's decoration: a hint while it is empty, then the text. */
@Composable
fun MessageInputDecoration(inputText: MutableState<String>, innerTextField: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.CenterStart) {
        // The hint shows only for a truly empty field; a single space hides it.
        if (inputText.value.isEmpty()) {
            Text("Écris ton message…", color = ThemeColors.TextMuted, fontSize = 16.sp)
        }
        // The text field is drawn after the hint, at the same start position, so typed text
        // replaces it in place.
        innerTextField()
    }
}

/** One bubble of the guest thread: the guest's own messages at the end side, the support's (with its sender) at the start. */
@Composable
fun ChatBubble(message: GuestSupportMessage) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = if (message.mine) Arrangement.End else Arrangement.Start) {
        // Bubbles are at most 300 dp wide, and short messages keep them narrower.
        Column(
            Modifier.widthIn(max = 300.dp)
                .clip(if (message.mine) outgoingShape else incomingShape)
                .background(if (message.mine) ThemeColors.OwnBubble else ThemeColors.OtherBubble)
                .padding(horizontal = 14.dp, vertical = 9.dp),
        ) {
            // The sender line appears only on messages from others that carry a non-blank label.
            if (!message.mine && message.senderLabel.isNotBlank()) {
                Text(message.senderLabel, color = ThemeColors.Highlight, fontSize = 12.sp)
            }
            Text(message.body, color = if (message.mine) ThemeColors.OnPrimary else ThemeColors.TextPrimary, fontSize = 15.sp)
        }
    }
}

/** What a guest of the Mentor can do instead: sign in, recover the password, or create an account. */
@Composable
fun LoginPrompt(modifier: Modifier, onLogin: () -> Unit, onClaim: () -> Unit, onRegister: () -> Unit) {
    // Equal weights give each of the three links a third of the row.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        LinkText("Entrer", ThemeColors.Highlight, onLogin, Modifier.weight(1f))
        LinkText("Mot de passe oublié", ThemeColors.Highlight, onClaim, Modifier.weight(1f))
        LinkText("Créer un compte", ThemeColors.Accent, onRegister, Modifier.weight(1f))
    }
}
