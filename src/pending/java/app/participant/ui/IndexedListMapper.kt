package app.participant.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * One class serves many list call sites; kind picks the behaviour and arg is an item index unless
 * noted.
 */
class IndexedListMapper(
    val kind: Int,
    val callback: Any?,
    val list: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 25 except 7 and 9 pass the item at index arg to a one-argument callback;
            // an index outside list throws.
            0 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            1 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            2 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            3 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            4 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            5 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            6 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            // Kinds 7 and 9 pass both the index and the item, for callbacks that need the
            // position.
            7 -> {
                val i = (arg as Number).toInt()
                (callback as (Any?, Any?) -> Any?)(i, (list as List<*>)[i])
            }
            8 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            9 -> {
                val i = (arg as Number).toInt()
                (callback as (Any?, Any?) -> Any?)(i, (list as List<*>)[i])
            }
            10 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            11 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            12 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            13 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            14 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            15 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            16 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            17 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            18 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            19 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            20 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            21 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            22 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            23 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            24 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            25 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            // Kind 26 does not index: arg and list are combined and the result handed to callback.
            26 -> {
                val combined = (arg as Y.q_2).i(list as Y.q_2)
                (callback as w0.D_2).X(combined)
                Unit
            }
            // Kind 27 sets the popup position provider from list before calling n on it.
            27 -> {
                val popup = callback as V0.t_2
                popup.setPositionProvider(list as V0.w_2)
                popup.n()
                V0.f_2()
            }
            // Kinds 28 and above forward arg and callback with a field of list; the list type
            // differs between 28 and the rest.
            28 -> {
                u0.Q_2.h(arg as u0.Q_2, callback as u0.S_2, (list as f0.o_2).q)
                Unit
            }
            else -> {
                u0.Q_2.h(arg as u0.Q_2, callback as u0.S_2, (list as f0.S_2).G)
                Unit
            }
        }
    }
}
