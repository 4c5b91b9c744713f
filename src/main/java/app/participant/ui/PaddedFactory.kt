package app.participant.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Pads by dp on the sides and by vertical above and below (Modifier.padded passes 18).
fun paddedFactory(dp: Int, vertical: Float): @Composable Modifier.() -> Modifier = {
    padding(horizontal = dp.dp, vertical = vertical.dp)
}
