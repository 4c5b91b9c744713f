/*
 * Holds the arguments for one of two send routines and forwards them when invoked with an A.v0_2.
 * The constructor used fixes mode. The one taking d0.g_2 sets mode 0 and routes to
 * LoginForm.sendMessage. The one taking L3.c_2 sets mode 1 and routes to
 * ChatComponents.sendMessage.
 */
package app.participant.ui

import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.SessionStore

/**
 * Represents session action handler.
 */
class SessionActionHandler : Function1<Any?, Any?> {
    val mode: Int
    /**
     * actionSource, token and store hold differently typed values per mode, and invoke casts them
     * back. In mode 0, token holds the G3.D_2 scope and store the SessionStore; in mode 1, they
     * hold the String token and an M.e0_2. Set them only through the matching constructor.
     */
    val actionSource: Any?
    val email: M.e0_2
    val password: M.e0_2
    val rememberMe: M.e0_2
    val submitting: M.e0_2
    val api: AvenirApi
    val token: Any?
    val store: Any?

    constructor(
        scopeHolder: L3.c_2,
        email: M.e0_2,
        password: M.e0_2,
        rememberMe: M.e0_2,
        submitting: M.e0_2,
        api: AvenirApi,
        token: String,
        store: M.e0_2,
    ) {
        mode = 1
        actionSource = scopeHolder
        this.email = email
        this.password = password
        this.rememberMe = rememberMe
        this.submitting = submitting
        this.api = api
        this.token = token
        this.store = store
    }

    constructor(
        actionSource: d0.g_2,
        scope: G3.D_2,
        email: M.e0_2,
        password: M.e0_2,
        rememberMe: M.e0_2,
        api: AvenirApi,
        store: SessionStore,
        submitting: M.e0_2,
    ) {
        mode = 0
        this.actionSource = actionSource
        token = scope
        this.email = email
        this.password = password
        this.rememberMe = rememberMe
        this.api = api
        this.store = store
        this.submitting = submitting
    }

    override fun invoke(p1: Any?): Any? {
        val mode = this.mode
        // A p1 that is not an A.v0_2 makes this cast throw before either routine runs.
        p1 as A.v0_2
        if (mode == 0) {
            LoginForm.sendMessage(
                actionSource as d0.g_2,
                token as G3.D_2,
                email,
                password,
                rememberMe,
                api,
                store as SessionStore,
                submitting,
            )
        } else {
            ChatComponents.sendMessage(
                actionSource as L3.c_2,
                email,
                password,
                rememberMe,
                submitting,
                api,
                token as String,
                store as M.e0_2,
            )
        }
        return Unit
    }
}
