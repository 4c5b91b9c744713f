/*
 * Rebuilds a call to NavHostFunctions.navHost from stored arguments. The composer comes from the
 * first argument of invoke, and the changed flags come from the stored flags, not from the second
 * argument. The navigator, graph, modifier, alignment and five slot functions are held in fields
 * so that the same call can be repeated with any composer.
 */
package app.prize.ui

import kotlin.jvm.internal.Lambda

import navhost.NavHostFunctions
import navigation.NavController
import navigation.NavGraph
import runtime.Composer
import runtime.ComponentStub
import ui.Alignment
import ui.Modifier

/**
 * Each field except flags and kind is passed unchanged, in this order, to navHost. Both branches
 * on kind make the identical call.
 */
class ComposableWrapper(
    val navigator: NavController,
    val route: NavGraph,
    val modifier: Modifier,
    val alignment: Alignment,
    val topSlot: (Any?) -> Any?,
    val bottomSlot: (Any?) -> Any?,
    val leadingSlot: (Any?) -> Any?,
    val trailingSlot: (Any?) -> Any?,
    val titleSlot: (Any?) -> Any?,
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?) {
        // A ClassCastException is thrown when the first argument is not a Composer. The second
        // argument must be a Number, but its value is discarded.
        val composer = arg1 as Composer
        (arg2 as Number).toInt()

        // Bit 1 is forced on before the flags go through updateChangedFlags. For example, stored
        // flags of 6 become 7, and stored flags of 7 stay 7.
        val combined = ComponentStub.updateChangedFlags(flags or 1)

        when (kind) {
            0 -> NavHostFunctions.navHost(
                navigator,
                route,
                modifier,
                alignment,
                topSlot,
                bottomSlot,
                leadingSlot,
                trailingSlot,
                titleSlot,
                composer,
                combined
            )

            else -> NavHostFunctions.navHost(
                navigator,
                route,
                modifier,
                alignment,
                topSlot,
                bottomSlot,
                leadingSlot,
                trailingSlot,
                titleSlot,
                composer,
                combined
            )
        }
    }
}
