/*
 * Renders one of three screens chosen by screenIndex, from a scope, a navigation entry or index, a
 * composer and change flags. Index 0 shows ChatComponents.ChatScreen, and index 1 shows
 * ProfileScreen.DetailScreen for a mission id read from the entry's arguments. Every other index
 * draws one NumberGrid.NumberCell. Each callback passed on is kept through the composer and
 * rebuilt only when h or d reports a change or L returns M.m_2.a; each such step sits between a W
 * call and p(false).
 */
package app.participant.ui

import android.os.BaseBundle

import cg.avenir.participant.data.AvenirApi

class ScreenRouteContent(
    val screenIndex: Int,
    val api: Any?,
    val navState: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, flags: Any?): Any? {
        when (this.screenIndex) {
            0 -> {
                val composerImpl = composer as M.r_2
                composerImpl.W(577031344)
                val navController = navState as B1.G
                val changed = composerImpl.h(navController)
                var enterCallback = composerImpl.L()
                // The arg3Handler is rebuilt only when h reports the nav controller changed or L
                // returns M.m_2.a. Otherwise the stored one is reused, so ChatScreen receives the
                // same callback object.
                if (changed || enterCallback === M.m_2.a) {
                    enterCallback = arg3Handler(navController, 9)
                    composerImpl.g0(enterCallback)
                }
                composerImpl.p(false)
                app.participant.ui.ChatComponents.ChatScreen(
                    api as AvenirApi,
                    enterCallback as Function1<*, *>,
                    composerImpl,
                    0
                )
                return Unit
            }

            1 -> {
                val arguments: BaseBundle? = (entry as B1.h_2).f()
                if (arguments != null) {
                    val missionIdParam = arguments.getString("id")
                    if (missionIdParam != null) {
                        // Null arguments, no "id" or a non-number such as "abc" end the branch
                        // with nothing drawn, while "42" gives mission 42.
                        val missionId = missionIdParam.toIntOrNull()
                        if (missionId != null) {
                            val composerImpl = composer as M.r_2
                            composerImpl.W(577087306)
                            val navController = navState as B1.G
                            val backChanged = composerImpl.h(navController)
                            var backCallback = composerImpl.L()
                            if (backChanged || backCallback === M.m_2.a) {
                                backCallback = NavControllerAction(navController, 7)
                                composerImpl.g0(backCallback)
                            }
                            composerImpl.p(false)
                            composerImpl.W(577089069)
                            val enterChanged = composerImpl.h(navController)
                            var enterCallback = composerImpl.L()
                            if (enterChanged || enterCallback === M.m_2.a) {
                                enterCallback = arg3Handler(navController, 11)
                                composerImpl.g0(enterCallback)
                            }
                            composerImpl.p(false)
                            ProfileScreen.DetailScreen(
                                api as AvenirApi,
                                missionId,
                                backCallback as Function0<*>,
                                enterCallback as Function1<*, *>,
                                composerImpl,
                                0
                            )
                        }
                    }
                }
                return Unit
            }

            else -> {
                val index = (entry as Number).toInt()
                val changedFlags = (flags as Number).toInt()
                val composerImpl = composer as M.r_2
                // If neither 0x30 bit is set, bit 32 or 16 is added from d(index). Flags of 0 give
                // 32 or 16, which never equals 144 under the 0x91 mask, so only flags that also
                // carry bit 128 can reach the early return.
                val dirty = if ((changedFlags and 0x30) == 0) {
                    changedFlags or (if (composerImpl.d(index)) 32 else 16)
                } else {
                    changedFlags
                }
                if ((dirty and 0x91) == 144 && composerImpl.C()) {
                    composerImpl.P()
                    return Unit
                }
                // Cells are numbered from 1: index 0 shows "1" and is selected only when the state
                // holds 1, and a null state selects none.
                val number = index + 1
                val title = number.toString()
                // In this branch the api field holds the selection state, and navState is the
                // second state given to completionSignHandler.
                val selectedState = api as M.e0_2
                val current = selectedState.value as Int?
                val selected = current != null && current == number
                val modifier = androidx.compose.foundation.layout.a_2.c(
                    Y.n_2.a,
                    1.0f
                )
                composerImpl.W(349534104)
                val changed = composerImpl.d(number)
                var onSelect = composerImpl.L()
                if (changed || onSelect === M.m_2.a) {
                    onSelect = completionSignHandler(selectedState, number, 0, navState as M.e0_2)
                    composerImpl.g0(onSelect)
                }
                composerImpl.p(false)
                NumberGrid.NumberCell(title, selected, modifier, onSelect as Function0<*>, composerImpl, 384)
                return Unit
            }
        }
    }
}
