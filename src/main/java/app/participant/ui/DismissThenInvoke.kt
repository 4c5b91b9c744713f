/*
 * Works as a callback adapter: it sets loadingState to false and only then passes its argument on
 * to next.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState

internal class DismissThenInvoke(
    private val kind: Int,
    private val loadingState: MutableState<Boolean>,
    private val next: (Any?) -> Unit,
) : (Any?) -> Unit {
    /** Ferme l'affichage lié à [loadingState] puis transmet la valeur reçue à [next]. */
    override fun invoke(p1: Any?) {
        // Kind only selects the cast. Kind 0 expects an Int and every other kind a String. A value
        // of the wrong type throws ClassCastException before loadingState changes.
        when (kind) {
            0 ->
                run {
                    val integer = p1 as Int
                    setStateValue(loadingState, false)
                    next(integer)
                }
            1 ->
                run {
                    val s = p1 as String
                    setStateValue(loadingState, false)
                    next(s)
                }
            2 ->
                run {
                    val s = p1 as String
                    setStateValue(loadingState, false)
                    next(s)
                }
            else ->
                run {
                    val s = p1 as String
                    setStateValue(loadingState, false)
                    next(s)
                }
        }
    }
}
