/*
 * Packs roughly thirty unrelated one-argument callbacks into one class: the constructor stores an
 * integer selector plus two captured values, and each call to invoke runs the branch for that
 * selector against its argument. Every branch casts first, second and arg to the types it expects,
 * so the values passed in must match the kind, or invoke throws ClassCastException. Some branches
 * return Unit, some a Boolean, a string or a new object. Kind 20 builds a kind 19 SwitchLambda and
 * hands it on, so those two branches must stay in step.
 */
package app.lambdas

import android.content.ClipDescription
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

// One-argument lambda whose body is chosen by `kind`; `first` and `second`
// hold the values captured for that body.
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Stores block as first and config as second under kind 12, whose branch invokes block and
     * then config on the same builder.
     */
    constructor(block: Function1<*, *>, config: P1.d_2) : this(12, block, config)

    /**
     * The extra byte only tells this overload apart from the one above. It selects kind 29, which
     * has no explicit branch and falls to else.
     */
    constructor(block: Function1<*, *>, config: P1.d_2, marker: Byte) : this(29, block, config)

    /**
     * Only host and handle are kept, as first and second of kind 14. The other parameters are not
     * stored.
     */
    constructor(
        enabled: Boolean,
        label: String?,
        role: String?,
        description: String?,
        host: A.X_2,
        handle: x0.K0_2,
    ) : this(14, host, handle)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The branch is fixed at construction. Any kind without its own branch, including 29, runs
        // the else branch.
        return when (kind) {
            0 -> {
                // The cast rejects a null arg before the comparison runs.
                val newValue = arg as L0.z_2
                // Equality, not identity, decides whether the captured callback runs, so an equal
                // value never triggers it.
                if (first as L0.z_2? != newValue) {
                    (second as (L0.z_2) -> Unit).invoke(newValue)
                }
                Unit
            }

            1 -> {
                // Returns true, meaning the key was handled, only when the state is Selection, the
                // key code is 4 (Android's back key) and the check on o0.c_2.y passes with 1. In
                // that case the selection handle is told to clear with e(null).
                val keyEvent = (arg as o0.b_2).a
                if (
                    (first as A.y0).a() == A.k0_2.Selection &&
                    keyEvent.keyCode == 4 &&
                    i1.d_2.h(o0.c_2.y(keyEvent), 1)
                ) {
                    (second as E.P_2).e(null)
                    true
                } else {
                    false
                }
            }

            // Resolves the captured list against the provider and adds each result to the builder,
            // in list order.
            2 -> {
                val builder = arg as u0.Q_2
                val provider = (second as A.B0_2).b as () -> Any?
                val resolved = A.u0_2.m(first as List<*>?, provider)
                if (resolved != null) {
                    for (i in 0 until resolved.size) {
                        val entry = resolved[i] as h3.l_2
                        val alignment = entry.d as u0.S_2
                        val position = entry.e as (() -> Any?)?
                        val size = if (position != null) (position.invoke() as R0.h_2).a else 0L
                        u0.Q_2.e(builder, alignment, size)
                    }
                }
                Unit
            }

            3 -> {
                // Acts only on events from a real, non-virtual device that supports source 513
                // (Android's D-pad source) and whose event source is not 257 (the keyboard
                // source), with the o0.c_2.y check on 2 passing.
                val keyEvent = (arg as o0.b_2).a
                val device = keyEvent.device
                if (
                    device != null &&
                    device.supportsSource(513) &&
                    !device.isVirtual &&
                    i1.d_2.h(o0.c_2.y(keyEvent), 2) &&
                    keyEvent.source != 257
                ) {
                    // Key codes 19 to 22 are Android's D-pad up, down, left and right, mapped to
                    // focus directions 5, 6, 3 and 4. The first match wins.
                    val isUp = A.u0_2.l(keyEvent, 19)
                    val focusOwner = first as d0.g_2
                    // The four direction branches do not set a value, so the if chain yields Unit,
                    // not true, for them, and the branch result is Unit.
                    if (isUp) {
                        (focusOwner as androidx.compose.ui.focus.b_2).e(5)
                    } else if (A.u0_2.l(keyEvent, 20)) {
                        (focusOwner as androidx.compose.ui.focus.b_2).e(6)
                    } else if (A.u0_2.l(keyEvent, 21)) {
                        (focusOwner as androidx.compose.ui.focus.b_2).e(3)
                    } else if (A.u0_2.l(keyEvent, 22)) {
                        (focusOwner as androidx.compose.ui.focus.b_2).e(4)
                    } else if (A.u0_2.l(keyEvent, 23)) {
                        // Key code 23 is the D-pad center key. It calls b() on the input only when
                        // one is present, but it always reports the event as handled.
                        val input = (second as A.y0).c
                        if (input != null) {
                            (input as x0.i0_2).b()
                        }
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            4 -> A.W0_2(
                0,
                first as M.e0_2,
                second as t.k_2,
            )

            5 -> {
                // Two lists feed the same sink: held items first, each with a stored size, then
                // pending items, whose size is computed on demand.
                val sink = arg as u0.Q_2

                val heldItems = first as ArrayList<*>?
                if (heldItems != null) {
                    for (i in 0 until heldItems.size) {
                        val entry = heldItems[i] as h3.l_2
                        u0.Q_2.e(
                            sink,
                            entry.d as u0.S_2,
                            (entry.e as R0.h_2).a,
                        )
                    }
                }

                // A missing pending list is skipped just like a missing held list, so either or
                // both may be null.
                val pendingItems = second as ArrayList<*>?
                if (pendingItems != null) {
                    for (i in 0 until pendingItems.size) {
                        val entry = pendingItems[i] as h3.l_2
                        val alignment = entry.d as u0.S_2
                        val position = entry.e as (() -> Any?)?
                        val size = if (position != null) (position.invoke() as R0.h_2).a else 0L
                        u0.Q_2.e(sink, alignment, size)
                    }
                }
                Unit
            }

            6 -> {
                val builder = arg as B1.K_2
                val animations = builder.a
                // Both animation fields are reset to 0 before any pop target is chosen, for every
                // destination type.
                animations.f = 0
                animations.g = 0
                val targetDest = first as B1.z_2
                if (targetDest is B1.C_2) {
                    B1.z_2.l
                    val hierarchy =
                        com.google.crypto.tink.shaded.protobuf.q0_2.I(targetDest).iterator()
                    val controller = second as B1.G
                    // Pop up to the start destination unless the current entry's parent is in the hierarchy.
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            B1.C_2.q
                            val targetId =
                                (C3.m_2.T(C3.m_2.R(controller.g(), B1.b_2.m)) as B1.z_2).i
                            val pop = B1.b_2.j
                            // Reached only when the walk found no match. The target id comes from
                            // the destination picked out of controller.g() by C3.m_2, and the pop
                            // options are filled by running B1.b_2.j on a fresh B1.O_2.
                            builder.d = targetId
                            val popBuilder = B1.O_2()
                            pop.invoke(popBuilder)
                            builder.e = popBuilder.a
                            break
                        }
                        val walker = hierarchy.next() as B1.z_2
                        val topEntry = controller.g.i() as B1.h_2?
                        val currentDest = topEntry?.e
                        // Compares each destination in the hierarchy with the destination held by
                        // the top entry's e. A match ends the walk without changing builder.d or
                        // builder.e.
                        if (walker == currentDest?.e) {
                            break
                        }
                    }
                }
                Unit
            }

            7 -> {
                val match = arg as D3.h_2
                val iter = first as kotlin.jvm.internal.C_2
                // The value -1 marks that no match has been seen yet, so only the first match's d
                // is recorded as the start.
                if (iter.d == -1) {
                    iter.d = (match as D3.j_2).b().d
                }
                val iterRange = second as kotlin.jvm.internal.C_2
                // Overwritten on every match, so after all matches it holds one past the last
                // match's e. For example, matches ending at 3 and then at 9 leave it at 10.
                iterRange.d = (match as D3.j_2).b().e + 1
                ""
            }

            8 -> {
                val navCtrl = first as B1.G
                val newOwner = second as androidx.lifecycle.u_2
                // Skipping an unchanged owner stops the same observer from being added twice to
                // one lifecycle.
                if (newOwner != navCtrl.o) {
                    val oldOwner = navCtrl.o
                    val observer = navCtrl.s
                    // The observer leaves the old owner's lifecycle before the new owner takes it,
                    // so it is registered with at most one owner at a time. A null old owner is
                    // simply skipped.
                    oldOwner?.lifecycle?.c(observer)
                    navCtrl.o = newOwner
                    newOwner.lifecycle.a(observer)
                }
                C1.x_2(0)
            }

            9 ->
                A.W0_2(
                    3,
                    first as M.Z0_2,
                    second as C1.i_2,
                )

            10 -> {
                val pe = arg as q0.r_2
                val position = pe.c
                val dragObserver = second as B2.b_2
                val selectionHost = first as A.s0_2
                val handle = selectionHost.d as E.P_2
                // A drag starts only when handle.h() holds, the text is not empty and
                // handle.d?.d() is non-null.
                val started =
                    if (
                        handle.h() &&
                        handle.j().a.a.length != 0 &&
                        handle.d?.d() != null
                    ) {
                        selectionHost.D(handle.j(), position, false, dragObserver)
                        true
                    } else {
                        false
                    }
                if (started) {
                    // The pointer event is passed to a() only when a drag actually started.
                    pe.a()
                }
                Unit
            }

            11 -> {
                val menu = arg as q.h_2
                val textFieldState = first as E.P_2
                // Password fields never offer cut or copy.
                val passwordField = textFieldState.f is L0.t_2
                val noSelection = F0.J_2.b(textFieldState.j().b)
                val menuVisible = textFieldState.k
                // Cut also needs a selection and the visible flag. Copy, below, needs only a
                // selection and a non-password field.
                val canCut = !noSelection && menuVisible.value as Boolean && !passwordField
                val menuHost = second as q.m_2
                q.h_2.b(menu, A.D_2(1, 0), canCut, E.U_2(menuHost, textFieldState, 0))
                val canCopy = !noSelection && !passwordField
                q.h_2.b(menu, A.D_2(2, 0), canCopy, E.U_2(menuHost, textFieldState, 1))
                // Paste is enabled only when the flag is true, a clipboard is attached and its
                // primary clip declares a text MIME type. If there is no description, it counts as
                // false.
                val canPaste = if (menuVisible.value as Boolean) {
                    val fieldClipboard = textFieldState.g
                    if (fieldClipboard != null) {
                        val description: ClipDescription? =
                            (fieldClipboard as x0.g_2).a.primaryClipDescription
                        description?.hasMimeType("text/*") ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
                q.h_2.b(menu, A.D_2(3, 0), canPaste, E.U_2(menuHost, textFieldState, 2))
                // Select all is disabled once F0.J_2.c of the selection equals the text length.
                val canSelectAll = F0.J_2.c(textFieldState.j().b) != textFieldState.j().a.a.length
                q.h_2.b(menu, A.D_2(4, 0), canSelectAll, E.U_2(menuHost, textFieldState, 3))
                Unit
            }

            12 -> {
                val builder = arg as M2.b_2

                // Order matters: the captured block runs on the builder before the config applied
                // to the same instance.
                val fromChild = first as (M2.b_2) -> Unit
                fromChild.invoke(builder)

                val withChild = second as P1.d_2
                withChild.invoke(builder)
                Unit
            }

            13 ->
                A.G(
                    J.X_2(
                        first as View,
                        second as () -> Unit,
                    ),
                    1,
                )

            14 -> {
                val sRole = arg as D0.i_2
                // Calls D0.r_2.e with 6 on the semantics receiver, then registers under D0.h_2.b
                // an action built from the captured host and handle, with a null label.
                D0.r_2.e(sRole, 6)
                sRole.d(
                    D0.h_2.b,
                    D0.a_2(
                        null,
                        A.y_2(
                            first as A.X_2,
                            second as x0.K0_2,
                        ),
                    ),
                )
                Unit
            }

            15 -> {
                val layer = arg as f0.N_2
                val scrollValue = (first as J.z1_2).c.j.g()
                val viewportH = e0.f_2.b(layer.u)
                // Rejecting NaN values and a zero viewport height keeps the division below from
                // producing NaN or infinity.
                if (!scrollValue.isNaN() && !viewportH.isNaN() && viewportH != 0.0f) {
                    val yOffset = ((second as o.c_2).d() as Number).toFloat()
                    layer.g(J.U0_2.d(layer, yOffset))
                    layer.h(J.U0_2.e(layer, yOffset))
                    // The ratio is (scroll + height) / height. For example, a scroll of 50 and a
                    // viewport height of 200 give 1.25, which is passed with 0.5f to f0.L_2.i.
                    layer.m(f0.L_2.i(0.5f, (scrollValue + viewportH) / viewportH))
                }
                Unit
            }

            16 -> {
                val ss = arg as D0.i_2
                D0.r_2.a
                val key = D0.p_2.n
                D0.r_2.a[9]
                key.a(ss, 1.0f)
                D0.r_2.d(ss, first as String)
                val action = J.M0_2(second as () -> Unit, 1)
                ss.d(D0.h_2.b, D0.a_2(null, action))
                Unit
            }

            17 -> {
                val cs = arg as w0.F
                val ps = ((first as K.N_2).get() as e0.f_2).a
                val w = e0.f_2.d(ps)
                // With zero or negative width, the content is drawn without any extra work around
                // it.
                if (w > 0.0f) {
                    val gutterPadding = cs.z(J.g1_2.a_3)
                    val gutterDp =
                        cs.z((second as u.X_2).c(cs.layoutDirection)) -
                            gutterPadding
                    // For example, a padding of 4, a gutterDp of 12 and a width of 100 give 4*2 +
                    // (100 + 12) = 120.
                    var contentRight = gutterPadding * 2.0f + (w + gutterDp)
                    val drawContext = cs.d
                    // In right-to-left layouts both bounds are measured back from the drawing
                    // width taken from drawContext.e(), so the area sits on the opposite side.
                    val contentLeft = when (cs.layoutDirection) {
                        R0.k_2.Rtl -> e0.f_2.d(drawContext.e()) - contentRight
                        else -> X3.d_2.j(gutterDp, 0.0f)
                    }
                    when (cs.layoutDirection) {
                        R0.k_2.Rtl ->
                            contentRight = e0.f_2.d(drawContext.e()) - X3.d_2.j(gutterDp, 0.0f)
                        else -> {}
                    }
                    val halfH = e0.f_2.b(ps)
                    // The vertical bounds are centred on zero, at plus and minus half of
                    // e0.f_2.b(ps).
                    val topBound = -halfH / 2.0f
                    val bottomBound = halfH / 2.0f
                    val drawState = drawContext.e
                    val savedSize = drawState.w()
                    drawState.p().o()
                    // The finally block always passes the value read before drawing to c.j_2.y,
                    // even when drawing throws.
                    try {
                        ((drawState.e as A.s0_2).d as B1.w_2).p()
                            .h(contentLeft, topBound, contentRight, bottomBound, 0)
                        cs.a()
                    } finally {
                        c.j_2.y(drawState, savedSize)
                    }
                } else {
                    cs.a()
                }
                Unit
            }

            18 -> {
                // Only ON_RESUME registers listeners. Any other lifecycle event does nothing here.
                if (arg == androidx.lifecycle.n_2.ON_RESUME) {
                    val tracker = first as K.G
                    val mgr = second as AccessibilityManager
                    // The current state is written before the listener is added, so the tracker
                    // starts with a value and then follows changes.
                    tracker.d.value = mgr.isEnabled
                    mgr.addAccessibilityStateChangeListener(tracker)

                    val touch = tracker.e
                    if (touch != null) {
                        touch.a.value = mgr.isTouchExplorationEnabled
                        mgr.addTouchExplorationStateChangeListener(touch)
                    }

                    // The screen-reader part runs only on API 33 or later, and only when the
                    // tracker has that field set.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val screenReader = tracker.f
                        if (screenReader != null) {
                            screenReader.a.value = K.G.a(mgr)
                            K.D_2.a(mgr, C.j_2.g(screenReader))
                        }
                    }
                }
                Unit
            }

            19 -> {
                val drawScope = arg as h0.d_2
                // The color is read each time this lambda runs, not when it is created.
                val color = (second as J.a2_2).a()
                f0.L_2.m(drawScope, first as f0.I_2, color)
                Unit
            }

            20 -> {
                val cd = arg as c0.c_2
                val drawSize = cd.d.e()
                val layoutDir = cd.d.layoutDirection
                val outline =
                    (first as f0.Q_2).g(drawSize, layoutDir, cd)
                // Hands the outline and color source to a kind 19 SwitchLambda, wrapped by A.a_2
                // with 25. The result of cd.a becomes this branch's return value.
                cd.a(
                    A.a_2(
                        SwitchLambda(19, outline, second as J.a2_2),
                        25,
                    ),
                )
            }

            21 -> {
                val resolver = first as K0.e_2
                val request = second as K0.r_2
                val resolved = resolver.e
                val fontFamily = request.a
                // A null family and a K0.b_2 family both take the default path. Families that are
                // neither default nor K0.m_2 leave the result null, which leads to the exception.
                val useDefault = if (fontFamily == null) true else fontFamily is K0.b_2
                val loader = resolved.d as A2.g_2
                val variant = request.c
                val weight = request.b

                var result: Any? = null
                if (useDefault) {
                    val typeface =
                        when (loader.d) {
                            16 -> A2.g_2.i(null, weight, variant)
                            else -> A2.g_2.j(null, weight, variant)
                        }
                    result = K0.s(typeface, true)
                } else if (fontFamily is K0.m_2) {
                    val typeface =
                        when (loader.d) {
                            16 -> A2.g_2.i("sans-serif", weight, variant)
                            else -> {
                                // Weight is bucketed by hundreds. For example, 500 gives 5 and
                                // picks "sans-serif-medium", 300 gives 3 and picks the light
                                // family, and values above 1099 fall to plain "sans-serif".
                                val idx = weight.d / 100
                                val family =
                                    when {
                                        idx in 0..1 -> "sans-serif-thin"
                                        idx in 2..3 -> "sans-serif-light"
                                        idx == 4 -> "sans-serif"
                                        idx == 5 -> "sans-serif-medium"
                                        idx in 6..7 -> "sans-serif"
                                        idx in 8..10 -> "sans-serif-black"
                                        else -> "sans-serif"
                                    }
                                var loaded: Typeface? = null
                                if (family.length != 0) {
                                    val candidate = A2.g_2.j(family, weight, variant)
                                    // Only a typeface that differs from the platform fallbacks counts as found.
                                    if (
                                        candidate != Typeface.create(
                                            Typeface.DEFAULT,
                                            o2.b_2.r(weight, variant),
                                        ) &&
                                        candidate != A2.g_2.j(null, weight, variant)
                                    ) {
                                        loaded = candidate
                                    }
                                }
                                // If the named family gives nothing new, the code falls back to
                                // plain "sans-serif" at the same weight and variant.
                                loaded ?: A2.g_2.j("sans-serif", weight, variant)
                            }
                        }
                    result = K0.s(typeface, true)
                }

                if (result != null) {
                    result
                } else {
                    val error = IllegalStateException("Could not load font")
                    throw error
                }
            }

            22 -> {
                val output = arg as K0.s
                val cache = first as C.x_2
                val loader = cache.e as A2.g_2
                val fontKey = second as K0.r_2
                // Cache writes are serialized on the loader object. A successful output (e true)
                // is stored under the request, and anything else removes that key.
                synchronized(loader) {
                    if (output.e) {
                        (cache.f as J0.b_2).b(fontKey, output)
                    } else {
                        (cache.f as J0.b_2).c(fontKey)
                    }
                }
                Unit
            }

            23 -> {
                val command = arg as L0.i_2
                // The arrow marks the command that is the same instance as first. Three spaces
                // keep the other lines aligned.
                val prefix = if (first === command) " > " else "   "
                val body = when (command) {
                    is L0.a_2 ->
                        "CommitTextCommand(" +
                            "text.length=${command.a.a.length}, " +
                            "newCursorPosition=${command.b})"
                    is L0.x_2 ->
                        "SetComposingTextCommand(" +
                            "text.length=${command.a.a.length}, " +
                            "newCursorPosition=${command.b})"
                    is L0.w_2 -> command.toString()
                    is L0.g_2 -> command.toString()
                    is L0.h_2 -> command.toString()
                    is L0.y_2 -> command.toString()
                    is L0.k_2 -> "FinishComposingTextCommand()"
                    is L0.f_2 -> "DeleteAllCommand()"
                    else ->
                        "Unknown EditCommand: " +
                            (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                "$prefix$body"
            }

            24 -> {
                val headersScope = arg as V2.n_2
                (first as V2.o_2).c(A.H0_2(headersScope, 10))
                val values = (second as W2.e_2).c()
                values.c(A.H0_2(headersScope, 10))
                Unit
            }

            25 -> {
                val pool = first as M.h_2
                val evicted = second as M.g_2
                // Removal and the empty check happen under the same lock, so pool.i is set to 0
                // only when the set is truly empty at that moment.
                synchronized(pool.e) {
                    pool.g.remove(evicted)
                    if (pool.g.isEmpty()) {
                        pool.i.set(0)
                    }
                }
                Unit
            }

            26 -> {
                val handlers = first as M.U_2
                val handler = second as G3.l_2
                // Removes the handler from the list while holding handlers.b.
                synchronized(handlers.b) {
                    (handlers.c as ArrayList<Any?>).remove(handler)
                }
                Unit
            }

            27 -> {
                val causeOfFailure = arg as Throwable?
                val state = first as M.B0_2
                val originalCause = second as Throwable?
                synchronized(state.c) {
                    // A second failure is passed with the original cause to X3.l_2.f only when
                    // both exist and it is not a CancellationException.
                    if (originalCause != null && causeOfFailure != null) {
                        val suppressed =
                            if (causeOfFailure is CancellationException) null else causeOfFailure
                        if (suppressed != null) {
                            X3.l_2.f(originalCause, suppressed)
                        }
                    }
                    // The stored cause and the ShutDown call on state.t happen under the same lock
                    // as the step above.
                    state.e = originalCause
                    state.t.h(null, M.v0_2.ShutDown)
                }
                Unit
            }

            28 -> {
                val value = arg
                val host = first as M.w_2
                // The host always gets the value first. The listener is called afterwards, and
                // only when one was captured.
                host.y(value)
                val listener = second as l.C_2?
                listener?.a(value)
                Unit
            }

            else -> {
                // Also handles kind 29. It runs the captured block and then the config on the same
                // builder, like kind 12 but with a P3.s argument.
                val builder = arg as P3.s

                (first as (P3.s) -> Unit).invoke(builder)

                (second as P1.d_2).invoke(builder)
                Unit
            }
        }
    }

}
