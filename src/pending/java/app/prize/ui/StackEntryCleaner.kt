/*
 * Runs a cleanup step for a navigation transition as a coroutine body. create copies the captured
 * transition, navigator, map, back stack and navigator source into a fresh instance, and invoke
 * runs that instance's body once. The body acts only when the transition's current state already
 * equals its target and that target is the navigator's top entry, or the back queue is empty. It
 * then marks every entry in the back stack as transition-complete and removes all map keys except
 * the target entry's id.
 */
package app.prize.ui

import com.google.crypto.tink.shaded.protobuf.SharedHelpers

import continuations.Continuation
import app.internal.CoroutineScope
import navigation.NavBackStackEntry
import navigation.NavController
import runtime.ListState
import suspending.SuspendLambda
import transition.Transition

/** Once the transition has settled on its target entry, completes the transitions of the back stack and drops map entries kept for other entries. */
class StackEntryCleaner(
    val store: Transition,
    val navigator: NavController,
    val entries: MutableMap<Any?, Any?>,
    val backStack: ListState<*>,
    val remover: EntryNavigator,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    /**
     * Each coroutine run gets its own instance carrying the same captured references and the new
     * continuation.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        StackEntryCleaner(store, navigator, entries, backStack, remover, continuation as Continuation<Any?>)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The body contains no suspension points, so it finishes inside this call and the invoke
        // result is always Unit.
        val cleaner = create(scope as CoroutineScope, continuation as Continuation<*>) as StackEntryCleaner
        cleaner.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(value: Any?): Any? {
        SharedHelpers.throwOnFailure(value)
        val entrySet = store.transitionState.currentState()
        val current = store.targetState
        // While the transition is still moving toward its target, nothing is cleaned.
        if (entrySet != current.value) return Unit

        val root = navigator
        // If the back queue has a top entry that differs from the target, the work is skipped. An
        // empty queue lets cleanup proceed.
        if (root.backQueue.lastOrNull() as NavBackStackEntry? != null &&
            current.value != root.backQueue.lastOrNull() as NavBackStackEntry?
        ) return Unit

        (backStack.value as List<NavBackStackEntry>).forEach { remover.navigatorState().markTransitionComplete(it) }

        // filterKeys builds a separate map, so removing from entries while iterating it does not
        // modify the collection being iterated.
        entries
            .filterKeys { it != (current.value as NavBackStackEntry).id }
            .forEach { (key, _) -> entries.remove(key) }
        return Unit
    }
}
