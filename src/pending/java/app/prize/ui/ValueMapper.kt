/*
 * Acts as a one-argument function whose kind selects unrelated conversions. The fallback function
 * serves as the default or per-component mapping. Kind 0 looks up a size transform through the
 * target destination's hierarchy. Kind 1 wraps a message in a WindowItem with an id taken from a
 * shared counter. The remaining kinds split the 64-bit packed value of a Value into halves, pass
 * one half through fallback, and rebuild a Value or ValueHolder from the result.
 */
package app.prize.ui

import animation.NavBackStackEntryScope
import animation.SizeTransform

import app.lambdas.MixedHelpers

import com.google.crypto.tink.shaded.protobuf.SharedHelpers

import geometry.ShapeUtils

import kotlin.jvm.internal.Lambda

import navigation.NavBackStackEntry
import snapshots.Counter
import snapshots.WindowItem
import snapshots.WindowMessage
import unit.Value
import unit.ValueHolder

/**
 * For kinds 2 and above, fallback must be non-null, or the !! throws NullPointerException.
 */
class ValueMapper(
    val kind: Int,
    val fallback: ((Any?) -> Any?)?
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as NavBackStackEntryScope
                val destination = (scope.targetState() as NavBackStackEntry).destination as ComposeDestination
                var result: SizeTransform? = null

                // The first ComposeDestination in the hierarchy whose sizeTransform returns
                // non-null wins, and nodes of other types are skipped.
                for (node in SharedHelpers.hierarchy(destination)) {
                    if (node !is ComposeDestination) continue
                    result = node.sizeTransform?.invoke(scope) as SizeTransform?
                    if (result != null) break
                }
                // If fallback is null and no node supplied a transform, null is returned.
                return result ?: fallback?.invoke(scope) as SizeTransform?
            }
            1 -> {
                val value = arg as WindowMessage
                var id: Int
                // Holding the lock makes each id unique across threads. For example, with the
                // counter at 5, this call gets id 5 and leaves the counter at 6.
                synchronized(Counter.lock) {
                    id = Counter.next++
                }
                // Here fallback becomes the item's callback and may be null.
                return WindowItem(id, value, fallback as Function1<WindowItem, Unit>?)
            }
            2, 3 -> {
                val value = arg as Value
                val packed = value.packed
                // The high 32 bits become the offset and the low 32 bits go through fallback. For
                // example, packed 0x0000000300000007 gives offset 3 and low 7.
                val offset = (packed shr 32).toInt()
                val low = (packed and 0xFFFFFFFFL).toInt()
                val result = MixedHelpers.sumWithOffset(offset, (fallback!!.invoke(low) as Number).toInt())
                return Value(result)
            }
            4, 6 -> {
                val value = arg as Value
                // The mapped high half becomes the first component of the new packed value, and
                // the second component is 0.
                val packedLow = (fallback!!.invoke((value.packed shr 32).toInt()) as Number).toInt()
                return ValueHolder(ShapeUtils.createPacked(packedLow, 0))
            }
            else -> {
                val value = arg as Value
                // toInt keeps only the low 32 bits, and the mapped result becomes the second
                // component, with the first set to 0.
                val packedHigh = (fallback!!.invoke(value.packed.toInt()) as Number).toInt()
                return ValueHolder(ShapeUtils.createPacked(0, packedHigh))
            }
        }
    }
}
