/*
 * Builds the Mentor chat panel: a header with a close button, a scrolling list of `AssistLine`
 * messages, topic chips, and a single-line input with a send button. Its state lives in remembered
 * Compose objects: the message list, the input text and a `typing` flag. The chips and send paths
 * receive those same objects to mutate. `sendMessage` appends the trimmed question, clears the
 * input and sets `typing`. It then launches a coroutine that waits before calling `assistantReply`
 * with the same list and flag. While `typing` is true, the send button is disabled and
 * `sendMessage` ignores new text.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import app.participant.theme.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Labels for the suggestion chips. Each chip's action is built with its own label text.
 */
internal val TOPICS = listOf("Missions", "Parrainage", "Points", "Formulaires")

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun MentorPanel(api: AvenirApi, onClose: () -> Unit) {
    // The list is seeded with one greeting line whose first argument is false, while `sendMessage`
    // adds questions with true. `remember` keeps the list across recompositions but not after the
    // panel leaves composition.
    val messages = remember {
        mutableStateListOf(AssistLine(false, "Missions, preuves, parrainage, prix — pose ta question."))
    }
    val input = remember { mutableStateOf("") }
    // `sendMessage` sets this to true. While it is true, the send button is disabled and
    // `sendMessage` returns early.
    val typing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The greeting is the list's first entry, so more than one entry means something has been
    // added since the panel opened.
    val hasConversation = messages.size > 1
    // Keyed on the list size, so the effect restarts on each add or remove and scrolls to the
    // newest item. The empty check avoids scrolling to index -1.
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty()) listState.animateScrollToItem(messages.size - 1)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .background(ThemeColors.panel.copy(alpha = 0.96f))
            .border(1.dp, ThemeColors.border, RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Drag handle
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The drag handle is a thin bar one tenth of the panel's width.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.1f)
                    .height(3.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.secondary.copy(alpha = 0.45f)),
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = "Mentor",
                    color = ThemeColors.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "Une question, une réponse",
                    color = ThemeColors.secondary,
                    fontSize = 13.sp,
                )
            }
            // The close button calls `onClose` directly. The panel does not reset its own state
            // here.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.card.copy(alpha = 0.45f))
                    .clickable(enabled = true, onClick = onClose),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = IconResources.close(),
                    contentDescription = "Fermer",
                    modifier = Modifier.size(18.dp),
                    tint = ThemeColors.primary,
                )
            }
        }

        // The list is 72 to 120 dp tall before any exchange and may grow to 260 dp after. Longer
        // content scrolls inside that height.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 72.dp, max = if (hasConversation) 260.dp else 120.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The row content comes from `ListItemContent`, invoked with the item scope and index
            // for each of the `messages.size` entries.
            val bubbles = ListItemContent(0, messages)
            items(messages.size) { bubbles(this, it) }
        }

        // Suggested topics are only offered before the first question.
        if (!hasConversation) {
            // The chips disappear as soon as `hasConversation` turns true and do not return while
            // the list holds more than one entry.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                TOPICS.forEach { topic ->
                    AssistChip(
                        onClick = AuthFormResetAction(scope, input, typing, messages, topic),
                        label = {
                            Text(
                                text = topic,
                                color = ThemeColors.primary,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 12.sp,
                            )
                        },
                    )
                }
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(ThemeColors.card.copy(alpha = 0.5f))
                .border(1.dp, ThemeColors.border, RoundedCornerShape(22.dp))
                .padding(start = 16.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
        ) {
            // The field's text is stored only in `input`, which `sendMessage` clears after a send.
            // The keyboard's action key is set to Send.
            BasicTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier.weight(1f).padding(vertical = 10.dp),
                textStyle = TextStyle(color = ThemeColors.primary, fontSize = 15.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(
                    onSend = { ActionDispatcher(messages, scope, input, typing, 0).invoke() },
                ),
                singleLine = true,
                cursorBrush = SolidColor(ThemeColors.accent),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder shows only for a truly empty string, so typed spaces
                        // hide it even though the send button treats them as blank.
                        if (input.value.isEmpty()) {
                            Text(text = "Ex. Plombier, Lomé…", color = ThemeColors.secondary, fontSize = 15.sp)
                        }
                        innerTextField()
                    }
                },
            )
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .background(
                        if (typing.value || input.value.isBlank()) ThemeColors.secondary.copy(alpha = 0.25f)
                        else ThemeColors.accent,
                    )
                    .clickable(
                        enabled = !typing.value && input.value.isNotBlank(),
                        onClick = { ActionDispatcher(messages, scope, input, typing, 0).invoke() },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = IconResources.send(),
                    contentDescription = "Envoyer",
                    modifier = Modifier.size(18.dp),
                    tint = if (!typing.value && input.value.isNotBlank()) ThemeColors.card else ThemeColors.secondary,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Takes the text explicitly rather than reading `input`, so callers can submit a string other than
 * what is typed. The input is still cleared either way.
 */
internal fun sendMessage(
    scope: CoroutineScope,
    input: MutableState<String>,
    typing: MutableState<Boolean>,
    messages: SnapshotStateList<AssistLine>,
    text: String,
) {
    val question = text.trim()
    // Whitespace-only text trims to empty and is dropped. Any send while a reply is pending is
    // also dropped, so replies never overlap.
    if (question.isEmpty() || typing.value) return
    messages.add(AssistLine(true, question))
    input.value = ""
    // `typing` is set before the coroutine starts, so the next recomposition disables the button
    // before the delay begins.
    typing.value = true
    // The coroutine runs in the caller's scope. If that scope is cancelled during the pause, for
    // example when the panel leaves composition, `assistantReply` is never called.
    scope.launch {
        // A fixed 600 ms pause, then assistantReply's own short one, before the reply is added;
        // the send button stays disabled for that time.
        delay(600)
        // `assistantReply` receives the trimmed question, not the raw input.
        assistantReply(messages, question, typing)
    }
}
