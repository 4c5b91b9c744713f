/*
 * Renders one lazy-list item in one of two modes. The primary constructor is private, so kind is
 * only ever 0 or 1, set by the constructor used. Mode 0 treats each item as a panel id, looks it
 * up in the CabinetPanel map and draws a NavItemRow. Mode 1 casts each item to MissionRow, finds
 * the matching application and draws a MissionCard. Both modes share the same skip check on scope
 * and index, and each keeps its click callback in a composer slot until its inputs change.
 */
package app.participant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import cg.avenir.participant.data.MissionRow

class LazyItemRenderer private constructor(val kind: Int, val items: List<*>, val viewModel: DashboardViewModel, val onOpen: Function1<*, *>, val extra: Any?) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    constructor(list: List<*>, map: Map<String, CabinetPanel>, viewModel: DashboardViewModel, onOpen: Function1<*, *>) : this(0, list, viewModel, onOpen, map)

    constructor(list: List<*>, viewModel: DashboardViewModel, onOpen: Function1<*, *>, extra: Function1<*, *>) : this(1, list, viewModel, onOpen, extra)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skips when scope and index both report unchanged (2 and 16), with bit 128 set,
                // and the composer may skip.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val id = items[index] as String
                    composer.startReplaceGroup(711440084)
                    // In mode 0, extra holds the map from the first constructor. An id missing
                    // from the map yields null, and the item draws nothing.
                    val panel = (extra as Map<String, CabinetPanel>)[id]
                    if (panel == null) {
                        // The group must end here because the other branch's endReplaceGroup is
                        // not reached, and starts and ends must stay paired.
                        composer.endReplaceGroup()
                    } else {
                        // The dot shows only for the profil panel when dailyLogin is present with
                        // ok and canClaim both true. A null dailyLogin gives false.
                        val showDot = panel.id == "profil" && viewModel.dailyLogin?.ok == true && viewModel.dailyLogin?.canClaim == true
                        composer.startReplaceGroup(-1085422436)
                        val clickChanged = composer.changed(onOpen) or composer.changed(panel)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === Composer.Empty) {
                            onClick = PanelClickAction(0, onOpen, panel)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        NavItemRow(panel, false, showDot, onClick as Function0<*>, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }

            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val row = items[index] as MissionRow
                    composer.startReplaceGroup(1964660378)
                    // Takes the first application whose missionNumber matches the row, or null if
                    // none does. MissionCard and the post action both receive this result.
                    val application = viewModel.applications.firstOrNull { it.missionNumber == row.missionNumber }
                    composer.startReplaceGroup(-75166696)
                    val applicationChanged = composer.changed(application)
                    val handler = extra as Function1<*, *>
                    // The post action is rebuilt when the application, onOpen, the extra handler
                    // or the row changes.
                    val postChanged = applicationChanged or composer.changed(onOpen) or composer.changed(handler) or composer.changed(row)
                    var onPost = composer.rememberedValue()
                    if (postChanged || onPost === Composer.Empty) {
                        onPost = PostActionHandler(application, onOpen, handler, row, 1)
                        composer.updateRememberedValue(onPost)
                    }
                    composer.endReplaceGroup()
                    MissionCard(viewModel, row, application, onPost as Function0<*>, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
