/*
 * Keeps every argument of one U0_2.b call so the call can be repeated against whatever composer
 * invoke receives. The changedFlags argument is ignored; the stored mask and changed values are
 * used instead.
 */
package app.compose

import J.U0_2
import J.z1_2
import kotlin.jvm.internal.Lambda

// Restart lambda: re-invokes U0_2.b with the captured arguments and updated change flags
class ContentBoxWrapper(
    val layerState: o.c_2,
    val selectable: L3.c_2,
    val enabled: Function0<*>,
    val content: Function1<*, *>,
    val alignment: Y.q_2,
    val textAlign: z1_2,
    val leadingIconContentColor: Float,
    val contentColor: f0.Q_2,
    val trailingIconContentColor: Long,
    val textStyle: Long,
    val caption: Float,
    val decoration: Function2<*, *, *>?,
    val color: Function2<*, *, *>,
    val text: U.b_2,
    val mask: Int,
    val changed: Int
) : Lambda<Unit>(2), Function2<M.n_2, Int, Unit> {
    override fun invoke(composer: M.n_2, changedFlags: Int) {
        // mask or 1 forces the lowest bit on before c0: a mask of 6 becomes 7, while a mask of 7
        // stays 7.
        U0_2.b(layerState, selectable, enabled, content, alignment, textAlign, leadingIconContentColor, contentColor, trailingIconContentColor, textStyle, caption, decoration, color, text, composer, M.e_2.c0(mask or 1), M.e_2.c0(changed))
    }
}
