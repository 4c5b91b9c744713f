package app.participant.ui

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession

/** kind : 0-3 DashboardViewModel / 4-5 c.C_2 / 6-7 gestion du focus / 8 capture de contenu de la vue / 9+ x0.t_2 */
internal class ScreenCallbacks(val kind: Int, private val receiver: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { val vm = receiver as DashboardViewModel; if (!vm.loadingState.value) G3.G.x(androidx.lifecycle.X_2.i(vm), null, null, ClaimDailyPoints(vm, null), 3); Unit }
        1 -> { (receiver as DashboardViewModel).loadSanctions(); Unit }
        2 -> {
            val vm = receiver as DashboardViewModel
            val unreadWatchlistIds = vm.notices.filter { it.readAt.isNullOrBlank() && !it.id.isBlank() && !it.id.startsWith("app-") }.map { it.id }
            val unreadPendingIds = vm.threads.filter { it.unread > 0 }.map { it.id }
            // Unread entries are marked read on screen with the value "local" before the server
            // call. The ids in the list above exclude blank ids and ids starting with "app-".
            vm.noticesState.value = vm.notices.map { if (it.readAt.isNullOrBlank()) it.copy(readAt = "local") else it }
            vm.threadsState.value = vm.threads.map { if (it.unread > 0) it.copy(unread = 0) else it }
            // The unread count is reset to 0 locally. The ids collected above are what
            // ParticipantCountCoroutine receives.
            vm.unreadMessages.intValue = 0
            G3.G.x(androidx.lifecycle.X_2.i(vm), null, null, ParticipantCountCoroutine(unreadWatchlistIds, unreadPendingIds, vm, null), 3)
            Unit
        }
        3 -> { val vm = receiver as DashboardViewModel; if (!vm.loadingState.value) G3.G.x(androidx.lifecycle.X_2.i(vm), null, null, ClaimDailyPoints(vm, null), 3); Unit }
        4 -> { (receiver as c.C_2).e(); Unit }
        5 -> { (receiver as c.C_2).e(); Unit }
        6 -> {
            // Applique les invalidations de focus en attente
            val manager = receiver as d0.e_2
            val propertiesNodes = manager.e
            val targetNodes = manager.c
            // Every properties node that is still attached sends its focus targets into
            // targetNodes, so they are re-evaluated in the third pass below.
            forEachElement(propertiesNodes.b, propertiesNodes.a) { element ->
                val node = ((element as d0.m_2) as Y.p_2).d
                if (node.p_3) {
                    visitFocusTargets(node) { target -> targetNodes.a(target) }
                }
            }
            propertiesNodes.b()
            val eventNodes = manager.d
            val invalidatedTargets = manager.f
            forEachElement(eventNodes.b, eventNodes.a) { element ->
                val eventNode = element as d0.c_2
                val node = (eventNode as Y.p_2).d
                val attached = node.p_3
                val inactive = d0.r_2.Inactive
                // A detached event node cannot reach any target, so it is set to Inactive instead
                // of being recomputed.
                if (!attached) {
                    eventNode.w(inactive)
                } else {
                    var multipleTargets = false
                    var unchanged = true
                    var lastTarget: d0.s? = null
                    visitFocusTargets(node) { target ->
                        if (lastTarget != null) {
                            multipleTargets = true
                        }
                        // A target already queued for invalidation is recorded in
                        // invalidatedTargets and left to the target pass. The event node then
                        // keeps its current state for now.
                        if (targetNodes.c(target)) {
                            invalidatedTargets.a(target)
                            unchanged = false
                        }
                        lastTarget = target
                    }
                    if (unchanged) {
                        // One target passes its own state through. Several targets get a combined
                        // state. No target at all means Inactive.
                        eventNode.w(if (multipleTargets) d0.d_2.o(eventNode) else lastTarget?.F0() ?: inactive)
                    }
                }
            }
            eventNodes.b()
            forEachElement(targetNodes.b, targetNodes.a) { element ->
                val target = element as d0.s
                if (target.p_3) {
                    val previousState = target.F0()
                    target.I0()
                    // An event is sent when the state changed, or when an event node sent this
                    // target here even if its state stayed the same.
                    if (previousState != target.F0() || invalidatedTargets.c(target)) {
                        d0.d_2.A(target)
                    }
                }
            }
            // All queues are cleared before the callback runs. The checks below then throw if
            // anything was added to them while it ran.
            targetNodes.b()
            invalidatedTargets.b()
            manager.b.invoke()
            if (!propertiesNodes.g()) {
                i1.T_2.m("Unprocessed FocusProperties nodes")
                throw NullPointerException()
            }
            if (!eventNodes.g()) {
                i1.T_2.m("Unprocessed FocusEvent nodes")
                throw NullPointerException()
            }
            if (!targetNodes.g()) {
                i1.T_2.m("Unprocessed FocusTarget nodes")
                throw NullPointerException()
            }
            Unit
        }
        // Only an Inactive focus state triggers the callback.
        7 -> { val focusNode = receiver as androidx.compose.ui.focus.b_2; if (focusNode.f.F0() == d0.r_2.Inactive) focusNode.c.invoke(); Unit }
        8 -> {
            val view = receiver as View
            val sdk = Build.VERSION.SDK_INT
            // The API 30 call runs first and on its own. A session is only looked for from API 29,
            // and null is returned on older versions or when the view has none.
            if (sdk >= 30) A0.h_2.a(view, 1)
            var captureSession: A0.e_2? = null
            if (sdk >= 29) {
                val session: ContentCaptureSession? = A0.g_2.a(view)
                if (session != null) captureSession = A0.e_2(session, view)
            }
            captureSession
        }
        9 -> { val view = receiver as x0.t_2; if (view.isFocused || view.hasFocus()) view.clearFocus(); Unit }
        else -> (receiver as x0.t_2).y()
    }

    /** Parcourt les éléments occupés d'un ensemble à adressage ouvert (groupes de 8 octets de métadonnées). */
    private inline fun forEachElement(elements: Array<Any?>, metadata: LongArray, action: (Any?) -> Unit) {
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slot = metadata[group]
                // Skips a group when no byte in it has its high bit clear. Only bytes below 128
                // mark occupied slots, so such a group holds no elements.
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // The final group may be partial. Count is 8 for every earlier group and
                    // smaller only when group equals lastIndex.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A low byte under 128 means the slot is occupied. Shifting by 8 moves the
                        // next slot's byte into place.
                        if ((slot and 0xffL) < 128L) {
                            action(elements[(group shl 3) + j])
                        }
                        slot = slot shr 8
                    }
                    // A short count means the last group has been read, so the loop stops without
                    // checking the index again.
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
    }

    /** Visite les cibles de focus du nœud lui-même puis de ses enfants (0x400 : nœuds cibles de focus). */
    private inline fun visitFocusTargets(node: Y.p_2, action: (d0.s) -> Unit) {
        visitDelegatedTargets(node, action)
        // The node itself was already visited above, so a detached node fails only after its own
        // targets have been seen.
        if (!node.p_3) {
            throw IllegalStateException("visitChildren called on an unattached node")
        }
        val branches = O.d_2(arrayOfNulls<Y.p_2>(16))
        val child = node.i
        if (child == null) {
            w0.f_2.b(branches, node)
        } else {
            branches.b(child)
        }
        while (branches.l()) {
            val removed = branches.n(branches.f - 1)
            // A subtree with no 0x400 flag in g holds no targets, so only its children are pushed.
            if ((removed.g and 0x400) == 0) {
                w0.f_2.b(branches, removed)
                continue
            }
            var branch: Y.p_2? = removed
            // Walks the sibling chain and stops at the first node flagged 0x400. That branch's
            // delegates are then visited.
            while (branch != null) {
                if ((branch.f and 0x400) != 0) {
                    visitDelegatedTargets(branch, action)
                    break
                }
                branch = branch.i
            }
        }
    }

    /** Visite le nœud et, s'il délègue, ses délégués cibles de focus. */
    private inline fun visitDelegatedTargets(start: Y.p_2, action: (d0.s) -> Unit) {
        var node: Y.p_2? = start
        var stack: O.d_2<Y.p_2>? = null
        while (node != null) {
            if (node is d0.s) {
                action(node)
            } else if ((node.f and 0x400) != 0 && node is w0.n_2) {
                var delegate = node.r_3
                var matches = 0
                while (delegate != null) {
                    // With one matching delegate the walk moves straight to it. With two or more,
                    // every match goes on the stack, and the current node goes first if it is
                    // still set.
                    if ((delegate.f and 0x400) != 0) {
                        matches++
                        if (matches == 1) {
                            node = delegate
                        } else {
                            if (stack == null) {
                                stack = O.d_2(arrayOfNulls<Y.p_2>(16))
                            }
                            if (node != null) {
                                stack.b(node)
                                node = null
                            }
                            stack.b(delegate)
                        }
                    }
                    delegate = delegate.i
                }
                if (matches == 1) {
                    continue
                }
            }
            // Pops the next delegate to visit. The walk ends when the stack is empty.
            node = w0.f_2.f(stack)
        }
    }
}
