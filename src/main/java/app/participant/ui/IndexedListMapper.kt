/*
 * Maps a numeric index to a call on one list element. The argument is truncated to an Int, that
 * element of list is fetched, and the callback's result is returned as is. LazyListBuilder builds
 * one with kind 8 around a LambdaStub and its items.
 */
package app.participant.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * kind only sets the callback's arity. Kinds 7 and 9 expect a two-parameter function, and every
 * other value, including any above 24, expects a one-parameter one. A callback without the
 * matching function interface throws ClassCastException.
 */
class IndexedListMapper(
    val kind: Int,
    val callback: Any?,
    val list: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * For arg 3.7 the index is 3 and list[3] is passed on. A null arg, a list that is not a List,
     * or an index outside 0 until size throws instead of returning.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            1 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            2 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            3 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            4 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            5 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            6 -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
            7 -> {
                // The converted index is reused, so arg 2 calls callback(2, list[2]) with the Int
                // rather than the original Number.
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
            else -> (callback as (Any?) -> Any?)((list as List<*>)[(arg as Number).toInt()])
        }
    }
}
