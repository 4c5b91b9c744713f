/*
 * Names the file's JVM class LayoutSizes. Each function takes whole dp for Java callers, so 20
 * becomes 20.dp.
 */
@file:JvmName("LayoutSizes")

package app.participant.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Modifier.size and Modifier.height in whole dp, for the compiled Java (`LayoutSizes.size(Modifier.Companion, 20)`):
 * the library's own JVM names are mangled by their Dp parameter.
 */

@JvmName("size")
fun Modifier.sizeDp(dp: Int): Modifier = size(dp.dp)

@JvmName("height")
fun Modifier.heightDp(dp: Int): Modifier = height(dp.dp)
