@file:JvmName("ButtonLabel")

package app.participant.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon as the compiled Java calls it (`ButtonLabel.Icon(vector, description, modifier, tint, composer,
 * changed, default)`), under a JVM name Java can reach (Icon's own is mangled by its Color parameter).
 */
@Composable
@JvmName("Icon")
fun LoweredIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)
