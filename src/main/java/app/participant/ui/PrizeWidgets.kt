package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import coil.compose.AsyncImage
import java.util.Locale

/** "Câble de chargement" (accents already folded) -> "cable-de-chargement". */
fun slugify(value: String): String =
    value.lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "-").trim('-')

/** The rewards and lottery page: full screen on the app background; the list inside (LotteryScreenContent) pads itself. */
@Composable
fun screenScaffold(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().background(ThemeColors.background),
        content = content,
    )
}

/**
 * Runs [content] in the group [composer] has open. The compiled-form bodies (PrizeRowItem, RowContentRenderer,
 * LotteryScreenContent) get their composer by hand; where their compiled calls passed it on to a composable
 * (`prizeItem(..., composer, 0)`), the call goes through here, as Kotlin source can't pass it.
 */
fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** An image loaded from a link (prize, lot, mission cover). */
@Composable
fun remoteImage(url: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    AsyncImage(url, contentDescription, modifier, contentScale = contentScale)
}

/** The 100 dp picture at the start of a prize, request, ticket or history row; a blank link leaves the tile empty. */
@Composable
fun thumbnailImage(url: String, background: Color = ThemeColors.surface) {
    val shape = RoundedCornerShape(14.dp)
    Box(Modifier.size(100.dp).clip(shape).background(background)) {
        if (url.isNotBlank()) remoteImage(url, null, Modifier.fillMaxSize(), ContentScale.Fit)
    }
}

/** A small heading over a group of rows ("En cours", "Tes billets", "Gagnants"...). */
@Composable
fun caption(text: String) {
    Text(
        text,
        Modifier.padding(top = 20.dp, bottom = 6.dp),
        color = ThemeColors.textMuted,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.4.sp,
    )
}

/** The line shown where a list is still empty. */
@Composable
fun noticeText(text: String, top: Int) {
    Text(text, Modifier.padding(top = top.dp), color = ThemeColors.textSecondary, fontSize = 15.sp, lineHeight = 21.sp)
}
