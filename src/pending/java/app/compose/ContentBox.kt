/*
 * Emits a node whose modifier chains a 1.0 fraction, padding from the provided insets and a cached
 * layer block. If dragHandle is present, it nests a second node that carries a semantics block
 * built by ScopeBlock in variant 0, then composes the handle inside it. Finally it invokes content
 * with the column scope. Both blocks are held in composer slots and are rebuilt only when one of
 * their inputs reports a change.
 */
package app.compose

import J.z1_2
import kotlin.jvm.internal.Lambda

// Composes a column with an optional handle box (with semantics actions) followed by the content
class ContentBox(
    val insetsProvider: Function2<Any?, Any?, Any?>,
    val layerState: o.c_2,
    val dragHandle: Function2<Any?, Any?, Any?>?,
    val sheetState: z1_2,
    val onAction: Function0<*>,
    val scope: L3.c_2,
    val content: U.b_2
) : Lambda<Unit>(2), Function2<M.n_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: M.n_2, changed: Int) {
        // When the low two bits of changed equal 2 and C() returns true, only P() is called and
        // nothing is rebuilt.
        if ((changed and 3) == 2 && (composer as M.r_2).C()) {
            (composer as M.r_2).P()
        } else {
            val modifier = Y.n_2.a
            val filled = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val insets = insetsProvider.invoke(composer, 0) as u.k0_2
            val padded = Y.a_2.b(filled, A.j1_2(insets, 5))
            val impl = composer as M.r_2
            val layer = layerState
            val changedLayer = impl.h(layer)
            var layerBlock = impl.L()
            val empty = M.m_2.a
            // M.m_2.a marks an empty slot, so the layer block is created on the first pass or when
            // layerState changes; g0 stores it for reuse on later passes.
            if (changedLayer || layerBlock === empty) {
                layerBlock = A.a_2(layer, 11)
                impl.g0(layerBlock)
            }
            val layered = androidx.compose.ui.graphics.a_2.a(padded, layerBlock as Function1<Any?, Any?>)
            val policy = u.r_2.a(u.j_2.c, Y.b_2.p, impl, 0)
            val hash = impl.P
            val localMap = impl.m()
            val materialized = Y.a_2.d(impl, layered)
            val nodeFactory = w0.j_2.b
            // a0 opens the node; O decides whether it is created through the factory with l or
            // reused with j0.
            impl.a0()
            if (impl.O) {
                impl.l(nodeFactory)
            } else {
                impl.j0()
            }
            val setPolicy = w0.j_2.f
            M.c1_2.a(impl, policy, setPolicy)
            val setLocals = w0.j_2.e
            M.c1_2.a(impl, localMap, setLocals)
            val setHash = w0.j_2.g
            // The hash is written only for a new node or when the value read back by L() differs
            // from it.
            if (impl.O || impl.L() != hash) {
                c.j_2.u(hash, impl, hash, setHash)
            }
            val setModifier = w0.j_2.d
            M.c1_2.a(impl, materialized, setModifier)
            val column = u.t_2.a
            // The group opened here with a fixed key is balanced by p(false) further down, after
            // the optional handle box has been closed.
            impl.W(-1636564008)
            val handle = dragHandle
            if (handle != null) {
                // The three resource labels become ScopeBlock's kind, kids and payload fields, in
                // that order: the first is always attached, and the other two are attached
                // depending on the sheet state.
                val otherStateLabel = K.u_2.c(impl, 2131623956)
                val actionLabel = K.u_2.c(impl, 2131623957)
                val partiallyExpandedLabel = K.u_2.c(impl, 2131623959)
                val aligned = column.a(modifier, Y.b_2.q)
                val state = sheetState
                // Kotlin's or on Booleans does not short-circuit, so every f and h check runs on
                // each pass, even after an earlier one has reported a change.
                val changedState = impl.f(state) or impl.f(actionLabel)
                val callback = onAction
                val changedCallback = changedState or impl.f(callback) or impl.f(partiallyExpandedLabel)
                val scopeValue = scope
                val changedAny = changedCallback or impl.h(scopeValue) or impl.f(otherStateLabel)
                var semanticsBlock = impl.L()
                // The semantics block is rebuilt when any of its six inputs changed or the slot is
                // empty, so a stale one never keeps old labels or callbacks.
                if (changedAny || semanticsBlock === empty) {
                    semanticsBlock = ScopeBlock(state, actionLabel, partiallyExpandedLabel, otherStateLabel, callback, scopeValue, 0)
                    impl.g0(semanticsBlock)
                }
                val semantic = D0.j_2.a(aligned, true, semanticsBlock as Function1<Any?, Any?>)
                val boxPolicy = u.o_2.e(Y.b_2.d, false)
                val boxHash = impl.P
                val boxLocals = impl.m()
                val boxModifier = Y.a_2.d(impl, semantic)
                impl.a0()
                // The handle box repeats the same create-or-reuse sequence as the outer node,
                // using a box policy in place of the column policy.
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.j0()
                }
                M.c1_2.a(impl, boxPolicy, setPolicy)
                M.c1_2.a(impl, boxLocals, setLocals)
                if (impl.O || impl.L() != boxHash) {
                    c.j_2.u(boxHash, impl, boxHash, setHash)
                }
                M.c1_2.a(impl, boxModifier, setModifier)
                // The handle is composed inside the box node, and p(true) closes that node before
                // the group ends.
                handle.invoke(impl, 0)
                impl.p(true)
            }
            impl.p(false)
            // Content is composed after the optional handle, with the column scope and 6 as its
            // flags.
            content.invoke(column, impl, 6)
            impl.p(true)
        }
    }
}
