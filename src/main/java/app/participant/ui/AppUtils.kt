/*
 * Supports the participant screens with date handling in one fixed zone, remote image loading,
 * clipboard and link actions, and media picking. Date strings go through parseInstant, which every
 * date helper uses. Images go through avatarImage, which builds a Coil request and creates the
 * shared ImageLoader on first use, so that loader is stored once in imageLoader. Picked media is
 * copied by copyUriToCache into cache files wrapped as FileSnapshot, which avatarImage also
 * accepts as a model.
 */
package app.participant.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.participant.FileSnapshot
import app.participant.PrefsStore
import cg.avenir.participant.data.AvenirApi
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/** Shared helpers: dates in the app's zone, images, clipboard, links, logs and file picking. */
object AppUtils {
    /**
     * Every parse and format here uses this zone, and a time without an offset is read as local
     * time in it.
     */
    @JvmField
    val zone: ZoneId = ZoneId.of("Africa/Brazzaville")
    @JvmField
    val isoFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    @JvmField
    val frenchLocale: Locale = Locale.FRENCH

    @JvmStatic
    fun toEpochMillis(iso: String): Long = parseInstant(iso)?.toEpochMilli() ?: 0L

    @JvmStatic
    fun parseInstant(iso: String): Instant? {
        val value = iso.trim()
        if (value.isEmpty() || value == "0") return null
        return runCatching { Instant.parse(value) }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(value).toInstant() }.getOrNull()
            ?: runCatching { LocalDateTime.parse(value.take(19), isoFormatter).atZone(zone).toInstant() }.getOrNull()
            ?: runCatching { LocalDate.parse(value.take(10)).atStartOfDay(zone).toInstant() }.getOrNull()
    }

    @JvmStatic
    fun formatDateShort(iso: String): String {
        // Unparseable input is shown as its first 16 characters.
        val instant = parseInstant(iso) ?: return iso.take(16)
        val fmt = DateTimeFormatter.ofPattern("d MMM yyyy", frenchLocale).withZone(zone)
        return fmt.format(instant)
    }

    @JvmStatic
    fun formatRelativeDateTime(iso: String): String {
        // Unparseable input is shown as its first 10 characters; "today" and "yesterday" are
        // calendar days in the zone, not 24-hour spans.
        val instant = parseInstant(iso) ?: return iso.take(10)
        val localDate = instant.atZone(zone).toLocalDate()
        val today = LocalDate.now(zone)
        val dayStr = when {
            localDate == today -> "Aujourd’hui"
            localDate == today.minusDays(1) -> "Hier"
            else -> localDate.format(DateTimeFormatter.ofPattern("d MMMM yyyy", frenchLocale))
        }
        val timeStr = instant.atZone(zone).toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm", frenchLocale))
        return "$dayStr · $timeStr"
    }

    @JvmStatic
    fun daysUntil(iso: String): Long? = parseInstant(iso)?.atZone(zone)?.toLocalDate()?.let { ChronoUnit.DAYS.between(LocalDate.now(zone), it) }

    @JvmStatic
    fun toLowerFrench(value: String): String = value.lowercase(frenchLocale)

    @JvmField
    val imageLoader = AtomicReference<ImageLoader?>(null)
    /**
     * Part of every avatar URL and cache key, so a different value makes Coil fetch the avatar
     * again instead of reusing the cached one.
     */
    @JvmField
    val avatarCounter = AtomicInteger(0)

    @Composable
    @JvmStatic
    fun avatarImage(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        contentScale: ContentScale,
        onError: (() -> Unit)? = null,
    ) {
        val ctx = LocalContext.current
        // If reading the file of a FileSnapshot fails, the FileSnapshot itself is passed on as the model.
        val data = if (model is FileSnapshot) {
            runCatching { model.file }.getOrNull() ?: model
        } else {
            model
        }
        val builder = ImageRequest.Builder(ctx)
            .data(data)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .allowHardware(false)
        // Only String models can receive headers or avatar keys; Uri and File models skip both
        // branches.
        val url = (data as? String)?.trim().orEmpty()
        // The session headers are added only to this app's API paths on its own server, so the token
        // is not sent to other hosts.
        if (url.contains("/api/mobile/")) {
            val token = PrefsStore.tokenRef.get()
            if (token.isNotBlank() && AvenirApi.isOwnUrl(url)) {
                builder.addHeader("Authorization", "Bearer $token")
                builder.addHeader("X-Session-Token", token)
            }
            if (url.contains("/api/mobile/avatar")) {
                // Uses the in-memory id first, then the saved preference, which is copied back
                // into memory; a blank id becomes "0".
                val cache = PrefsStore.idRef.get().trim()
                val idValue = if (cache.isNotBlank()) {
                    cache
                } else {
                    PrefsStore.open(ctx.applicationContext)
                        .getString("id", "")
                        ?.trim()
                        .orEmpty()
                        .also { saved -> if (saved.isNotBlank()) PrefsStore.idRef.set(saved) }
                }.ifBlank { "0" }
                val generation = avatarCounter.get()
                val separator = if (url.contains("?")) "&" else "?"
                // With id 42 and generation 3, a URL without a query gets "?p=42&e=3" and the
                // cache key is "avatar-42-3".
                val modelUrl = "$url${separator}p=$idValue&e=$generation"
                // The same key is used for the memory and the disk cache
                val cacheKey = "avatar-$idValue-$generation"
                builder.data(modelUrl)
                    .memoryCacheKey(cacheKey)
                    .diskCacheKey(cacheKey)
            }
        }
        val request = builder.build()
        initImageLoader(ctx)
        // A plain default loader is used only if the shared one is still missing after
        // initialisation.
        val loader = imageLoader.get() ?: ImageLoader.Builder(ctx).build()
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            imageLoader = loader,
            modifier = modifier,
            onError = remember<(AsyncImagePainter.State.Error) -> Unit>(onError) { { onError?.invoke() } },
            contentScale = contentScale,
        )
    }

    @Composable
    @JvmStatic
    fun backPressHandler(enabled: Boolean = true, onBack: () -> Unit) {
        BackHandler(enabled, onBack)
    }

    @JvmStatic
    fun initImageLoader(context: Context) {
        // Later calls return at once, so building the client and caches happens at most once per
        // successful store.
        if (imageLoader.get() != null) return
        val app = context.applicationContext
        val client = OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .addInterceptor(ContextInterceptor(app))
            .build()
        val loader = ImageLoader.Builder(app)
            .okHttpClient(client)
            .crossfade(160)
            .respectCacheHeaders(false)
            .memoryCache(CacheProvider(app, 1) as () -> MemoryCache?)
            .diskCache(CacheProvider(app, 0) as () -> DiskCache?)
            .build()
        // The first loader stored wins; a thread that loses the race stops once the field is
        // non-null and drops its own loader.
        while (!imageLoader.compareAndSet(null, loader) && imageLoader.get() == null) Unit
    }

    @JvmStatic
    fun copyToClipboard(text: String, label: String) {
        // Does nothing when no context has been stored in PrefsStore.
        val ctx = PrefsStore.contextRef.get() as Context? ?: return
        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    @JvmStatic
    fun logMessage(tag: String?, message: String, isError: Boolean) {
        if (isError) Log.e(tag, message) else Log.i(tag, message)
    }

    @JvmStatic
    fun openUrl(url: String) {
        val raw = url.trim()
        if (raw.isEmpty()) return
        val ctx = PrefsStore.contextRef.get() as Context? ?: return
        // The new-task flag lets the activity start from a non-activity context, and a failure to
        // start, such as no app handling the link, is swallowed.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(raw)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { ctx.startActivity(intent) }
    }

    @Composable
    @JvmStatic
    fun rememberFilePicker(maxFiles: Int, filter: MediaType, onPicked: (List<FileSnapshot>) -> Unit): () -> Unit {
        val ctx = LocalContext.current
        // For example, 0 becomes 1 and 25 becomes 10.
        val safeMaxFiles = maxFiles.coerceIn(1, 10)
        val contract: PickVisualMedia.VisualMediaType = when (filter) {
            MediaType.Images -> PickVisualMedia.ImageOnly
            MediaType.Videos -> PickVisualMedia.VideoOnly
            MediaType.All -> PickVisualMedia.ImageAndVideo
        }
        val single = rememberLauncherForActivityResult(PickVisualMedia()) { uri: Uri? ->
            val picked = uri?.let { copyUriToCache(ctx, it, "pick") }
            if (picked != null) onPicked(listOf(picked))
        }
        // The multiple picker needs a limit of at least 2
        val multiple = rememberLauncherForActivityResult(
            PickMultipleVisualMedia(if (safeMaxFiles < 2) 2 else safeMaxFiles)
        ) { uris: List<Uri> ->
            val picked = uris.take(safeMaxFiles).mapNotNull { copyUriToCache(ctx, it, "pick") }
            if (picked.isNotEmpty()) onPicked(picked)
        }
        // The returned launcher is rebuilt only when the limit, media type or launchers change; a
        // limit of 1 uses the single picker.
        return remember(safeMaxFiles, contract, single, multiple) {
            {
                if (safeMaxFiles == 1) single.launch(PickVisualMediaRequest(contract))
                else multiple.launch(PickVisualMediaRequest(contract))
            }
        }
    }

    @JvmStatic
    fun copyUriToCache(context: Context, uri: Uri, prefix: String): FileSnapshot? =
        runCatching {
            // The resolver's type has its parameters after ';' removed, falls back to the type
            // guessed from the URL's extension, and ends at a generic binary type.
            val type = context.contentResolver.getType(uri)
                ?.substringBefore(';')
                ?.lowercase(Locale.ROOT)
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                )
                ?: "application/octet-stream"
            // The extension comes from the MIME type, else from the last path segment when it is 1
            // to 8 characters, else "bin".
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                ?: uri.lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.length in 1..8 }
                ?: "bin"
            val name = uri.lastPathSegment?.substringAfterLast('/')?.take(48) ?: "file"
            // The name joins the prefix, the current time in milliseconds and the hash of the
            // trimmed source name.
            val target = File(
                File(context.cacheDir, "platform-pick").apply { mkdirs() },
                "$prefix-${System.currentTimeMillis()}-${name.hashCode()}.$ext"
            )
            // A null stream returns null from the whole function, and any exception during the
            // copy also yields null.
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            FileSnapshot(target, type)
        }.getOrNull()
}
