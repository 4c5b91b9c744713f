/*
 * Runs one of several two-argument operations chosen by caseIndex. Most fold Context elements:
 * they pass the accumulator through, add elements, count them or pick a CounterElement. The last
 * two build a list key from an InboxItem or a ChatMessage.
 */
package app.internal

import app.context.Context
import app.context.Element
import app.participant.ui.InboxItem
import app.scope.Scope
import cg.avenir.participant.data.ChatMessage

/** Two-argument lambdas grouped by case index: context folds and list item keys. */
internal class ContextFoldFunction(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Each branch casts its arguments before using them, so an argument of the wrong type
        // throws ClassCastException.
        return when (caseIndex) {
            0 -> {
                val acc = arg1 as Boolean
                val it = arg2 as Element
                acc
            }
            1 -> {
                val acc = arg1 as Context
                val element = arg2 as Element
                acc.plus(element)
            }
            2 -> {
                val acc = arg1 as Context
                val element = arg2 as Element
                acc.plus(element)
            }
            3 -> {
                val acc = arg1 as Int
                val it = arg2 as Element
                // Adds one per element, so folding three elements from a start of 0 yields 3.
                acc + 1
            }
            4 -> {
                val countBefore = arg1 as? Int
                val element = arg2 as Element
                if (element is CounterElement) {
                    val c = countBefore ?: 1
                    // A non-Int accumulator counts as 1, so null gives 2. An accumulator of 0 is
                    // replaced by the element itself.
                    if (c == 0) element else c + 1
                } else {
                    arg1
                }
            }
            5 -> {
                val first = arg1 as CounterElement?
                val element = arg2 as Element
                // Keeps the first CounterElement seen and ignores any later ones.
                first ?: (element as? CounterElement)
            }
            6 -> run {
                val acc = arg1 as Scope?
                val it = arg2 as Element
                acc
            }
            7 -> run {
                val acc = arg1 as Int
                val item = arg2 as InboxItem
                // The accumulator is cast but not used, so the key depends only on the item.
                item.id
            }
            else -> run {
                val acc = arg1 as Int
                val message = arg2 as ChatMessage
                // A blank id falls back to createdAt and body joined by a pipe.
                message.id.ifBlank { "${message.createdAt}|${message.body}" }
            }
        }
    }
}
