/*
 * Draws composable content for one of four cases picked by kind, and the three constructor values
 * are read with different types in each case. Kind 0 shows a back stack entry through a
 * SaveableStateHolder. Kinds 1 to 3 are item lambdas that receive a box scope, an index, a
 * composer and changed flags. They first decide whether the item can be skipped, then draw an
 * option row (kind 1) or a prize request item (kinds 2 and 3). Click callbacks are cached in the
 * composer's remembered slots, so recomposition reuses the same instance until its inputs change.
 */
package app.prize.ui

import app.lambdas.MixedHelpers

import app.participant.ui.BoundAction
import app.participant.ui.DashboardViewModel
import app.participant.ui.LotteryUiKt
import app.participant.ui.RegistrationComposablesKt
import app.participant.ui.UnitSupplier

import cg.avenir.participant.data.PrizeRequest
import cg.avenir.participant.data.PrizeRow

import com.google.crypto.tink.shaded.protobuf.SharedHelpers

import graphics.ColorFactory
import graphics.ShapeDefaults

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

import androidx.compose.foundation.SurfaceModifiers
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import animation.AnimatedContentScope
import borders.BorderModifiers
import composition.ComposableLambdas
import groups.GroupEnds
import keys.CompositeKeys
import layout.Arrangements
import layout.RowLayouts
import layout.RowScopeModifiers
import lazylayout.BoxScope
import material.Icons
import material.Texts
import navigation.NavBackStackEntry
import node.NodeCallbacks
import runtime.Composer
import runtime.ComposerImpl
import runtime.ListState
import runtime.MutableState
import runtime.SlotSentinel
import runtime.Updater
import saveable.SaveableStateHolder
import shapes.CornerShapes
import text.FontWeights
import theme.AppColors
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import units.TextUnits

/** Composable item lambdas, selected by [kind]: a back stack entry's content, an option row and two prize request lists. */
class PrizeItemContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Every argument is cast to the type its branch expects, so a wrong kind for the supplied
     * values fails with ClassCastException.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?
    ) {
        when (kind) {
            0 -> {
                // For kind 0, first is the state holder, second is a MutableState holding a
                // Boolean, and third is a ListState holding the visible entries.
                val scope = arg1 as AnimatedContentScope
                val entry = arg2 as NavBackStackEntry?
                val composer = arg3 as Composer
                (arg4 as Number).toInt()
                // When the Boolean is false, the entry actually drawn is the last list element
                // equal to entry. If there is no match, target is null and nothing is drawn. When
                // the Boolean is true, the passed entry is used as is.
                val target = if (!((second as MutableState<*>).value as Boolean))
                    ((third as ListState<*>).value as List<*>).lastOrNull { entry == it } as NavBackStackEntry?
                else entry

                target?.let {
                    // The DestinationContent for this entry and scope is wrapped through
                    // ComposableLambdas.remember under a fixed key.
                    val content = ComposableLambdas.remember(-1263531443, DestinationContent(it, scope), composer)
                    // The wrapped content is drawn with the entry's owners provided by the holder,
                    // and 384 is passed as the flags.
                    SharedHelpers.provideOwners(
                        it,
                        first as SaveableStateHolder,
                        content,
                        composer,
                        384
                    )
                }
                return
            }

            1 -> {
                // For kind 1, first is the list of option strings, second is the current option,
                // and third is the selection callback.
                val boxScope = arg1 as BoxScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val flags = (arg4 as Number).toInt()

                // Skips the row when neither the item scope nor the index changed.
                val updatedFlags =
                    if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).changed(boxScope)) 4 else 2)
                    else flags

                // When the caller left bits 4 and 5 clear, the index is compared with its last
                // value and contributes 32 if it changed or 16 if it did not.
                val finalFlags =
                    if ((flags and 48) == 0) updatedFlags or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                    else updatedFlags

                // Skipping requires bits 1, 4 and 7 set and bit 0 clear. For example, incoming
                // flags 128 become 130 and then 146, and 146 and 147 gives 146, so the row is
                // skipped while the composer is skipping. Incoming flags 129 never skip.
                if ((finalFlags and 147) == 146 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The index must lie within first, or an IndexOutOfBoundsException is thrown.
                    val text = (first as List<String>)[index]
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-650589862)

                    // This single flag drives three things: the background fill, the border
                    // colour, and whether the check icon is drawn.
                    val selected = RegistrationComposablesKt.isSameOption(text, second as String)
                    val base = ModifierCompanion.INSTANCE
                    val fullWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val radius = 18f
                    // The row is filled to full width and clipped to an 18 corner radius before
                    // its background is set. A 1 wide border then follows the same rounded shape.
                    val framed = BorderModifiers.border(
                        SurfaceModifiers.background(
                            MixedHelpers.clip(fullWidth, CornerShapes.rounded(radius)),
                            if (selected) ColorFactory.withAlpha(AppColors.selectionFill, 0.16f)
                            else RegistrationComposablesKt.UNSELECTED_FILL,
                            ShapeDefaults.DEFAULT
                        ),
                        1f,
                        if (selected) AppColors.selectionAccent else ColorFactory.withAlpha(ColorFactory.NEUTRAL, 0.08f),
                        CornerShapes.rounded(radius)
                    )

                    // The click action is rebuilt only when the callback or this row's text
                    // changed, or on first composition. Otherwise the cached instance is handed to
                    // clickable again.
                    composerImpl.startReplaceGroup(-1267900200)
                    val onSelect = third as (Any?) -> Any?
                    val invalid = composerImpl.changed(onSelect) or composerImpl.changed(text)
                    var action = composerImpl.rememberedValue()
                    if (invalid || action == SlotSentinel.EMPTY) {
                        // This binds the selection callback to this row's own option text.
                        action = BoundAction(8, onSelect, text)
                        composerImpl.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Any?
                    composerImpl.end(false)

                    // Because the click target is applied before the 16 padding, the padded area
                    // is part of the clickable surface.
                    val clickable = SurfaceModifiers.clickable(framed, false, null, onClick, 7)
                    val padding = 16f
                    val padded = PaddingModifiers.padding(clickable, padding, padding)
                    val verticalAlignment = Alignments.CENTER_VERTICALLY
                    // Children are laid out in a row from the start and centred vertically.
                    val measurePolicy = RowLayouts.measurePolicy(Arrangements.START, verticalAlignment, composerImpl, 48)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocals()
                    val materialized = ModifierMaterializer.materialize(composerImpl, padded)
                    val factory = NodeCallbacks.CONSTRUCTOR
                    // On first composition a new layout node is created. On later passes the
                    // existing node is reused.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, measurePolicy, NodeCallbacks.SET_MEASURE_POLICY)
                    Updater.set(composerImpl, locals, NodeCallbacks.SET_LOCALS)
                    val setKeyHash = NodeCallbacks.SET_KEY_HASH
                    // The key hash is written only when inserting or when the stored value
                    // differs, which avoids redundant node updates.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set(composerImpl, materialized, NodeCallbacks.SET_MODIFIER)

                    val textColor = AppColors.textColor
                    val weight = FontWeights.LABEL
                    val fontSize = TextUnits.sp(16)
                    // The label gets weight 1.0 in the row, so it takes the free width and the
                    // optional icon sits at the end.
                    Texts.text(
                        text, RowScopeModifiers.weight(base, 1.0f), textColor, fontSize, null, weight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131024
                    )
                    composerImpl.startReplaceGroup(1407418225)
                    // Only the selected row shows the check icon, tinted with the selection
                    // accent.
                    if (selected) {
                        Icons.icon(MixedHelpers.checkIcon(), null, null, AppColors.selectionAccent, composerImpl, 3120, 4)
                    }
                    GroupEnds.close(composerImpl, false, true, false)
                }

                return
            }

            2 -> {
                // For kind 2, first is a list of PrizeRequest, second is the DashboardViewModel,
                // and third is passed as the item's last callback.
                val boxScope = arg1 as BoxScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val flags = (arg4 as Number).toInt()

                val updatedFlags =
                    if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).changed(boxScope)) 4 else 2)
                    else flags

                val finalFlags =
                    if ((flags and 48) == 0) updatedFlags or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                    else updatedFlags

                if ((finalFlags and 147) == 146 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The index must be valid for first, or an IndexOutOfBoundsException is
                    // thrown.
                    val request = (first as List<PrizeRequest>)[index]
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1260662402)

                    val viewModel = second as DashboardViewModel
                    val prizeSlug = request.prizeSlug
                    val title = request.displayTitle()
                    var resolvedImage: String? = request.imageUrl

                    // Falls back to the image of the matching prize row.
                    if (resolvedImage == null) {
                        // The first prize row whose slug equals the request's slug is used. If no
                        // row matches, or the match has no imageUrl, resolvedImage stays null.
                        resolvedImage = (viewModel.participantsState.value as List<PrizeRow>)
                            .firstOrNull { it.slug == request.prizeSlug }
                            ?.imageUrl
                    }

                    // The final image reference is derived from the API, slug, title and the
                    // possibly null resolved image.
                    val image = LotteryUiKt.prizeImageUrl(
                        viewModel.api,
                        prizeSlug,
                        title,
                        resolvedImage
                    )

                    // There are no invalidation inputs here, so UnitSupplier.DEFAULT is stored
                    // once and kept for every later pass.
                    composerImpl.startReplaceGroup(40680482)
                    var callback = composerImpl.rememberedValue()
                    if (callback == SlotSentinel.EMPTY) {
                        callback = UnitSupplier.DEFAULT
                        composerImpl.updateRememberedValue(callback)
                    }
                    val action = callback as () -> Any?
                    composerImpl.end(false)

                    // This call passes 384 as the flags, whereas kind 3 passes 0.
                    LotteryUiKt.PrizeRequestItem(
                        request,
                        image,
                        action,
                        third as () -> Any?,
                        composerImpl,
                        384
                    )
                    // This closes the group started for this item.
                    composerImpl.end(false)
                }

                return
            }

            else -> {
                // Kind 3 matches kind 2, except that first is read as an ArrayList and the click
                // action is bound to the request and the view model.
                val boxScope = arg1 as BoxScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val flags = (arg4 as Number).toInt()

                val updatedFlags =
                    if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).changed(boxScope)) 4 else 2)
                    else flags

                val finalFlags =
                    if ((flags and 48) == 0) updatedFlags or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                    else updatedFlags

                if ((finalFlags and 147) == 146 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val request = (first as ArrayList<PrizeRequest>)[index]
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1259815172)

                    val viewModel = second as DashboardViewModel
                    val prizeSlug = request.prizeSlug
                    val title = request.displayTitle()
                    var resolvedImage: String? = request.imageUrl

                    if (resolvedImage == null) {
                        val match = (viewModel.participantsState.value as List<PrizeRow>)
                            .firstOrNull { it.slug == request.prizeSlug }
                        resolvedImage = match?.imageUrl
                    }

                    val image = LotteryUiKt.prizeImageUrl(
                        viewModel.api,
                        prizeSlug,
                        title,
                        resolvedImage
                    )

                    composerImpl.startReplaceGroup(40653152)
                    // The request is compared with changed, while the view model is compared by
                    // instance. So a different view model object rebuilds the action even if it
                    // would compare equal.
                    val invalid = composerImpl.changed(request) or composerImpl.changedInstance(viewModel)
                    var callback = composerImpl.rememberedValue()
                    if (invalid || callback == SlotSentinel.EMPTY) {
                        // This binds this request and its view model into the item's action.
                        callback = BoundAction(9, request, viewModel)
                        composerImpl.updateRememberedValue(callback)
                    }
                    val action = callback as () -> Any?
                    composerImpl.end(false)

                    LotteryUiKt.PrizeRequestItem(
                        request,
                        image,
                        action,
                        third as () -> Any?,
                        composerImpl,
                        0
                    )
                    // This closes the group started for this item, mirroring kind 2.
                    composerImpl.end(false)
                }

                return
            }
        }
    }
}
