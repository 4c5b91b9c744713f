/*
 * Compose UI and helper functions for a lottery and points-for-prizes screen. lotteryScreen reads
 * points, prize requests and the lottery response from DashboardViewModel, works out reserved
 * points and per-slug request indexes, and hands them with its shared state holders to
 * LotteryScreenContent inside screenScaffold. The row composables render single entries and share
 * formatPoints, statusLabel, lowerOrEmpty and progressBar, so status wording and number grouping
 * match everywhere. resolvePrizeImage picks prize images by preferring a fixed set of cutouts
 * chosen by title slug or keywords before it falls back to the given URL, and normalizeImageUrl
 * maps lottery places to fixed images. User messages pass through one message state that an effect
 * shows as a snackbar and then clears, and a selected-prize state drives the order dialog.
 */
@file:JvmName("LotteryUiKt")

package app.participant.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.LotteryDraw
import cg.avenir.participant.data.LotteryPrize
import cg.avenir.participant.data.LotteryTicket
import cg.avenir.participant.data.LotteryWinner
import cg.avenir.participant.data.PrizeRequest
import cg.avenir.participant.data.PrizeRow
import app.participant.theme.ThemeColors
import app.participant.ui.AppUtils.frenchLocale
import java.text.Normalizer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Maps an upload path, exactly as resolvePrizeImage extracts it from a URL (no host, query or
 * fragment), to the cutout path for the same prize. The lookup is an exact string match, so any
 * other upload path falls through.
 */
val uploadImageMap = mapOf(
    "/media/uploads/329750/prize-cable-chargement.png" to "/media/cutouts/rewards/cable-de-chargement.webp",
    "/media/uploads/329750/prize-corde-a-sauter.png" to "/media/cutouts/rewards/corde-a-sauter.webp",
    "/media/uploads/329750/prize-sac-a-dos.png" to "/media/cutouts/rewards/sac-a-dos.webp",
    "/media/uploads/329750/prize-cle-usb.png" to "/media/cutouts/rewards/usb-64-go.webp",
    "/media/uploads/329750/prize-protege-dents.png" to "/media/cutouts/rewards/protege-dents.webp",
    "/media/uploads/329750/prize-trepied-camera.png" to "/media/cutouts/rewards/trepied-pour-camera.webp",
    "/media/uploads/329750/prize-power-bank.png" to "/media/cutouts/rewards/power-bank-20-000-mah.webp",
    "/media/uploads/329750/prize-disque-dur.png" to "/media/cutouts/rewards/disque-dur-500-go.webp",
    "/media/uploads/329750/prize-ballon-football.png" to "/media/cutouts/rewards/ballon-de-footbal.webp",
    "/media/uploads/329750/prize-stabilisateur.png" to "/media/cutouts/rewards/stabilisateur-pour-telephone.webp",
    "/media/uploads/329750/prize-smartphone.png" to "/media/cutouts/rewards/telephone-smartphone.webp",
    "/media/uploads/329750/prize-ipad.png" to "/media/cutouts/rewards/ipad.webp",
    "/media/uploads/329750/prize-macbook.png" to "/media/cutouts/rewards/macbook.webp",
    "/media/uploads/329750/prize-iphone-15-pro.png" to "/media/cutouts/rewards/iphone-15-pro.webp",
    "/media/uploads/329750/prize-iphone-17-pro.png" to "/media/cutouts/rewards/iphone-17-pro.webp",
    "/media/uploads/329750/prize-moto.png" to "/media/cutouts/rewards/moto.webp",
    "/media/uploads/329750/prize-television.png" to "/media/cutouts/rewards/television.webp",
    "/media/uploads/329750/prize-carte-sim.png" to "/media/cutouts/rewards/carte-sim.webp",
)

/**
 * Keyed by normalizeKey of the prize title alone. resolvePrizeImage checks this map before any
 * keyword rule, so a listed title slug always gets its image even when the subtitle would match
 * another keyword.
 */
val slugImageMap = mapOf(
    "cable-chargement" to "/media/cutouts/rewards/cable-de-chargement.webp",
    "corde-a-sauter" to "/media/cutouts/rewards/corde-a-sauter.webp",
    "sac-a-dos" to "/media/cutouts/rewards/sac-a-dos.webp",
    "usb-64-go" to "/media/cutouts/rewards/usb-64-go.webp",
    "protege-dents" to "/media/cutouts/rewards/protege-dents.webp",
    "trepied-camera" to "/media/cutouts/rewards/trepied-pour-camera.webp",
    "power-bank-20000" to "/media/cutouts/rewards/power-bank-20-000-mah.webp",
    "disque-dur-500" to "/media/cutouts/rewards/disque-dur-500-go.webp",
    "ballon-football" to "/media/cutouts/rewards/ballon-de-footbal.webp",
    "stabilisateur-telephone" to "/media/cutouts/rewards/stabilisateur-pour-telephone.webp",
    "smartphone" to "/media/cutouts/rewards/telephone-smartphone.webp",
    "ipad" to "/media/cutouts/rewards/ipad.webp",
    "television" to "/media/cutouts/rewards/television.webp",
    "macbook" to "/media/cutouts/rewards/macbook.webp",
    "iphone-15-pro" to "/media/cutouts/rewards/iphone-15-pro.webp",
    "moto" to "/media/cutouts/rewards/moto.webp",
    "iphone-17-pro" to "/media/cutouts/rewards/iphone-17-pro.webp",
    "carte-sim" to "/media/cutouts/rewards/carte-sim.webp",
)

/**
 * Points per lottery place. Only places 1 to 5 have an entry, so drawCard leaves out the points
 * part for any other place; for example, place 6 gives null.
 */
val placePoints = mapOf(1 to 6000, 2 to 4000, 3 to 3000, 4 to 2000, 5 to 1000)

// Matches a number written after "n°", "nº", "no" or "#".
val numberMarkerRegex = Regex("(?:n[\u00bao\u00b0]|n\u00b0|#)\\s*(\\d+)")

/**
 * Decomposes to NFD and strips combining marks so accented letters lose their accents (é becomes
 * e), then slugifies. This lets keys match the accent-free entries in slugImageMap and in the
 * keyword rules.
 */
fun normalizeKey(value: String): String {
    val noAccents = Normalizer.normalize(value, Normalizer.Form.NFD).replace("\\p{M}+".toRegex(), "")
    return slugify(noAccents)
}

fun resolvePrizeImage(api: AvenirApi, title: String?, subtitle: String?, url: String?): String {
    // The keyword key joins title and subtitle, so a keyword in either one selects the image. Null
    // parts count as empty.
    val key = normalizeKey(title.orEmpty() + " " + subtitle.orEmpty())
    // Rules are tried top to bottom and the first hit wins. iPhone 17 and 15 are tested before the
    // generic smartphone rule, and stabilisateur before the telephone rule, so a key with both
    // words gets the stabilizer image. The sim rule is a plain substring test that catches any key
    // containing those letters that no earlier rule matched.
    val slugCut = slugImageMap[normalizeKey(title.orEmpty())] ?: when {
        key.contains("iphone") && key.contains("17") -> "/media/cutouts/rewards/iphone-17-pro.webp"
        key.contains("iphone") && key.contains("15") -> "/media/cutouts/rewards/iphone-15-pro.webp"
        key.contains("macbook") || key.contains("ordinateur") -> "/media/cutouts/rewards/macbook.webp"
        key.contains("television") || key.contains("smart tv") -> "/media/cutouts/rewards/television.webp"
        key.contains("power") && key.contains("bank") -> "/media/cutouts/rewards/power-bank-20-000-mah.webp"
        key.contains("cable") -> "/media/cutouts/rewards/cable-de-chargement.webp"
        key.contains("sac") && key.contains("dos") -> "/media/cutouts/rewards/sac-a-dos.webp"
        key.contains("ballon") -> "/media/cutouts/rewards/ballon-de-footbal.webp"
        key.contains("dents") -> "/media/cutouts/rewards/protege-dents.webp"
        key.contains("trepied") -> "/media/cutouts/rewards/trepied-pour-camera.webp"
        key.contains("disque") -> "/media/cutouts/rewards/disque-dur-500-go.webp"
        key.contains("stabilisateur") -> "/media/cutouts/rewards/stabilisateur-pour-telephone.webp"
        key.contains("ipad") -> "/media/cutouts/rewards/ipad.webp"
        key.contains("moto") -> "/media/cutouts/rewards/moto.webp"
        key.contains("usb") -> "/media/cutouts/rewards/usb-64-go.webp"
        key.contains("corde") -> "/media/cutouts/rewards/corde-a-sauter.webp"
        key.contains("sim") -> "/media/cutouts/rewards/carte-sim.webp"
        key.contains("smartphone") || key.contains("telephone") -> "/media/cutouts/rewards/telephone-smartphone.webp"
        else -> null
    }
    // A slug or keyword hit is always served from the prize image host as a cutout, and the url
    // argument is ignored.
    if (slugCut != null) return "https://www.prizes.example$slugCut"
    // Takes the first /media/uploads/ or /media/cutouts/ path from the URL and stops before any ?
    // or #. For example, a URL ending in /media/uploads/329750/prize-moto.png?v=2 yields the path
    // without ?v=2, which then maps to the moto cutout. No match gives an empty string.
    val match = Regex("/media/(?:uploads|cutouts)/[^?#]+").find(url.orEmpty())?.value.orEmpty()
    uploadImageMap[match]?.let { return "https://www.prizes.example$it" }
    // An unmapped cutout path is put on the prize image host unchanged. An unmapped upload path,
    // or no match at all, goes to api.mediaUrl, and a null from it becomes an empty string.
    if (match.startsWith("/media/cutouts/")) return "https://www.prizes.example$match"
    return api.mediaUrl(url).orEmpty()
}

/**
 * Builds the image URL for a lottery place. For example, place 7 with /img/a.png keeps its path
 * and gets the panel host prefixed.
 */
fun normalizeImageUrl(place: Int, url: String?): String {
    var next = url.orEmpty().trim()
    // Absolute http or https URLs are returned trimmed and untouched, before any place logic runs.
    if (next.startsWith("http://") || next.startsWith("https://")) return next
    // Only /lottery/ paths keep their own file, with a trailing .svg in any case swapped for .png.
    // For places 1 to 5 any other path is replaced by that place's fixed image, so place 3 with
    // /media/x.jpg becomes /lottery/prize-3.png. A blank url for any other place falls back to
    // prize-1.
    if (next.startsWith("/lottery/")) next = next.replace(Regex("\\.svg$", RegexOption.IGNORE_CASE), ".png")
    else if (place in 1..5) next = "/lottery/prize-$place.png"
    else if (next.isBlank()) next = "/lottery/prize-1.png"
    // Whatever path is left is prefixed with the panel host, unless it already starts with http.
    return if (next.startsWith("http")) next else "https://panel.prizes.example$next"
}

/**
 * Groups thousands with the separator frenchLocale gives %,d, and turns any no-break space U+00A0
 * into a plain space, so with that separator 6000 prints as 6 000. Negative values keep their
 * minus sign, which pointsEntry relies on.
 */
fun formatPoints(value: Int): String {
    return String.format(frenchLocale, "%,d", value)
        .replace('\u00A0', ' ')
}

/**
 * Two regex replacements rewrite the matched spellings to Loterie, the second one
 * case-insensitively. If a number follows Loterie, the whole title shrinks to "Loterie N" and the
 * rest is dropped, so "loterie 7 bis" gives "Loterie 7". A title with no number is kept as
 * rewritten, and a blank title becomes "Loterie Horizon".
 */
fun normalizeDrawTitle(title: String): String {
    val clean = title.trim()
    val replaced = clean.replace("[\u041b\u043b]\u043e\u0442\u0435\u0440\u0435\u044f".toRegex(), "Loterie")
        .replace(Regex("Loter[\u0435e][\u044fa]", RegexOption.IGNORE_CASE), "Loterie")
    val yearMatch = Regex("Loterie\\s*(\\d+)", RegexOption.IGNORE_CASE).find(replaced)
    val year = yearMatch?.groupValues?.get(1)
    return when {
        year != null -> "Loterie $year"
        replaced.isNotBlank() -> replaced
        else -> "Loterie Horizon"
    }
}

/**
 * Keeps the first request for each trimmed prizeSlug in list order and skips null or blank slugs.
 * With two active requests for one slug, prizeItem sees the earlier one. The LinkedHashMap keeps
 * first-seen order.
 */
fun indexByPrizeSlug(list: List<PrizeRequest>): LinkedHashMap<String, PrizeRequest> {
    val map = LinkedHashMap<String, PrizeRequest>()
    for (req in list) {
        val slug = req.prizeSlug?.trim().orEmpty()
        if (slug.isNotEmpty() && map[slug] == null) map[slug] = req
    }
    return map
}

/**
 * A centred full-width row that holds the text in a bordered pill. clip comes before background so
 * the fill follows StatusPillShape.
 */
@Composable
fun pillLabel(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier
                .clip(StatusPillShape)
                .background(ThemeColors.surface)
                .border(1.dp, ThemeColors.border, StatusPillShape)
                .padding(horizontal = 12.dp, vertical = 5.dp),
            color = ThemeColors.textMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Renders one draw: its normalized title, an optional month label, then one line per winner sorted
 * by ascending place.
 */
@Composable
fun drawCard(draw: LotteryDraw) {
    val winners = draw.winners.sortedBy { it.place }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = normalizeDrawTitle(draw.title),
            color = ThemeColors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
        // yearMonth is split on "-". When both parts parse as integers, it is formatted as a
        // French month name and year. A month such as 13 makes LocalDate.of throw, and runCatching
        // then falls back to the raw text, as happens for any value without two numeric parts.
        draw.yearMonth.takeIf { it.isNotBlank() }?.let {
            val parts = it.trim().split("-")
            val year = parts.getOrNull(0)?.toIntOrNull()
            val month = parts.getOrNull(1)?.toIntOrNull()
            val label = if (year != null && month != null) {
                runCatching {
                    LocalDate.of(year, month, 1).format(DateTimeFormatter.ofPattern("MMMM yyyy", frenchLocale))
                }.getOrDefault(it)
            } else {
                it
            }
            Text(text = label, color = ThemeColors.textMuted, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
        for (winner in winners) {
            val points = placePoints[winner.place]
            // Place 1 reads 1er, and every other place reads Ne, for example 2e.
            val placeLabel = if (winner.place == 1) "1er" else "${winner.place}e"
            // Shows only the ticket's digits when it has one to four of them, so A-0042 gives
            // 0042. With no digits or more than four, the raw code is shown, and a blank code
            // shows a dash.
            val ticketNumber = winner.ticketCode
                .filter { it.isDigit() }
                .takeIf { it.isNotEmpty() && it.length <= 4 }
                ?.takeLast(4)
                ?: winner.ticketCode.ifBlank { "—" }
            // Missing points drop out through listOfNotNull. Place 2 renders as 2e · 0042 · 4 000
            // pts with wide separators, while place 6 has only two parts.
            val parts = listOfNotNull(
                placeLabel,
                ticketNumber,
                points?.let { "${formatPoints(it)} pts" }
            )
            Text(
                text = parts.joinToString("  ·  "),
                color = ThemeColors.accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
                .height(1.dp)
                .background(ThemeColors.border)
        )
    }
}

/**
 * A ledger-style line with a thumbnail, a label of up to two lines, an optional one-line hint, and
 * the signed amount on the right.
 */
@Composable
fun pointsEntry(label: String, hint: String?, points: Int, imageUrl: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            thumbnailImage(imageUrl, background = Color.Transparent)
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = label,
                    color = ThemeColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                if (!hint.isNullOrBlank()) {
                    Text(
                        text = hint,
                        color = ThemeColors.textMuted,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // Zero and positive amounts get an explicit + and the accent colour. Negative ones
            // already carry the minus from formatPoints and use the highlight colour, so -500
            // shows as -500.
            Text(
                text = (if (points >= 0) "+" else "") + formatPoints(points),
                color = if (points >= 0) ThemeColors.accent else ThemeColors.highlight,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The divider starts 112dp in, not at the left edge, as in the other list rows in this
        // file.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 112.dp)
                .height(1.dp)
                .background(ThemeColors.border)
        )
    }
}

/**
 * A card with the ticket count on the left and the title, subtitle and caption on the right. A
 * blank subtitle or caption line is left out.
 */
@Composable
fun ticketSummary(
    count: Int,
    title: String,
    subtitle: String,
    caption: String,
    progress: Float,
    isMine: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(ThemeColors.surface)
            .border(1.dp, ThemeColors.border, RoundedCornerShape(18.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = count.toString(),
                    color = ThemeColors.accent,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.6).sp
                )
                // Only a count of exactly 1 is singular, so 0 reads "0 billets".
                Text(
                    text = if (count == 1) "billet" else "billets",
                    color = ThemeColors.textMuted,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.End) {
                Text(text = title, color = ThemeColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                if (subtitle.isNotBlank()) {
                    Text(text = subtitle, color = ThemeColors.highlight, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                }
                if (caption.isNotBlank()) {
                    Text(text = caption, color = ThemeColors.textMuted, fontSize = 12.sp)
                }
            }
        }
        // The progress bar shows only when isMine is true; otherwise progress is ignored.
        if (isMine) progressBar(progress)
        Text(text = "1 mission validée = 1 billet.", color = ThemeColors.textMuted, fontSize = 13.sp)
    }
}

@Composable
fun prizeCard(prize: LotteryPrize, imageUrl: String, winner: LotteryWinner?) {
    // The subtitle is trimmed before the check. Because contains with an empty title is always
    // true, a card with an empty title never shows its subtitle.
    val subtitle = prize.subtitle.trim()
    // The subtitle is only shown when it adds something to the title.
    val extra = if (subtitle.isEmpty() || subtitle.contains(prize.title, ignoreCase = true)) null else subtitle
    // Border priority is the user's own win first, then first place, then the plain border. A
    // first-place prize the user won gets the stronger 0.7 alpha.
    val borderColor = when {
        winner != null && winner.isMine -> ThemeColors.highlight.copy(alpha = 0.7f)
        prize.place == 1 -> ThemeColors.highlight.copy(alpha = 0.35f)
        else -> ThemeColors.border
    }
    Column(
        modifier = Modifier
            .width(148.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(ThemeColors.surface)
            .border(1.dp, borderColor, RoundedCornerShape(18.dp))
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(ThemeColors.background)
        ) {
            remoteImage(
                imageUrl,
                prize.title,
                Modifier.fillMaxSize().clip(RoundedCornerShape(18.dp)),
                ContentScale.Crop
            )
            // A place badge over the image's top-left corner: highlight for place 1, accent for
            // all others.
            Text(
                text = prize.place.toString(),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(6.dp)
                    .clip(StatusPillShape)
                    .background(if (prize.place == 1) ThemeColors.highlight else ThemeColors.accent)
                    .padding(horizontal = 7.dp, vertical = 3.dp),
                color = ThemeColors.background,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // A blank title falls back to "Lot".
        Text(
            text = prize.title.ifBlank { "Lot" },
            color = ThemeColors.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        if (extra != null && extra.isNotBlank()) {
            Text(
                text = extra,
                color = ThemeColors.textMuted,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The winner line prefixes the user's own win with "Toi". It shows the raw ticketCode,
        // unlike drawCard, which cuts it down to its digits.
        if (winner != null) {
            val prefix = if (winner.isMine) "Toi · #" else "#"
            Text(
                text = prefix + winner.ticketCode,
                color = if (winner.isMine) ThemeColors.highlight else ThemeColors.accent,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Entry point of the lottery and prizes screen. It wires view-model data, messages and the order
 * dialog, and leaves layout to LotteryScreenContent.
 */
@Composable
fun lotteryScreen(
    viewModel: DashboardViewModel,
    selectedTab: Int = 0,
    onCatalogue: () -> Unit,
    onOrders: () -> Unit
) {
    // A non-null selectedPrize opens the order dialog below. The state holder itself goes to
    // LotteryScreenContent so rows can set it.
    val selectedPrizeState = remember { mutableStateOf<PrizeRow?>(null) }
    var selectedPrize by selectedPrizeState
    // The message a prize row leaves (points missing), shown by the shell's ToastHost.
    val messageState = remember { mutableStateOf("") }
    var message by messageState
    // Keyed on message: a non-blank value is shown and then reset to empty. That reruns the effect
    // with a blank value, which does nothing, so each message is shown once.
    LaunchedEffect(message) {
        if (message.isNotBlank()) {
            toasts.showSnackbar(message)
            message = ""
        }
    }
    // The outcome of an order or a cancellation (redeemReward, CancelOrderJob), e.g. the panel's refusal, is
    // shown the same way.
    val outcome = viewModel.searchQueryText
    // Copies a non-blank outcome into message and clears it on the view model at once, so the same
    // outcome is not posted again.
    LaunchedEffect(outcome) {
        if (outcome.isNotBlank()) {
            message = outcome
            viewModel.setSearchQuery("")
        }
    }
    // The starting tab is clamped to the three tabs of tabBar, so 5 becomes 2. remember keeps
    // later changes, so a new selectedTab argument does not reset the tab.
    val tabState = remember { mutableStateOf(selectedTab.coerceIn(0, 2)) }

    // Keyed on Unit, so rewards refresh once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refreshRewards() }

    val availablePoints = viewModel.counterState.intValue
    val requests = viewModel.prizeRequests.value
    // Statuses are compared in lowercase. Rejected and cancelled requests fall in neither list, so
    // they count neither as reserved nor as past.
    val activeRequests = requests.filter { lowerOrEmpty(it.status) in setOf("pending", "in_review", "preparing", "ready", "approved") }
    val pastRequests = requests.filter { lowerOrEmpty(it.status) in setOf("handed_out", "handed_over") }
    // displayPoints of the active requests are summed and then truncated to Int.
    val reservedPoints = activeRequests.sumOf { it.displayPoints() }.toInt()
    val reservedBalance = viewModel.me?.profile?.balance?.reserved?.toInt() ?: 0
    // Takes the larger of the summed active requests and the profile's reserved balance. Active
    // requests of 3000 and 1000 give 4000, which beats a profile value of 2500. A missing profile
    // counts as 0.
    val reserved = maxOf(reservedPoints, reservedBalance)
    val activeBySlug = indexByPrizeSlug(activeRequests)
    val pastBySlug = indexByPrizeSlug(pastRequests)
    val lottery = viewModel.lotteryResponse.value
    // With no lottery response yet, the ticket count is zero.
    val ticketCount = lottery?.ticketCount ?: 0

    // Confirming calls requestPrize and then clears the selection, which closes the dialog.
    // Dismissing or tapping Annuler only clears it. A null cost reads as 0 pts next to the current
    // balance.
    selectedPrize?.let { prize ->
        val costPoints = prize.costPoints?.toInt() ?: 0
        AlertDialog(
            onDismissRequest = { selectedPrize = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.requestPrize(prize)
                    selectedPrize = null
                }) {
                    Text(text = "Commander", color = ThemeColors.accent)
                }
            },
            dismissButton = {
                TextButton(onClick = { selectedPrize = null }) {
                    Text(text = "Annuler", color = ThemeColors.textMuted)
                }
            },
            title = { Text(text = "Commander ce prix ?", color = ThemeColors.textPrimary) },
            text = {
                Text(
                    text = "${prize.title ?: "Prix"} · ${formatPoints(costPoints)} pts (solde : ${formatPoints(availablePoints)} pts)",
                    color = ThemeColors.textMuted
                )
            },
            containerColor = ThemeColors.surface
        )
    }

    // The tab bar and the balance are rows of the list (LotteryScreenContent, LotteryListContent); the
    // support link of a request card is onOrders.
    screenScaffold(
        LotteryScreenContent(
            availablePoints, reserved, ticketCount, tabState, selectedPrizeState, messageState, viewModel, lottery,
            ArrayList(activeRequests), ArrayList(pastRequests), activeBySlug, pastBySlug, onOrders
        ) as @Composable ColumnScope.() -> Unit
    )
}

/**
 * One of the user's tickets: #code (a dash when blank), a one-line caption, and a status tag on
 * the right.
 */
@Composable
fun ticketRow(ticket: LotteryTicket, caption: String, imageUrl: String) {
    val place = ticket.prizePlace ?: 0
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            thumbnailImage(imageUrl)
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Text(
                    text = "#${ticket.ticketCode.ifBlank { "—" }}",
                    color = ThemeColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.4.sp
                )
                Text(
                    text = caption,
                    color = ThemeColors.textMuted,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // A positive prize place takes priority, so place 2 shows 2ᵉ in highlight. Otherwise a
            // status of won, in any case, shows Gagné, and anything else shows En jeu, both in
            // accent. A null place counts as 0.
            Text(
                text = when {
                    place > 0 -> "${place}ᵉ"
                    ticket.status.equals("won", ignoreCase = true) -> "Gagné"
                    else -> "En jeu"
                },
                color = if (place > 0) ThemeColors.highlight else ThemeColors.accent,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 112.dp)
                .height(1.dp)
                .background(ThemeColors.border)
        )
    }
}

/**
 * Shows a value above its label, centred. balanceSummary puts three of these side by side.
 */
@Composable
@JvmName("statLine")
fun statLine(label: String, value: String, color: Color) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = value, color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(text = label, color = ThemeColors.textMuted, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * total is shown as given, not worked out from libre and depot. Dépôt is highlighted only when it
 * is positive.
 */
@Composable
fun balanceSummary(libre: Int, depot: Int, total: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(ThemeColors.surface)
            .border(1.dp, ThemeColors.border, RoundedCornerShape(16.dp))
            .padding(horizontal = 8.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        statLine("Libre", formatPoints(libre), ThemeColors.accent)
        statLine("Dépôt", formatPoints(depot), if (depot > 0) ThemeColors.highlight else ThemeColors.textMuted)
        statLine("Total", formatPoints(total), ThemeColors.textPrimary)
    }
}

/**
 * Lowercases with Locale.ROOT so status matching does not depend on the device language, such as
 * Turkish rules for i. A null value becomes an empty string.
 */
fun lowerOrEmpty(value: String?): String = value?.lowercase(Locale.ROOT).orEmpty()

/**
 * Groups the same status values that lotteryScreen splits into active and past lists. An unknown
 * non-blank status is shown raw in its original case, and null or blank gives "En cours".
 */
fun statusLabel(status: String?): String = when (lowerOrEmpty(status)) {
    "preparing" -> "En préparation"
    "pending", "in_review" -> "Demande déposée"
    "rejected", "cancelled" -> "Annulée"
    "handed_over", "handed_out" -> "Remis"
    "ready", "approved" -> "Prêt au retrait"
    else -> status.orEmpty().ifBlank { "En cours" }
}

/**
 * A blank ticket code shows as #Billet. The place line and the Toi tag use the highlight colour
 * only for the user's own win.
 */
@Composable
fun winnerRow(winner: LotteryWinner, imageUrl: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            thumbnailImage(imageUrl)
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Text(
                    text = "#${winner.ticketCode.ifBlank { "Billet" }}",
                    color = ThemeColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "N°${winner.place}",
                    color = if (winner.isMine) ThemeColors.highlight else ThemeColors.accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            if (winner.isMine) {
                Text(text = "Toi", color = ThemeColors.highlight, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 112.dp)
                .height(1.dp)
                .background(ThemeColors.border)
        )
    }
}

/**
 * Three equal-width tabs with indices 0, 1 and 2, the same range lotteryScreen clamps its tab
 * state to. selected is only read here; the callbacks decide what changes.
 */
@Composable
fun tabBar(selected: Int, onCatalogue: () -> Unit, onOrders: () -> Unit, onLottery: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ThemeColors.surface)
            .border(1.dp, ThemeColors.border, shape)
            .padding(4.dp)
    ) {
        tabItem("Catalogue", selected == 0, modifier = Modifier.weight(1f), onClick = onCatalogue)
        tabItem("Commandes", selected == 1, modifier = Modifier.weight(1f), onClick = onOrders)
        tabItem("Loterie", selected == 2, modifier = Modifier.weight(1f), onClick = onLottery)
    }
}

/**
 * The selected tab gets a translucent accent fill and bold accent text. clip comes before
 * background so the fill follows the rounded shape.
 */
@Composable
fun tabItem(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) ThemeColors.accent.copy(alpha = 0.28f) else Color.Transparent)
            .tappable(true, onClick)
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = if (selected) ThemeColors.accent else ThemeColors.textMuted,
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
        )
    }
}

@Composable
fun sectionTitle(text: String) {
    Text(
        text = text,
        color = ThemeColors.textPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(top = 18.dp, bottom = 4.dp)
    )
}

/**
 * One catalogue prize with its progress toward the cost, and at most one action: order, cancel,
 * points still missing, or suspended.
 */
@Composable
fun prizeItem(
    row: PrizeRow,
    imageUrl: String,
    balance: Int,
    request: PrizeRequest?,
    previousRequest: PrizeRequest?,
    isReserved: Boolean,
    suspended: Boolean,
    onClick: () -> Unit,
    onDismiss: (PrizeRequest) -> Unit
) {
    // A null cost counts as 0, which makes the prize affordable for any balance that is not
    // negative.
    val cost = row.costPoints?.toInt() ?: 0
    val affordable = balance >= cost && cost >= 0
    // A handed-out request only counts while the prize is not affordable again.
    val active = request ?: if (affordable) null else previousRequest
    // With an active request the row shows the full cost and nothing remaining. Otherwise progress
    // is the balance capped at the cost, so cost 4000 and balance 1500 give 1500 shown and 2500
    // remaining.
    val shown = if (active != null) cost else minOf(balance, cost).coerceAtLeast(0)
    val remaining = if (active != null) 0 else (cost - balance).coerceAtLeast(0)
    val slug = row.slug
    // Ordering needs no current request, enough points, no reservation in progress, no suspension
    // and a slug. A handed-out previousRequest does not block a new order.
    val canOrder = request == null && balance >= cost && !isReserved && !suspended && !slug.isNullOrBlank()
    // Only pending, in_review or preparing requests that have an id can be cancelled, and never
    // while isReserved is true.
    val cancellable = lowerOrEmpty(request?.status) in listOf("pending", "in_review", "preparing") && !request?.id.isNullOrBlank() && !isReserved
    // Free prizes and rows with an active request draw a full bar. percent truncates, so 1500 of
    // 4000 gives a ratio of 0.375 and 37%.
    val ratio = if (cost > 0 && active == null) (shown.toFloat() / cost).coerceIn(0f, 1f) else 1f
    val percent = (100 * ratio).toInt().coerceIn(0, 100)
    Column(modifier = Modifier.fillMaxWidth()) {
        // The row takes taps only when the prize can be ordered or points are still missing. What
        // happens then is up to the caller's onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .tappable(canOrder || remaining > 0, onClick)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                thumbnailImage(imageUrl, background = Color.Transparent)
                // The percentage pill shows only on rows without an active request. A lock icon
                // marks it while points are missing.
                if (active == null) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(5.dp)
                            .clip(StatusPillShape)
                            .background(ThemeColors.background.copy(alpha = 0.82f))
                            .padding(horizontal = 6.dp, vertical = 3.dp),
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (remaining > 0) {
                            Icon(
                                imageVector = Icons.Filled.Lock,
                                contentDescription = null,
                                modifier = Modifier.size(10.dp),
                                tint = ThemeColors.highlight
                            )
                        }
                        Text(
                            text = "$percent%",
                            color = if (remaining > 0) ThemeColors.highlight else ThemeColors.accent,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.weight(1f).padding(end = 4.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = row.title ?: "Prix",
                    color = ThemeColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 19.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Text(
                    text = "${formatPoints(cost)} pts",
                    color = ThemeColors.accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                progressBar(ratio)
                Text(
                    text = if (active != null) statusLabel(active.status)
                    else if (canOrder) "Prêt · ${formatPoints(shown)} / ${formatPoints(cost)} pts"
                    else "${formatPoints(shown)} / ${formatPoints(cost)} pts",
                    color = if (active != null) ThemeColors.highlight else ThemeColors.textMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                // Only one action line appears, chosen in this order: Commander, Annuler, missing
                // points, Suspendu. A suspended row that also lacks points shows the missing
                // amount, not Suspendu.
                if (canOrder) {
                    Text(
                        text = if (isReserved) "Réservation…" else "Commander",
                        modifier = Modifier
                            .clip(StatusPillShape)
                            .background(ThemeColors.accent)
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        color = ThemeColors.background,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else if (cancellable) {
                    // Remembered per request and onDismiss, so the click lambda keeps the same
                    // identity across recompositions. The null check covers the nullable captured
                    // request.
                    val cancelAction: () -> Unit = remember(request, onDismiss) {
                        { if (request != null) onDismiss(request) }
                    }
                    Text(
                        text = "Annuler",
                        modifier = Modifier.tappable(true, cancelAction),
                        color = ThemeColors.textMuted,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                } else if (remaining > 0 && active == null) {
                    Text(
                        text = "Il manque ${formatPoints(remaining)} pts",
                        color = ThemeColors.highlight,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                } else if (suspended) {
                    Text(text = "Suspendu", color = ThemeColors.highlight, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 112.dp)
                .height(1.dp)
                .background(ThemeColors.border)
        )
    }
}

/**
 * A card for one prize request, showing its title, status and points, pickup details with a
 * support link, and a cancel action when allowed.
 */
@Composable
fun requestCard(request: PrizeRequest, imageUrl: String, onCancel: () -> Unit, onSupport: () -> Unit) {
    // pickupAddress is used only when pickupInfo is present but blank. A null pickupInfo gives an
    // empty string, which hides both the pickup text and the support link.
    val pickup = request.pickupInfo?.let { if (it.isBlank()) request.pickupAddress else it }.orEmpty()
    // The same cancel rule as prizeItem without the reservation check: pending, in_review or
    // preparing, with a non-blank id.
    val cancellable = lowerOrEmpty(request.status) in listOf("pending", "in_review", "preparing") && !request.id.isNullOrBlank()
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            thumbnailImage(imageUrl, background = Color.Transparent)
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = request.displayTitle(),
                    color = ThemeColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Status label and points share one line, for example "Demande déposée · 4 000
                // pts".
                Text(
                    text = listOf(statusLabel(request.status), "${formatPoints(request.displayPoints().toInt())} pts").joinToString(" · "),
                    color = ThemeColors.accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                if (pickup.isNotBlank()) {
                    Text(
                        text = pickup,
                        color = ThemeColors.textMuted,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Text(
                        text = "Écrire au Support",
                        color = ThemeColors.accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.tappable(true, onSupport).padding(top = 2.dp)
                    )
                }
                if (cancellable) {
                    Text(
                        text = "Annuler",
                        color = ThemeColors.textMuted,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.tappable(true, onCancel)
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 112.dp)
                .height(1.dp)
                .background(ThemeColors.border)
        )
    }
}

/**
 * Clamps the target to 0..1 and animates toward it over 420 ms, so a new value slides instead of
 * jumping.
 */
@Composable
fun progressBar(value: Float) {
    val animated by animateFloatAsState(
        targetValue = value.coerceIn(0f, 1f),
        animationSpec = tween(420),
        label = "pts"
    )
    Box(
        modifier = Modifier.fillMaxWidth().height(7.dp).clip(StatusPillShape).background(ThemeColors.track)
    ) {
        // Below 0.01 no fill is drawn, so an empty or nearly empty bar shows only the track.
        // Otherwise the fill covers that fraction of the track width with an accent-to-highlight
        // gradient.
        if (animated > 0.01f) {
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(animated)
                    .background(Brush.horizontalGradient(listOf(ThemeColors.accent, ThemeColors.highlight)))
            )
        }
    }
}
