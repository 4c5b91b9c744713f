@file:JvmMultifileClass
@file:JvmName("DailyLoginScreensKt")

package app.participant.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A tab choosing a source: [text], highlighted when [selected], drawn as the prizes' tabItem. */
@Composable
fun SourceTab(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) = tabItem(text, selected, modifier, onClick)
