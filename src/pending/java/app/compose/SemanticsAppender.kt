/*
 * Runs one of three behaviours, selected by kind. Kind 0 adds semantics entries, kind 1 appends
 * one byte to a StringBuilder, and any other kind passes a Boolean to f0.N_2.d. The first
 * constructor always selects kind 1, and the second takes its kind from variant.
 */
package app.compose

import J.L1_2
import J.U1_2
import kotlin.jvm.internal.Lambda

class SemanticsAppender : Lambda<Unit>, Function1<Any?, Unit> {
    val kind: Int
    val features: Any?
    val kids: Boolean
    constructor(origin: StringBuilder, unsafe: Boolean) : super(1) {
        kind = 1; features = origin; kids = unsafe
    }
    constructor(unsafe: Boolean, variant: Int, data: Any?) : super(1) {
        kind = variant; kids = unsafe; features = data
    }
    /**
     * For other kinds, d gets true only when kids is false and features() returns true; because &&
     * short-circuits, features() is not called at all when kids is true.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> until(
                unsafe = kids,
                carry = p1 as D0.i_2
            )
            1 -> {
                val b: Byte = (p1 as Number).toByte()
                val builder = features as StringBuilder
                // A byte found in either V2.b_2 set is copied as a char; any other byte goes
                // through V2.b_2.a(b), except byte 32 when kids is true.
                if (!V2.b_2.a.contains(b) && !V2.b_2.d.contains(b)) {
                    if (kids && b == 32.toByte()) {
                        // a space character is represented as "+"
                        builder.append('+')
                    } else {
                        builder.append(V2.b_2.a(b))
                    }
                } else {
                    builder.append(b.toInt().toChar())
                }
            }
            else -> (p1 as f0.N_2).d(!kids && (features as Function0<*>).invoke() as Boolean)
        }
    }
    private fun until(unsafe: Boolean, carry: D0.i_2) {
        // The i entry is added only when unsafe is false, while the g entry is always added; for
        // this reason kind 0 needs features to hold a U1_2.
        if (!unsafe) {
            carry.d(D0.p_2.i, Unit)
        }
        carry.d(D0.h_2.g, D0.a_2(null, L1_2(features as U1_2, 1)))
    }
}
