/*
 * Holds a W_2 receiver and the arguments for its a method, and repeats that call with the composer
 * passed to invoke. The changedFlags argument is not used.
 */
package app.compose

import J.W_2
import kotlin.jvm.internal.Lambda

// Restart lambda: re-invokes W_2.a with the captured arguments and updated change flags
class ContentLambda(
    val state: W_2,
    val enabled: Boolean,
    val icon: Function0<*>,
    val colors: Y.q_2,
    val button: p.D0_2,
    val shape: Boolean,
    val accent: f0.Q_2,
    val caption: Long,
    val conetent: Float,
    val maxLines: Float,
    val cornerRadius: p.u_2?,
    val text: U.b_2,
    val mask: Int,
    val changed: Int
) : Lambda<Unit>(2), Function2<M.n_2, Int, Unit> {
    override fun invoke(composer: M.n_2, changedFlags: Int) {
        // Only the stored mask has bit 0 set before c0; changed goes through c0 as it is.
        state.a(enabled, icon, colors, button, shape, accent, caption, conetent, maxLines, cornerRadius, text, composer, M.e_2.c0(mask or 1), M.e_2.c0(changed))
    }
}
