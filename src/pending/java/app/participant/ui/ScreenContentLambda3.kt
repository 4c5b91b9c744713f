/*
 * Packs five unrelated composable blocks into one class: four untyped fields hold captured values,
 * and kind picks the block and how the fields are cast back. Kinds 0 to 3 each have their own
 * block, and any other kind draws the card block. The two secondary constructors fix the field
 * order for kind 0 and kind 4. Kinds 1 to 3 rely on the primary constructor receiving fields in
 * exactly the order their branch casts them. A field of the wrong class makes the branch's cast
 * throw ClassCastException during composition.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

// Shared composable content; `kind` selects which block is drawn from the captured values.
class ScreenContentLambda3(public val first: Any?, public val second: Any?, public val third: Any?, public val fourth: Any?, public val kind: Int) {

    /**
     * The parameters are reordered on purpose: draft is stored third and focusManager fourth,
     * matching the casts in branch 0.
     */
    constructor(scope: CoroutineScope, sending: MutableState<Boolean>, focusManager: FocusManager, draft: MutableState<String>) :
        this(scope, sending, draft, focusManager, 0)

    /**
     * Stores card, selection, onOpen and viewModel in the order the card branch reads them, with
     * kind 4 routing to that branch.
     */
    constructor(card: InfoCardData, onOpen: (Any?) -> Unit, viewModel: DashboardViewModel, selection: MutableState<*>) :
        this(card, selection, onOpen, viewModel, 4)

    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Quick reply chips inside a FlowRow.
                val scope = first as CoroutineScope
                val sending = second as MutableState<Boolean>
                val draft = third as MutableState<String>
                val focusManager = fourth as FocusManager
                // One chip is drawn per quick reply, in list order.
                for (text in quickReplies) {
                    // Keyed on scope and text only, so draft, sending and focusManager come from
                    // the values captured when the lambda was first built.
                    val onClick = remember(scope, text) {
                        { sendQuickReply(scope, draft, sending, focusManager, text) }
                    }
                    // The chip passes !sending.value to tapClickable, which ties tapping to
                    // whether a send is in progress.
                    Text(
                        text,
                        Modifier.clip(ChipShape)
                            .background(AppColors.Accent.copy(alpha = 0.4f))
                            .border(1.dp, AppColors.Border, ChipShape)
                            .tapClickable(!sending.value, onClick)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        color = AppColors.TextMuted,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
            1 -> {
                // List content inside ScreenBackground.
                val onBack = first as () -> Unit
                val items = second as List<*>
                val viewModel = third as DashboardViewModel
                val onOpen = fourth as (Any?) -> Unit
                // Bottom padding adds 40.dp to the bar height; if BottomBarHeight were 64.dp, the
                // last item would get 104.dp of clearance.
                val bottom = AppDimens.BottomBarHeight + 40.dp
                // Keyed on all four captured values, so LazyColumn receives a new content lambda
                // only when one of them changes.
                val content: LazyListScope.() -> Unit = remember(onBack, items, viewModel, onOpen) {
                    { screenItems(items, onBack, viewModel, onOpen) }
                }
                LazyColumn(
                    Modifier.fillMaxSize().statusBarsPadding(),
                    contentPadding = PaddingValues(24.dp, 8.dp, 24.dp, bottom),
                    content = content
                )
            }
            2 -> {
                // Reaction counters inside a FlowRow, followed by the button that opens the reaction picker.
                val onOpenPicker = first as () -> Unit
                // Maps each reaction key to the ids of users who chose it.
                val reactions = second as Map<String, List<String>>
                val currentUserId = third as String
                val onReact = fourth as (String) -> Unit
                // Iterating reactionOptions fixes the display order, and keys present in reactions
                // but absent from reactionOptions are never shown.
                for ((key, label) in reactionOptions) {
                    val users = reactions[key] ?: emptyList()
                    // Reactions with no users are hidden rather than shown with a count of zero.
                    if (users.isNotEmpty()) {
                        // A blank current user id never counts as having reacted, so no chip is
                        // highlighted for it.
                        val mine = currentUserId.isNotBlank() && users.contains(currentUserId)
                        val onClick = remember(onReact, key) { { onReact(key) } }
                        Row(
                            Modifier.clip(RoundedCornerShape(14.dp))
                                .background(if (mine) AppColors.Primary.copy(alpha = 0.22f) else AppColors.Surface)
                                .border(1.dp, if (mine) AppColors.Primary.copy(alpha = 0.55f) else AppColors.Border, RoundedCornerShape(14.dp))
                                .tapClickable(true, onClick)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(label, fontSize = 13.sp)
                            // The count is the list size, so a user id repeated in the list is
                            // counted each time.
                            Text(users.size.toString(), color = AppColors.TextMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
                // The picker button is drawn after the counters even when no reaction has any
                // users.
                Box(
                    Modifier.size(28.dp)
                        .clip(CircleShape)
                        .background(AppColors.Surface)
                        .border(1.dp, AppColors.Border, CircleShape)
                        .tapClickable(true, onOpenPicker),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(reactionIcon, "Réagir", Modifier.size(16.dp), tint = AppColors.Icon)
                }
            }
            3 -> {
                // Nearest centre selector inside AnimatedVisibility.
                val options = first as List<*>
                // Reading .value during composition makes this block recompose whenever the chosen
                // centre name changes.
                val centerName = (second as MutableState<String>).value
                val hasOptions = options.isNotEmpty()
                // Remembered with no keys, so the lambda keeps the third and fourth fields from
                // the first composition.
                val onClick = remember {
                    { openCenterPicker(third as MutableState<*>, fourth as MutableState<*>) }
                }
                // hasOptions is false for an empty options list and is passed on to PickerField.
                PickerField("Centre le plus proche", centerName, "Choisir ton centre", hasOptions, onClick)
            }
            else -> {
                // Card item with an optional footer link.
                val card = first as InfoCardData
                val selection = second as MutableState<*>
                val onOpen = third as (Any?) -> Unit
                val viewModel = fourth as DashboardViewModel
                Column(
                    Modifier.cardSurface(0),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // selection.value is read inside the lambda, so the tap passes the selection
                    // current at tap time, not at composition.
                    val onCardClick = remember(onOpen) { { onOpen(selection.value) } }
                    InfoCard(card, highlighted = true, onClick = onCardClick)
                    // footerLink() is called once for this check and again for the text, and the
                    // link is drawn only when it is non-blank.
                    if (viewModel.footerLink().isNotBlank()) {
                        // Keyed on viewModel, so a new view model instance gets a fresh click
                        // lambda.
                        val onLinkClick = remember(viewModel) { { viewModel.openFooterLink() } }
                        Text(
                            viewModel.footerLink(),
                            Modifier.tapClickable(true, onLinkClick),
                            color = AppColors.Link,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}
