/*
 * A callback with two behaviours, chosen by kind, which each constructor fixes. With kind 0 it
 * stores an incoming coordinates value and the upper half of its packed size. It then combines
 * index with the window's visible frame and the anchor bounds, and writes the result to state3.
 * With kind 1 it places each placeable at an aligned x and at the y held at the same position in
 * state3. All fields are typed Any?, so both constructors can share them, and invoke casts them
 * back according to kind.
 */
package app.compose

import android.graphics.Rect
import android.view.View
import J.a0_2
import kotlin.jvm.internal.Lambda

class ChatMessage2 : Lambda<Unit>, Function1<Any?, Unit> {
    val kind: Int
    val view: Any?
    val index: Int
    val state: Any?
    val state2: Any?
    val state3: Any?

    constructor(view: View, index1: Int, state: M.e0_2, state2: M.i0_2, state3: M.i0_2) : super(1) {
        kind = 0; this.view = view; this.index = index1; this.state = state; this.state2 = state2; this.state3 = state3
    }
    constructor(page: Array<u0.S_2?>, state: u.s, index: Int, state2: u0.K_2, state3: IntArray) : super(1) {
        // In kind 1, index is used as a width. For each child, index minus the placeable's d is
        // the free space handed to the alignment; for example, 100 - 40 gives 60.
        kind = 1; this.view = page; this.state = state; this.index = index; this.state2 = state2; this.state3 = state3
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val coordinates = p1 as u0.s
                val coordinatesState = state as M.e0_2
                coordinatesState.setValue(coordinates)
                // upper 32 bits of the packed size
                (state2 as M.i0_2).h((coordinates.J() shr 32).toInt())
                val rootView = (view as View).rootView
                val rect = Rect()
                // The rect is filled from the root view, so the window bounds describe the whole
                // visible window rather than just this view.
                rootView.getWindowVisibleDisplayFrame(rect)
                val windowBounds = f0.L_2.I(rect)
                // This reads back the value stored just above; if it reads as null, the fixed
                // e0.d_2.e value stands in as the anchor bounds.
                val current = coordinatesState.getValue() as u0.s?
                val anchorBounds = if (current == null) {
                    e0.d_2.e
                } else {
                    com.google.crypto.tink.shaded.protobuf.q0_2.e(current.h(0L), X3.l_2.L(current.J()))
                }
                // a0_2.c gets index and both rectangles; its result is passed to state3.h.
                val result = a0_2.c(index, windowBounds, anchorBounds)
                (state3 as M.i0_2).h(result)
            }
            else -> {
                val scope = p1 as u0.Q_2
                val placeables = view as Array<u0.S_2?>
                var i = 0
                // i advances in step with the array, so each placeable is paired with the y at the
                // same position in state3.
                for (entry in placeables) {
                    val next = i + 1
                    // A null entry throws here, so every slot of the array must be filled before
                    // placement runs.
                    val placeable = entry!!
                    val parentData = placeable.i() as? u.b0_2
                    val layoutDirection = (state2 as u0.K_2).layoutDirection
                    val policy = state as u.s
                    val alignment = parentData?.c
                    // The alignment from the child's own parent data takes precedence; without it,
                    // policy.b aligns the child with a start offset of 0.
                    val x = if (alignment != null) {
                        alignment.b(index - placeable.d, layoutDirection)
                    } else {
                        policy.b.a(0, index - placeable.d, layoutDirection)
                    }
                    // state3 needs at least as many entries as there are placeables, otherwise
                    // indexing throws.
                    u0.Q_2.d(scope, placeable, x, (state3 as IntArray)[i])
                    i = next
                }
            }
        }
    }
}
