/*
 * Pairs a key with a predicate, and unwrappedKey resolves nested ElementKeys down to the innermost
 * base key.
 */
package app.internal

import app.context.Element
import app.context.Key

internal class ElementKey(baseKey: Key<Element>, val predicate: (Element) -> Any?) : Key<Element> {
    val unwrappedKey: Key<Element> = if (baseKey is ElementKey) baseKey.unwrappedKey else baseKey
}
