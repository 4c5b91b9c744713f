/*
 * A callback with two behaviours that share six loosely typed fields, selected by variant. Variant
 * 0 adds semantics entries to a D0.i_2 receiver, based on the current value of a sheet state.
 * Every other variant places each placeable in peer together with the matching entry of the kind
 * list.
 */
package app.compose

import J.A1_2
import J.M0_2
import J.z1_2
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScopeBlock(
    val peer: Any?,
    val kind: Any?,
    val kids: Any?,
    val payload: Serializable?,
    val handler: Any?,
    val owner: Any?,
    val variant: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val receiver = p1 as D0.i_2
                // The t entry, which pairs the kind label with the handler wrapped in M0_2, is
                // added on every call.
                receiver.d(D0.h_2.t, D0.a_2(kind as String, M0_2(handler as Function0<*>, 0)))
                val sheetState = peer as z1_2
                val value = sheetState.c.g.value as A1_2
                val partiallyExpanded = A1_2.PartiallyExpanded
                val scope = owner as L3.c_2
                // At most one further entry is added. r is added when the current value is
                // PartiallyExpanded; s is added when it is not, but the map from d() has a
                // PartiallyExpanded key; otherwise nothing more is added.
                if (value == partiallyExpanded) {
                    receiver.d(D0.h_2.r, D0.a_2(kids as String, A.m1_2(sheetState, scope, sheetState, 2)))
                } else if ((sheetState.c.d().a as Map<*, *>).containsKey(partiallyExpanded)) {
                    receiver.d(D0.h_2.s, D0.a_2(payload as String, A.n_2(6, sheetState, scope)))
                }
            }
            else -> {
                val scope = p1 as u0.Q_2
                val placeables = peer as Array<*>
                var index = 0
                // places every placeable with its matching measurable
                for (placeable in placeables) {
                    // The kind list must be at least as long as peer. The two IntRef elements are
                    // read on every iteration, so any change to them applies to the placeables
                    // that follow.
                    u.o_2.b(
                        scope,
                        placeable as u0.S_2,
                        (kind as List<*>)[index] as u0.H,
                        (kids as u0.K_2).layoutDirection,
                        (payload as Ref.IntRef).element,
                        (handler as Ref.IntRef).element,
                        (owner as u.q_2).a
                    )
                    index++
                }
            }
        }
    }
}
