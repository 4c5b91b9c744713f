/*
 * Acts as a four-argument screen callback whose mode picks what it draws. Mode 0 passes api, cast
 * to AvenirApi, to NewsComposables.renderCommentsScreen. Any other mode treats api as a B1.G and
 * shows PrivacyScreen.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi

/**
 * Represents api screen lambda.
 */
class ApiScreenLambda(val api: Any?, val mode: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (this.mode == 0) {
            p1 as n.k_2
            p2 as B1.h_2
            val composer = p3 as M.n_2
            (p4 as Number).toInt()
            NewsComposables.renderCommentsScreen(this.api as AvenirApi, composer, 0)
            return Unit
        }
        p1 as n.k_2
        p2 as B1.h_2
        val composer = p3 as M.r_2
        (p4 as Number).toInt()
        composer.W(577009162)
        val navController = this.api as B1.G
        val changed = composer.h(navController)
        var onTakeTheater = composer.L()
        // A NavigateCallback with 15 is built and stored with g0 only when h reports a new
        // navController or L returns M.m_2.a.
        if (changed || onTakeTheater === M.m_2.a) {
            onTakeTheater = NavigateCallback(navController, 15)
            composer.g0(onTakeTheater)
        }
        val onBack = onTakeTheater as Function0<Any?>
        composer.p(false)
        PrivacyScreen.privacyScreen(onBack, composer, 0)
        return Unit
    }
}
