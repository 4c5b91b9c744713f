/*
 * Small standalone helpers that build strings with StringBuilder, do integer arithmetic, run a
 * regex search and forward arguments to calls on passed-in objects. No state is kept between
 * calls, and no helper depends on another.
 */
package app.lambdas

import androidx.datastore.preferences.protobuf.i_2
import java.util.regex.Pattern

fun sumWithOffset(a: Int, b: Int, c: Int, d: Int): Int =
    i_2.M(a) + b + c + d

/**
 * Overflow wraps silently, so the result can go negative; n=1, hashCode 2, base 3 gives 9.
 */
fun hashTimes(n: Int, base: Int, word: String): Int =
    (n + word.hashCode()) * base

/**
 * Calls p, then W, then L on the same composer, and returns whatever L returns.
 */
fun prepareValue(composer: M.r_2, identity: Boolean, id: Int): Any? {
    composer.p(identity)
    composer.W(id)
    return composer.L()
}

/**
 * Pieces join as type, id, suffix, salt: "a", 1, "b", 2 gives "a1b2".
 */
fun buildLabel(id: Int, salt: Int, type: String, suffix: String): String =
    StringBuilder(type).append(id).append(suffix).append(salt).toString()

/**
 * Returns the builder's whole contents, including any text that was already in it.
 */
fun appendClassName(clazz: Class<*>, sb: StringBuilder): String {
    sb.append(clazz.canonicalName)
    return sb.toString()
}

fun concat(left: String, right: String): String = left + right

fun appendIntAndChar(sb: StringBuilder, n: Int, ch: Char): String {
    sb.append(n)
    sb.append(ch)
    return sb.toString()
}

fun appendStringAndChar(sb: StringBuilder, text: String, ch: Char): String {
    sb.append(text)
    sb.append(ch)
    return sb.toString()
}

fun newCheckedBuilder(name: String, kind: String): StringBuilder {
    return StringBuilder()
}

fun concatFive(
    one: String,
    two: String,
    three: String,
    four: String,
    five: String,
): StringBuilder = StringBuilder(one).append(two).append(three).append(four).append(five)

fun createSizedItem(raw: Float, spec: Y.g_2, owner: M.r_2, key: Int): u.s =
    u.r_2.a(u.g_2(raw), spec, owner, key)

fun createSizedNode(raw: Float, spec: Y.h_2, owner: M.r_2, key: Int): u.d0_2 =
    u.c0_2.b(u.g_2(raw), spec, owner, key)

fun setFlags(composer: M.r_2, a: Boolean, b: Boolean, c: Boolean) {
    composer.p(a)
    composer.p(b)
    composer.p(c)
}

fun appendAll(sb: StringBuilder, n: Int, one: String, two: String, three: String) {
    sb.append(n)
    sb.append(one)
    sb.append(two)
    sb.append(three)
}

/**
 * find() accepts a match anywhere in the input, so source "b" matches "abc".
 */
fun matchesPattern(flags: Int, source: String, expression: String, input: String): Boolean =
    Pattern.compile(source, flags).matcher(input).find()

/**
 * Integer division runs first and truncates: 7, 2, 3, 1 gives 10, and d=0 throws
 * ArithmeticException.
 */
fun scaleAndOffset(n: Int, d: Int, m: Int, a: Int): Int = n / d * m + a

fun concatViaBuilder(left: String, right: String): String =
    StringBuilder(left).append(right).toString()

fun appendAndFail(
    sb: StringBuilder,
    n: Int,
    one: String,
    two: String,
    three: String,
): Nothing {
    sb.append(n)
    sb.append(one)
    sb.append(two)
    sb.append(three)
    M.e_2.b0(sb.toString())
    // This line is reached only if b0 returns, and it throws, so the function never returns
    // normally.
    throw NullPointerException()
}

/**
 * Multiplying before dividing gives 7*2/3+1 = 5, but the product can overflow.
 */
fun scaleDivideOffset(a: Int, b: Int, c: Int, d: Int): Int = a * b / c + d
