/*
 * Chooses the enter or exit animation for a navigation change. It walks the destination hierarchy
 * of the back stack entry involved and returns the first non-null transition that any
 * ComposeDestination in it supplies. The push variants are looked up only while the selector's
 * isPop state is false and NavHostFunctions.isActive(state) is false. Otherwise the pop variants
 * are used. When no node supplies a transition, a push falls back to fallbackLookup and a pop
 * falls back to platformLookup, and either of those may itself return null.
 */
package app.prize.ui

import animation.EnterTransition
import animation.ExitTransition
import animation.NavBackStackEntryScope

import com.google.crypto.tink.shaded.protobuf.SharedHelpers

import kotlin.jvm.internal.Lambda

import navhost.NavHostFunctions
import navigation.NavBackStackEntry
import runtime.MutableState

/** Picks the enter ([kind] 0) or exit transition from the destination hierarchy, falling back to the given defaults. */
class DestinationLookup(
    val selector: EntryNavigator,
    val platformLookup: (Any?) -> Any?,
    val fallbackLookup: (Any?) -> Any?,
    val state: MutableState<*>,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Both branches cast the argument to NavBackStackEntryScope, and each returns from inside its
     * own if/else.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as NavBackStackEntryScope
                // The target entry is the screen being shown, so its destination owns the enter
                // transition. A destination that is not a ComposeDestination fails this cast.
                var destination = (scope.targetState() as NavBackStackEntry).destination as ComposeDestination
                var result: EnterTransition? = null

                // If either isPop is true or the state is active, control goes to the
                // popEnterTransition branch.
                if (!(selector.isPop.value as Boolean) && !NavHostFunctions.isActive(state)) {
                    // Nodes come in the order that hierarchy yields them. The first node whose
                    // lambda returns non-null wins, and nodes that are not ComposeDestination are
                    // skipped.
                    for (node in SharedHelpers.hierarchy(destination)) {
                        var candidate: EnterTransition? = null
                        if (node is ComposeDestination) {
                            candidate = node.enterTransition?.invoke(scope) as EnterTransition?
                        }
                        if (candidate != null) {
                            result = candidate
                            break
                        }
                    }
                    // Only when no node supplied an enter transition is fallbackLookup consulted.
                    return result ?: fallbackLookup(scope) as EnterTransition?
                } else {
                    for (node in SharedHelpers.hierarchy(destination)) {
                        var candidate: EnterTransition? = null
                        if (node is ComposeDestination) {
                            candidate = node.popEnterTransition?.invoke(scope) as EnterTransition?
                        }
                        if (candidate != null) {
                            result = candidate
                            break
                        }
                    }
                    // Pops and active-state changes fall back to platformLookup rather than
                    // fallbackLookup.
                    return result ?: platformLookup(scope) as EnterTransition?
                }
            }
            else -> {
                val scope = arg as NavBackStackEntryScope
                // The exit transition belongs to the entry being left, so this branch reads
                // initialState instead of targetState.
                var destination = (scope.initialState() as NavBackStackEntry).destination as ComposeDestination
                var result: ExitTransition? = null

                // This uses the same push/pop test as the enter branch, so enter and exit always
                // pick matching variants for one change.
                if (!(selector.isPop.value as Boolean) && !NavHostFunctions.isActive(state)) {
                    for (node in SharedHelpers.hierarchy(destination)) {
                        var candidate: ExitTransition? = null
                        if (node is ComposeDestination) {
                            candidate = node.exitTransition?.invoke(scope) as ExitTransition?
                        }
                        if (candidate != null) {
                            result = candidate
                            break
                        }
                    }
                    return result ?: fallbackLookup(scope) as ExitTransition?
                } else {
                    for (node in SharedHelpers.hierarchy(destination)) {
                        var candidate: ExitTransition? = null
                        if (node is ComposeDestination) {
                            candidate = node.popExitTransition?.invoke(scope) as ExitTransition?
                        }
                        if (candidate != null) {
                            result = candidate
                            break
                        }
                    }
                    // This mirrors the enter branch: platformLookup is used only when no
                    // popExitTransition in the hierarchy is non-null.
                    return result ?: platformLookup(scope) as ExitTransition?
                }
            }
        }
    }
}
