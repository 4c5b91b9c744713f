/*
 * Builds padding of 24 at the sides, 8 on top and the bottom bar height plus 40 at the bottom. It
 * then hands a modifier, that padding and a content lambda to i0.a_2.a. The lambda is an
 * ApplicationActionsLambda over the screen's states, lists, view model and content, stored in the
 * composer and reused across passes.
 */
package app.participant.ui

import app.participant.theme.Dimens
import cg.avenir.participant.data.FormsStatus
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class ScreenBackgroundContent(
    val scope: L3.c_2,
    val heading: M.e0_2,
    val errorState: M.e0_2,
    val emptyState: M.e0_2,
    val popupState: M.e0_2,
    val screenState: DashboardViewModel,
    val status: FormsStatus,
    val missions: List<*>,
    val prizes: List<*>,
    val points: List<*>,
    val content: Function1<*, *>,
) : Function3<androidx.compose.foundation.layout.b_2, M.n_2, Int, Unit> {
    override fun invoke(backgroundScope: androidx.compose.foundation.layout.b_2, composer: M.n_2, changed: Int) {
        if (changed and 0x11 == 16 && (composer as M.r_2).C()) {
            composer.P()
        } else {
            val modifier = u.c_2.k(androidx.compose.foundation.layout.c_2.c)
            // With a bar height of 56, the bottom padding becomes 96.
            val horizontal = 24f
            val bottom = Dimens.bottomBarHeight + 40
            val padding = u.Y_2(horizontal, 8f, horizontal, bottom)
            val composerImpl = composer as M.r_2
            composerImpl.W(-1235167109)
            // Joined with non-short-circuiting or, so each check runs on every pass. heading,
            // errorState, emptyState and popupState are captured by the lambda but take no part in
            // this check.
            val resultChanged = composerImpl.f(status) or composerImpl.f(content) or composerImpl.h(missions) or
                composerImpl.h(prizes) or composerImpl.h(points) or composerImpl.h(scope) or
                composerImpl.h(screenState)
            var remembered = composerImpl.L()
            // Rebuild the list content only when an input changed or nothing is remembered yet.
            if (resultChanged || remembered === M.m_2.a) {
                val value = ApplicationActionsLambda(
                    scope, heading, errorState, emptyState, popupState, screenState,
                    status, missions, prizes, points, content,
                )
                composerImpl.g0(value)
                // The same instance is handed on in later passes for as long as no tracked input
                // changes.
                remembered = value
            }
            val listContent = remembered as Function1<*, *>
            composerImpl.p(false)
            i0.a_2.a(modifier, null, padding, false, null, null, null, false, listContent, composerImpl, 0, 250)
        }
    }
}
