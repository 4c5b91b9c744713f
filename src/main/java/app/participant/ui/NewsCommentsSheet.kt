/*
 * Draws a modal bottom sheet for one news post's comments: a header with the total count and a
 * sort menu, an optional error line, a list area and a compose form at the bottom. The sheet holds
 * no state of its own. Every MutableState, the coroutine scope and the api come from the caller,
 * and the sheet reads and writes them directly, so the caller and each CommentRow see changes to
 * sort order, reply target, draft text and deletions. Sending happens from both the keyboard Send
 * action and the round send button, and both pass the same arguments in the same order to
 * submitComment.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors as AppColors
import java.util.Locale.FRENCH as French
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.NewsComment
import cg.avenir.participant.data.NewsPost
import kotlinx.coroutines.CoroutineScope

/**
 * Because state is hoisted, the caller owns its lifetime. Closing and reopening the sheet keeps
 * the draft, the reply target and the sort choice unless the caller resets them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NewsCommentsSheet(
    post: NewsPost,
    comments: MutableState<List<NewsComment>>,
    sortMenuExpanded: MutableState<Boolean>,
    sortOrder: MutableState<Int>,
    commentError: MutableState<String>,
    scope: CoroutineScope,
    api: AvenirApi,
    isLoading: MutableState<Boolean>,
    commentName: MutableState<String>,
    replyTo: MutableState<NewsComment?>,
    commentBody: MutableState<String>,
    deletedIds: MutableState<Set<String>>,
    onCommentPosted: (NewsPost) -> Unit,
    commentSubmitting: MutableState<Boolean>,
    onDismiss: () -> Unit,
) {
    // Dismissal is handed entirely to onDismiss, and nothing is cleared here when the sheet
    // closes.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // navigationBarsPadding and imePadding keep the form above the system navigation bar and
        // the on-screen keyboard.
        Column(Modifier.fillMaxWidth().navigationBarsPadding().imePadding()) {
            // Header
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Counts each top-level comment plus its direct replies. For example, three
                // comments with 2, 0 and 1 replies give 6. Replies nested deeper than one level
                // are not counted.
                val total = comments.value.sumOf { 1 + it.replies.size }
                // Uses the larger of the loaded count and the post's own commentCount, so the
                // header does not fall to 0 while the list is empty or still loading. For example,
                // 6 loaded and commentCount 8 shows 8.
                val totalCount = maxOf(total, post.commentCount)
                Text(
                    commentCountLabel(totalCount),
                    Modifier.weight(1f),
                    AppColors.text,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The Box anchors the DropdownMenu to the "Classer" label, so the menu opens next
                // to it.
                Box {
                    Text(
                        "Classer",
                        Modifier.plainClickable(enabled = true) { sortMenuExpanded.value = true }.padding(8.dp),
                        AppColors.accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Menu visibility depends only on sortMenuExpanded. Tapping outside the menu
                    // resets it to false.
                    DropdownMenu(
                        expanded = sortMenuExpanded.value,
                        onDismissRequest = { sortMenuExpanded.value = false },
                        containerColor = AppColors.menu,
                    ) {
                        // Choosing an option only stores the new order and closes the menu.
                        // Nothing here reorders comments.value.
                        CommentSortOptions(
                            selected = sortOrder.value,
                            onSelect = {
                                sortOrder.value = it
                                sortMenuExpanded.value = false
                            },
                        )
                    }
                }
            }

            // Status message
            if (commentError.value.isNotBlank()) {
                // Shown only for a non-blank error, so setting it to an empty or whitespace-only
                // string hides the line.
                Text(
                    commentError.value,
                    Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
                    AppColors.primary,
                    fontSize = 13.sp,
                )
            }

            // Comments list
            Box(Modifier.fillMaxWidth().heightIn(280.dp, 520.dp)) {
                // The list area stays between 280dp and 520dp tall. The branches are checked in
                // order, so while isLoading is true the spinner shows even if comments are already
                // present.
                when {
                    isLoading.value -> {
                        CircularProgressIndicator(
                            Modifier.align(Alignment.Center),
                            color = AppColors.primary,
                        )
                    }

                    // The empty prompt appears only after loading has finished and the list holds
                    // no top-level comments.
                    comments.value.isEmpty() -> {
                        Text(
                            "Soyez le premier \u00e0 commenter.",
                            Modifier.align(Alignment.Center).padding(24.dp),
                            color = AppColors.textMuted,
                            fontSize = 14.sp,
                        )
                    }

                    else -> {
                        // Rows are spaced 14dp apart and inset 20dp horizontally to line up with
                        // the header.
                        LazyColumn(
                            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(14.dp),
                        ) {
                            // Only top-level comments become items; replies are left to
                            // CommentRow, which also shares deletedIds, commentName, replyTo
                            // and commentBody across all rows.
                            items(comments.value) { comment ->
                                CommentRow(
                                    comment = comment,
                                    scope = scope,
                                    api = api,
                                    commentName = commentName,
                                    replyTo = replyTo,
                                    commentBody = commentBody,
                                    deletedIds = deletedIds,
                                )
                            }
                        }
                    }
                }
            }

            // Form
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.panel)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The reply banner appears only while a comment is chosen as the reply target.
                if (replyTo.value != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The !! relies on the null check just above, within the same composition.
                        // A blank author name falls back to the participant number, so a blank
                        // name with number 42 reads "ID 42".
                        var name = replyTo.value!!.authorName
                        if (name.isBlank()) {
                            name = "ID ${replyTo.value!!.participantNumber}"
                        }
                        Text(
                            "R\u00e9ponse \u00e0 $name",
                            Modifier.weight(1f),
                            AppColors.accent,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // Tapping "Annuler" clears replyTo. This removes the banner and switches
                        // the field's placeholder back to "Commentaire".
                        Text(
                            "Annuler",
                            Modifier.plainClickable(enabled = true) { replyTo.value = null },
                            AppColors.textMuted,
                            fontSize = 12.sp,
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The circular avatar shows the initials of the name the comment will be
                    // posted under.
                    Box(
                        Modifier
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(AppColors.accent.copy(alpha = 0.22f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Up to two letters of the author's name, "P" when it is blank
                        val initials = commentName.value.take(2)
                        // Takes the first two characters and uppercases them with the French
                        // locale, so "marie" becomes "MA". An empty or whitespace-only name shows
                        // "P". A name starting with a space, such as " a", is not blank and shows
                        // " A".
                        Text(
                            (if (initials.isBlank()) "P" else initials).uppercase(French),
                            color = AppColors.accent,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Box(
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(18.dp))
                            .background(AppColors.field)
                            .border(1.dp, AppColors.border, RoundedCornerShape(18.dp))
                            .padding(horizontal = 14.dp, vertical = 4.dp),
                    ) {
                        // The field is fully controlled by commentBody. Each keystroke is written
                        // back to the state, so clearing commentBody elsewhere also empties the
                        // field.
                        BasicTextField(
                            value = commentBody.value,
                            onValueChange = { commentBody.value = it },
                            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            textStyle = TextStyle(color = AppColors.text, fontSize = 15.sp, lineHeight = 20.sp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                            keyboardActions =
                                KeyboardActions(onSend = {
                                    submitComment(
                                        scope,
                                        commentBody,
                                        commentSubmitting,
                                        api,
                                        post,
                                        replyTo,
                                        onCommentPosted,
                                        sortOrder,
                                        comments,
                                        commentName,
                                        commentError,
                                        isLoading,
                                    )
                                }),
                            maxLines = 4,
                            cursorBrush = SolidColor(AppColors.accent),
                            decorationBox = { innerTextField ->
                                Box {
                                    // The placeholder shows only when the text is exactly empty,
                                    // so a draft of only spaces hides it. Its wording follows the
                                    // reply mode.
                                    if (commentBody.value.isEmpty()) {
                                        Text(
                                            if (replyTo.value != null) "R\u00e9ponse" else "Commentaire",
                                            color = AppColors.textMuted,
                                            fontSize = 15.sp,
                                            maxLines = 1,
                                        )
                                    }
                                    // The inner text field is drawn after the placeholder inside
                                    // the same Box, so the cursor and text sit on top of it.
                                    innerTextField()
                                }
                            },
                        )
                    }
                    // Sending requires a non-blank draft and no submission already in progress.
                    // This one flag drives the button's colour, its clickability and the icon
                    // tint.
                    val canSend = commentBody.value.isNotBlank() && !commentSubmitting.value
                    Box(
                        Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(if (canSend) AppColors.accent else AppColors.field)
                            .plainClickable(enabled = canSend) {
                                // Receives the same arguments in the same order as the keyboard
                                // Send action, so both paths post identically.
                                submitComment(
                                    scope,
                                    commentBody,
                                    commentSubmitting,
                                    api,
                                    post,
                                    replyTo,
                                    onCommentPosted,
                                    sortOrder,
                                    comments,
                                    commentName,
                                    commentError,
                                    isLoading,
                                )
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // While a submission is running, a small spinner replaces the send icon,
                        // and canSend is false, so the button ignores taps.
                        if (commentSubmitting.value) {
                            CircularProgressIndicator(
                                Modifier.size(16.dp),
                                color = AppColors.panel,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            // The icon keeps its "Envoyer" content description for accessibility.
                            // It is tinted in the panel colour on the accent background when
                            // enabled, and muted otherwise.
                            Icon(
                                Icons.AutoMirrored.Filled.Send,
                                "Envoyer",
                                Modifier.size(18.dp),
                                tint = if (canSend) AppColors.panel else AppColors.textMuted,
                            )
                        }
                    }
                }
            }
        }
    }
}
