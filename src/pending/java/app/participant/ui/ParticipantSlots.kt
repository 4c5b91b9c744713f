/*
 * Renders one of several small composable pieces over a single MutableState<String>, chosen by
 * variant. The pieces are boxes that wrap a supplied inner text field and lay a muted placeholder
 * under it while the text is blank, dimming scrims that react to taps, plain text lines, a text
 * field, an empty-list message and a filter pill. Each call receives the content lambda, the
 * Composer and the change bitmask as three untyped arguments and casts them itself, so callers
 * must pass them in that order and with those types. Click and value-change handlers are
 * remembered at their position as StateAction or StateUpdate objects bound to the same text state.
 * Every branch opens and closes its replace groups and layout nodes in balanced pairs.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import outline.ComposeOutlines
import theme.ThemeColors

/** Slot contents (field decorations, overlays, list items) over one text state, chosen by [variant]. */
class ParticipantSlot(val text: MutableState<String>, val variant: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Only the wrapping variants 0, 5 and 7 read p0. Every branch reads p1 as the Composer. All
     * branches except 1 and 2 read p2 as the changed bitmask. Any variant outside 0 to 10 falls to
     * the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val innerTextField = p0 as (Composer, Int) -> Unit
                val composer = p1 as Composer
                var changed = (p2 as Number).toInt()
                // The bits under mask 6 say whether innerTextField changed. When the caller left
                // them at zero, the composer compares the instance with the one from the last
                // composition and records 4 for different or 2 for same. Example: changed 16 with
                // an unchanged lambda becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                // Skips only when the bits under 0x13 read exactly 18 and the composer allows
                // skipping; skipToGroupEnd then keeps the previous output. Example: 18 skips,
                // while 19, with the lowest bit set, or 20, marking a new lambda, recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The node measures like a Box that aligns its children to CenterStart and does
                // not pass minimum constraints on to them.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                // Opens a reusable layout node. A fresh ComposeUiNode is created only while
                // inserting, and otherwise the existing node is reused. The endNode call at the
                // end of the branch must close it, or the node tree goes out of balance.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater applies each value to the node only on insertion or when it differs from
                // the value last applied, so unchanged policies and locals cost nothing on
                // recomposition.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is rewritten through ComposeOutlines only on insertion or
                // when the remembered hash no longer matches compoundKeyHash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // The replace group isolates the placeholder's slots, so the Text can appear and
                // vanish as the text turns blank or non-blank without shifting the inner field's
                // slots. The group must be closed even when no Text is emitted.
                composer.startReplaceGroup(6429497)
                if (text.value.isBlank()) {
                    Text("Ta question…", null, ThemeColors.textMuted, 15.sp, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
                composer.endReplaceGroup()
                // The inner field is composed after the placeholder, so it is the later child of
                // the Box. Only the bits under 0xe, which describe innerTextField, are forwarded
                // to it.
                innerTextField(composer, changed and 0xe)
                composer.endNode()
            }

            1 -> {
                val composer = p1 as Composer
                // The scrim covers all available space in black at 32 percent alpha. Any tap on it
                // runs the remembered StateAction with code 4.
                val scrim = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f), RectangleShape)
                composer.startReplaceGroup(1596845483)
                // The handler is built only on the first composition at this position, when
                // rememberedValue returns Composer.Empty, and is reused afterwards. As a result,
                // clickable receives the same instance on every recomposition.
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    onClick = StateAction(text, 4)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                Box(scrim.clickable(onClick = onClick as () -> Unit), composer, 0)
            }

            2 -> {
                val composer = p1 as Composer
                val scrim = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f), RectangleShape)
                composer.startReplaceGroup(1596822380)
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    // This is the same scrim as variant 1, but its tap runs a StateAction with
                    // code 10 under its own group key.
                    onClick = StateAction(text, 10)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                Box(scrim.clickable(onClick = onClick as () -> Unit), composer, 0)
            }

            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The variants with no content parameter (3, 4, 6, 8, 9, 10 and the last branch)
                // have no parameter bits to fill in. They skip only when the bits under 0x11 read
                // 16 and the composer is skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Shows the current text 8 dp below the preceding content, in the accent color at
                // 13 sp and medium weight.
                Text(text.value, Modifier.padding(top = 8.dp), ThemeColors.accent, 13.sp, null, FontWeight.Medium,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
            }

            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val value = text.value
                val fieldModifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp)
                // The field always displays text.value. Edits flow back only through the
                // remembered StateUpdate with code 13, which is created once and kept, so
                // TextField always sees the same callback instance.
                val colors = chatFieldColors(composer)
                val shape = RoundedCornerShape(16.dp)
                composer.startReplaceGroup(-1934505053)
                var onValueChange = composer.rememberedValue()
                if (onValueChange === Composer.Empty) {
                    onValueChange = StateUpdate(text, 13)
                    composer.updateRememberedValue(onValueChange)
                }
                composer.endReplaceGroup()
                TextField(value, onValueChange as (String) -> Unit, fieldModifier, false, false, null, null,
                    PromptComposables.placeholder, null, null, null, null, null, false, null, null, null, true, 0, 0,
                    null, shape, colors, composer, 12583344, 12582912, 0, 1965944)
            }

            // This matches variant 0 except that the placeholder is 16 sp and the group key
            // differs.
            5 -> {
                val innerTextField = p0 as (Composer, Int) -> Unit
                val composer = p1 as Composer
                var changed = (p2 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-1050070648)
                if (text.value.isBlank()) {
                    Text("Ta question…", null, ThemeColors.textMuted, 16.sp, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
                composer.endReplaceGroup()
                innerTextField(composer, changed and 0xe)
                composer.endNode()
            }

            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Uses the fixed color 0xFFFF8A80 rather than a ThemeColors entry, with 8 dp of
                // padding above and below.
                Text(text.value, Modifier.padding(vertical = 8.dp), Color(0xFFFF8A80), 13.sp, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056)
            }

            // This matches variant 5 except that the placeholder reads Message.
            7 -> {
                val innerTextField = p0 as (Composer, Int) -> Unit
                val composer = p1 as Composer
                var changed = (p2 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-162349125)
                if (text.value.isBlank()) {
                    Text("Message", null, ThemeColors.textMuted, 16.sp, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
                composer.endReplaceGroup()
                innerTextField(composer, changed and 0xe)
                composer.endNode()
            }

            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Shows the current text in the primary text color, semi-bold, with no modifier.
                Text(text.value, null, ThemeColors.textPrimary, 0L, null, FontWeight.SemiBold, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034)
            }

            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The message is chosen by an exact, case-sensitive match. "Tous" gives "Le
                // catalogue se remplit ici.", while any other value, such as "tous", gives "Rien
                // dans ce filtre.".
                val message = if (text.value == "Tous") "Le catalogue se remplit ici." else "Rien dans ce filtre."
                Text(message, Modifier.padding(top = 28.dp), ThemeColors.textMuted, 15.sp, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056)
            }

            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The Tout pill counts as selected exactly when the text is blank, for example
                // three spaces. Its click runs the remembered StateAction with code 29.
                val isSelected = text.value.isBlank()
                composer.startReplaceGroup(-305792631)
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    onClick = StateAction(text, 29)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                FilterPill("Tout", isSelected, onClick as () -> Unit, composer, 390)
            }

            else -> {
                // Any other variant shows the current text, muted, 28 dp below the preceding
                // content.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                Text(text.value, Modifier.padding(top = 28.dp), ThemeColors.textMuted, 15.sp, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056)
            }
        }
        // Every branch, including the early skips, yields Unit.
        return Unit
    }
}
