/*
 * Draws a chat screen for either a support conversation or a read-only group conversation. The
 * layout is a header, a divider, the message list with overlays, an error line, and a footer
 * chosen by groupMode. All state is held by the caller as MutableState holders. This code reads
 * loading, messageList, errorMessage, attachmentList and isSending. It writes inputText directly
 * and passes the other holders to supportMessageItems and sendMessage, which update them. Outside
 * group mode, the keyboard Send action and the round send button both make the same sendMessage
 * call with the same arguments, so they lead to the same send path.
 */
package app.participant.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors.Accent as AccentColor
import app.participant.theme.ThemeColors.Border as BorderColor
import app.participant.theme.ThemeColors.Error as ErrorColor
import app.participant.theme.ThemeColors.OnAccent as OnAccentColor
import app.participant.theme.ThemeColors.Surface as SurfaceColor
import app.participant.theme.ThemeColors.TextPrimary
import app.participant.theme.ThemeColors.TextSecondary
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/**
 * The opt-in is needed because combinedClickable, used on the attach button for its separate tap
 * and long-press callbacks, is marked experimental in Compose Foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BoxScope.SupportScreenContent(
    groupMode: Boolean,
    onSupportClick: () -> Unit,
    onBackClick: (() -> Unit)?,
    title: String,
    listState: LazyListState,
    messages: ArrayList<Any>,
    api: AvenirApi,
    conversationId: String,
    scope: CoroutineScope,
    guestToken: String,
    showScrollToEnd: Boolean,
    scrollState: MutableState<Any>,
    messagesState: MutableState<Any>,
    messageList: MutableState<List<Any>>,
    attachmentState: MutableState<Any>,
    errorMessage: MutableState<String>,
    loading: MutableState<Boolean>,
    attachmentList: MutableState<List<Any>>,
    canSend: Boolean,
    onLongClick: () -> Unit,
    onAttachClick: () -> Unit,
    inputText: MutableState<String>,
    isSending: MutableState<Boolean>
) {
// The Column fills the whole screen, and statusBarsPadding and imePadding keep the header below
// the status bar and the footer above the on-screen keyboard. The middle Box is weighted 1f, so it
// takes whatever height the header and footer leave.
Column(
        modifier = Modifier
            .fillMaxSize().statusBarsPadding().imePadding()
    ) {

        Row(modifier = Modifier
            .fillMaxWidth().padding(end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
              // With no back handler, a 16dp spacer takes the place of the 44dp back button, so
              // the avatar still keeps a margin from the screen edge.
              if ( onBackClick != null ) {
                    Box(Modifier.size(44.dp).pressClickable(true, onBackClick), contentAlignment = Alignment.Center) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Retour", tint = TextPrimary)
                    }
                }else {
                    Spacer(Modifier.width(16.dp))
                }

            // The avatar is picked by a plain string: "group" in group mode, otherwise "support".
            SupportAvatar(if (groupMode) "group" else "support", Modifier.size(40.dp))
            // weight(1f) gives the title all the width left after the back button and avatar, and
            // maxLines = 1 keeps the header a single row high.
            Text(
                title,
                modifier = Modifier.padding(start = 12.dp).weight(1f),
                color = TextPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(BorderColor))
        Box(
            modifier = Modifier
                .weight(1f).fillMaxWidth()
            ,
         ) {
            // The list content lambda is remembered and is only rebuilt when messages, groupMode,
            // api, conversationId, scope or guestToken change. The state holders passed through to
            // supportMessageItems are not keys, so the lambda keeps the holder instances it
            // captured when it was last built.
            val messageContent = remember<LazyListScope.() -> Unit>(messages, groupMode, api, conversationId, scope, guestToken) {
                {
                    supportMessageItems(
                        messages, groupMode, api, conversationId, scope, guestToken,
                        messagesState, messageList, attachmentState, errorMessage, loading
                    )
                }
            }
            // Spacing depends on the mode. Group mode uses 8dp side padding and 12dp between
            // items, while support mode uses 10dp padding and 6dp gaps.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(horizontal = (if (groupMode) 8 else 10).dp),
                state = listState,
                contentPadding = PaddingValues(top = 8.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy((if (groupMode) 12 else 6).dp),
                content = messageContent
            )
            // The centered spinner appears only when both conditions hold: loading is true and no
            // messages are held yet. Once messageList has at least one entry, the spinner stays
            // hidden even while loading is still true.
            if (loading.value && messageList.value.isEmpty()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(28.dp),
                    color = AccentColor,
                    strokeWidth = 2.dp
                )
            }
            // showScrollToEnd is computed by the caller. The click lambda is remembered with
            // scrollState, scope, listState and messages as keys, so it is rebuilt when any of
            // them changes, and it calls scrollToEnd with those values.
            if (showScrollToEnd) {
                Box(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 12.dp, bottom = 12.dp)
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(AccentColor)
                        .pressClickable(true, remember(scrollState, scope, listState, messages) {
                            { scrollToEnd(scope, scrollState, listState, messages) }
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Outlined.KeyboardArrowDown,
                        contentDescription = "Aller à la fin",
                        modifier = Modifier.size(26.dp),
                        tint = OnAccentColor
                    )
                }
            }
        }
        // isBlank is used here, so both an empty error and a whitespace-only error hide the red
        // line. Any other text is shown under the list at 12sp.
        if (!errorMessage.value.isBlank()) {
            Text(
                errorMessage.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = ErrorColor,
                fontSize = 12.sp
            )
        }
        if (groupMode) {
            // Group conversations are read-only: offer a shortcut to write to support instead of an input field.
            Row(
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(SurfaceColor)
                    .border(1.dp, BorderColor, RoundedCornerShape(22.dp))
                    .pressClickable(true, remember(onSupportClick) { { onSupportClick() } })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two labels are stacked in a column weighted 1f, which pushes the arrow icon
                // to the end of the row.
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text("Lecture seule", color = TextSecondary, fontSize = 12.sp)
                    Text("Écrire au Support", color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
                // The arrow has no contentDescription; the two text labels in the same clickable
                // row carry its meaning.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = AccentColor
                )
            }
        } else {
            // The attachment strip is composed only while attachmentList holds at least one entry.
            // Its content lambda is remembered with no keys, so it keeps the attachmentList holder
            // from its first composition.
            if (attachmentList.value.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = remember<LazyListScope.() -> Unit> { { attachmentItems(attachmentList) } }
                )
            }
            // Bottom alignment keeps the attach and send buttons level with the last line of text
            // as the field grows up to four lines.
            Row(
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(start = 8.dp, top = 4.dp, end = 10.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The 48dp minimum height matches the 48dp send button beside it, so both are the
                // same height when the field holds a single line.
                Row(
                    Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp)
                        .clip(InputShape)
                        .background(SurfaceColor)
                        .border(1.dp, BorderColor, InputShape)
                        .padding(start = 4.dp, top = 4.dp, end = 14.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // A tap calls onAttachClick and a long press calls onLongClick. Each callback
                    // is wrapped in remember keyed on the callback itself, so the wrapper is
                    // rebuilt only when the caller passes a new function.
                    Box(
                        Modifier
                            .size(40.dp)
                            .combinedClickable(
                                onLongClick = remember(onLongClick) { { onLongClick() } },
                                onClick = remember(onAttachClick) { { onAttachClick() } }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Filled.AttachFile,
                            contentDescription = "Joindre",
                            modifier = Modifier.size(22.dp),
                            tint = TextSecondary
                        )
                    }
                    // The keyboard Send action makes the same sendMessage call as the send button.
                    // The remember keys are scope, api and guestToken; the state holders are
                    // captured as they were when the lambda was built.
                    val sendAction = remember<KeyboardActionScope.() -> Unit>(scope, api, guestToken) {
                        {
                            sendMessage(scope, inputText, attachmentList, isSending, errorMessage, api, guestToken, messageList)
                        }
                    }
                    // Each edit writes straight into inputText, whose value feeds back into the
                    // field on the next recomposition. maxLines = 4 stops the field from growing
                    // beyond four lines, and decorationBox hands inputText and the inner field to
                    // MessageInputDecoration for drawing.
                    BasicTextField(
                        value = inputText.value,
                        onValueChange = remember<(String) -> Unit> { { inputText.value = it } },
                        modifier = Modifier.weight(1f).padding(vertical = 10.dp),
                        textStyle = TextStyle(color = TextPrimary, fontSize = 16.sp, lineHeight = 22.sp),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                        keyboardActions = KeyboardActions(onSend = sendAction),
                        maxLines = 4,
                        cursorBrush = SolidColor(AccentColor),
                        decorationBox = { innerTextField -> MessageInputDecoration(inputText, innerTextField) }
                    )
                }
                // The button background follows canSend, and the same flag is passed to
                // pressClickable with the send action.
                Box(
                    Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(if (canSend) AccentColor else SurfaceColor)
                        .pressClickable(canSend, remember(scope, api, guestToken) {
                            {
                                sendMessage(scope, inputText, attachmentList, isSending, errorMessage, api, guestToken, messageList)
                            }
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    // While isSending is true, a small spinner takes the place of the send icon
                    // inside the button.
                    if (isSending.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = TextSecondary,
                            strokeWidth = 2.dp
                        )
                    } else {
                        // The icon tint is picked from canSend, just like the button background
                        // above it.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Send,
                            contentDescription = "Envoyer",
                            modifier = Modifier.size(20.dp),
                            tint = if (canSend) TextSecondary else TextPrimary
                        )
                    }
                }
            }
        }
    }
}
