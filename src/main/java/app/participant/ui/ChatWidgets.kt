/*
 * Helpers for the chat screens: a document picker that copies the chosen files into the cache,
 * parsing of epoch text, a normalised MIME type for attachments, and a round avatar picked from
 * the thread id.
 */
package app.participant.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Campaign
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.participant.theme.ThemeColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.participant.FileSnapshot
import cg.avenir.participant.data.ChatAttachment

/** Document picker: copies up to [maxFiles] picked documents into the cache. */
@Composable
fun rememberDocumentPicker(maxFiles: Int, onPicked: (List<FileSnapshot>) -> Unit): () -> Unit {
    val ctx = LocalContext.current
    // The callback receives the chosen URIs. A cancelled pick gives an empty list, which leads to
    // no call.
    val launcher = rememberLauncherForActivityResult(OpenMultipleDocuments()) { uris: List<Uri> ->
        val picked = uris.take(maxFiles).mapNotNull { AppUtils.copyUriToCache(ctx, it, "doc") }
        // onPicked is skipped when nothing could be copied, so callers never receive an empty
        // list.
        if (picked.isNotEmpty()) onPicked(picked)
    }
    return remember(launcher) { { launcher.launch(arrayOf("*/*")) } }
}

/** Epoch milliseconds written as digits, or 0 when the text is not a number. */
fun parseEpochMillis(value: String): Long = value.trim().toLongOrNull() ?: 0L

/** The attachment's MIME type, lower-case, empty when unknown. */
fun ChatAttachment.mime(): String = mimeType.orEmpty().trim().lowercase()

/** Round avatar of a thread: support agent, channel megaphone, or a conversation icon. */
@Composable
fun ThreadAvatar(threadId: String, modifier: Modifier) {
    // Only the exact ids support and group get their own icons. Every other id, an empty one
    // included, gets the conversation icon.
    val icon = when (threadId) {
        "support" -> Icons.Outlined.SupportAgent
        "group" -> Icons.Outlined.Campaign
        else -> Icons.Outlined.Forum
    }
    // The circle is filled with the accent colour at 16% alpha, and the icon below uses the full
    // accent.
    Box(
        modifier = modifier.clip(CircleShape).background(ThemeColors.accent.copy(alpha = 0.16f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(26.dp), tint = ThemeColors.accent)
    }
}
