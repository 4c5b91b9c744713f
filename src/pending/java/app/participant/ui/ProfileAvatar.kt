/*
 * Draws a 96 dp circular avatar tinted with the primary color and ringed by an accent border, and
 * makes it clickable through a remembered wrapper of onClick. Inside a centered Box node, it shows
 * RemoteImage of name cropped to the circle while name is non-null and loading is false. The
 * image's error callback is a StateAction over loading. Otherwise it shows one bold initial taken
 * from a chain of name sources.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cg.avenir.participant.data.ProfilePayload
import outline.ComposeOutlines
import theme.ThemeColors

/** Round avatar: the remote image while it has not failed, else the upper-cased initial of the name. */
class ProfileAvatarLambda(
    private val onClick: () -> Unit,
    private val name: String?,
    private val loading: MutableState<Boolean>,
    private val profile: ProfilePayload?,
    private val viewModel: DashboardViewModel,
) : (Any?, Any?) -> Any? {

    /**
     * p0 is the Composer and p1 the change bitmask. When the bits under 3 read 2 and skipping is
     * allowed, the whole avatar is skipped and its earlier output is kept.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val shape = CircleShape
            // The clip runs before the background, so the tint fills only the circle. The 1.5 dp
            // border uses the same CircleShape.
            val avatarModifier = Modifier.size(96.dp).clip(shape)
                .background(ThemeColors.primary.copy(alpha = 0.35f), RectangleShape)
                .border(1.5.dp, ThemeColors.accent.copy(alpha = 0.55f), shape)
            composer.startReplaceGroup(-1514867843)
            // The click wrapper is rebuilt on first composition or whenever composer.changed
            // reports an onClick different from the last one. This way a new callback from the
            // caller replaces the remembered wrapper.
            val onClickChanged = composer.changed(onClick)
            var clickAction = composer.rememberedValue()
            if (onClickChanged || clickAction === Composer.Empty) {
                clickAction = CallbackAction(onClick, 0)
                composer.updateRememberedValue(clickAction)
            }
            composer.endReplaceGroup()
            val clickableModifier = avatarModifier.clickableIf(true, clickAction as () -> Unit)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(clickableModifier)
            val factory = ComposeUiNode.Constructor
            // Follows the same node protocol: the node is created while inserting and reused
            // otherwise. The policy, locals, key hash and modifier are set before the children,
            // and endNode closes it.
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
            val name = this.name
            // The image branch needs a non-null name and loading false. If loading becomes true,
            // recomposition moves to the initial branch, and the distinct group keys keep the two
            // branches' slots apart.
            if (name != null && !loading.value) {
                composer.startReplaceGroup(-1338164129)
                val imageModifier = Modifier.fillMaxSize().clip(shape)
                val contentScale = ContentScale.Crop
                composer.startReplaceGroup(-181701373)
                // The error handler is keyed on the loading state object, so passing a different
                // MutableState builds a fresh StateAction with code 17.
                val loadingChanged = composer.changed(loading)
                var onError = composer.rememberedValue()
                if (loadingChanged || onError === Composer.Empty) {
                    onError = StateAction(loading, 17)
                    composer.updateRememberedValue(onError)
                }
                composer.endReplaceGroup()
                RemoteImage(name, "Avatar", imageModifier, contentScale, onError as () -> Unit, composer, 3120, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1337653621)
                // Falls back from the profile's fullName to participantName from meResponse, then
                // to displayName, whose result is used without a null check.
                val fullName = profile?.fullName
                    ?: viewModel.meResponse()?.participantName
                    ?: viewModel.displayName()
                // Example: "  sky" trims to "sky" and gives "S". A name that is blank after
                // trimming gives "A".
                val initial = fullName.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "A"
                Text(initial, null, ThemeColors.onPrimary, 32.sp, null, FontWeight.Bold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
        return Unit
    }
}
