/*
 * Builds one of two screens as a four-argument callback chosen by mode. Mode 0 renders
 * NavMenuScreen.NavMenu with a navigate callback and two ActionCallback wrappers around onLoad and
 * onError. Any other mode passes a DashboardLoadCoroutine to M.e_2.f, then renders
 * HomeDashboardScreen.HomeDashboard with four navigate callbacks and two action callbacks. Each
 * callback is first read back from the composer and rebuilt and stored with g0 only under a
 * condition; otherwise the value that was read is used as is.
 */
package app.participant.ui

/**
 * Represents composable screen.
 */
class ComposableScreen(
    val viewModel: DashboardViewModel,
    val navigator: B1.G,
    val onLoad: M.e0_2,
    val onError: M.e0_2,
    val mode: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (this.mode == 0) {
            p1 as n.k_2
            p2 as B1.h_2
            val composer = p3 as M.r_2
            (p4 as Number).toInt()
            composer.W(577055006)
            val navigator = this.navigator
            val navigatorChanged = composer.h(navigator)
            var navigateAction = composer.L()
            val empty = M.m_2.a
            // NavigateAction is rebuilt only when h reports a different navigator or L returns the
            // value M.m_2.a. Its number differs per callback: 10 here, and 3 to 6 on the
            // dashboard.
            if (navigatorChanged || navigateAction === empty) {
                navigateAction = NavigateAction(navigator, 10)
                composer.g0(navigateAction)
            }
            val onNavigate = navigateAction as Function1<Any?, Any?>
            // Unlike the navigator callbacks, this one is compared only with the M.m_2.a value, so
            // a later change to onLoad does not rebuild it. The same holds for onError below and
            // for both wrappers on the dashboard.
            var loadAction = A.l0_2.c(composer, false, 577056393)
            if (loadAction === empty) {
                loadAction = ActionCallback(onLoad, 8)
                composer.g0(loadAction)
            }
            val onLoadAction = loadAction as Function0<Any?>
            var errorAction = A.l0_2.c(composer, false, 577058088)
            if (errorAction === empty) {
                errorAction = ActionCallback(this.onError, 9)
                composer.g0(errorAction)
            }
            val onErrorAction = errorAction as Function0<Any?>
            // Each W call in this class is closed by one p(false) before the next W or the screen
            // call; keep that pairing when adding lookups.
            composer.p(false)
            NavMenuScreen.NavMenu(this.viewModel, onNavigate, onLoadAction, onErrorAction, composer, 3456)
            return Unit
        }
        p1 as n.k_2
        p2 as B1.h_2
        val unit = Unit
        val composer = p3 as M.r_2
        composer.W(576954513)
        val viewModel = this.viewModel
        val viewModelChanged = composer.h(viewModel)
        var loadEffect = composer.L()
        val empty = M.m_2.a
        // DashboardLoadCoroutine is created only for a new viewModel or when L returns M.m_2.a,
        // then handed to M.e_2.f with Unit as the other argument.
        if (viewModelChanged || loadEffect === empty) {
            loadEffect = DashboardLoadCoroutine(viewModel, null)
            composer.g0(loadEffect)
        }
        val onLoadEffect = loadEffect as Function2<Any?, Any?, Any?>
        composer.p(false)
        M.e_2.f(composer, unit, onLoadEffect)
        composer.W(576958341)
        val navigator = this.navigator
        val avenirChanged = composer.h(navigator)
        var avenirAction = composer.L()
        if (avenirChanged || avenirAction === empty) {
            avenirAction = NavigateAction(navigator, 3)
            composer.g0(avenirAction)
        }
        val onTakeAvenir = avenirAction as Function1<Any?, Any?>
        composer.p(false)
        composer.W(576961022)
        val feesChanged = composer.h(navigator)
        var feesAction = composer.L()
        if (feesChanged || feesAction === empty) {
            feesAction = NavigateAction(navigator, 4)
            composer.g0(feesAction)
        }
        val onNavigateToFees = feesAction as Function1<Any?, Any?>
        // onLoad wrapped with 6 becomes onNavigateToNews, and onError wrapped with 7 becomes
        // onTakeOpportunities; mode 0 wraps the same two with 8 and 9.
        var newsAction = A.l0_2.c(composer, false, 576962537)
        if (newsAction === empty) {
            newsAction = ActionCallback(onLoad, 6)
            composer.g0(newsAction)
        }
        val onNavigateToNews = newsAction as Function0<Any?>
        var opportunitiesAction = A.l0_2.c(composer, false, 576964360)
        if (opportunitiesAction === empty) {
            opportunitiesAction = ActionCallback(this.onError, 7)
            composer.g0(opportunitiesAction)
        }
        val onTakeOpportunities = opportunitiesAction as Function0<Any?>
        composer.p(false)
        composer.W(576966128)
        val chatChanged = composer.h(navigator)
        var chatAction = composer.L()
        if (chatChanged || chatAction === empty) {
            chatAction = NavigateAction(navigator, 5)
            composer.g0(chatAction)
        }
        val onNavigateToChat = chatAction as Function1<Any?, Any?>
        composer.p(false)
        composer.W(576968177)
        val quotesChanged = composer.h(navigator)
        var quotesAction = composer.L()
        if (quotesChanged || quotesAction === empty) {
            quotesAction = NavigateAction(navigator, 6)
            composer.g0(quotesAction)
        }
        val onNavigateToQuotes = quotesAction as Function1<Any?, Any?>
        composer.p(false)
        HomeDashboardScreen.HomeDashboard(
            viewModel,
            onTakeAvenir,
            onNavigateToFees,
            onNavigateToNews,
            onTakeOpportunities,
            onNavigateToChat,
            onNavigateToQuotes,
            composer,
            27648,
        )
        return unit
    }
}
