/*
 * Defines the palette in two layers: a set of stored base colours, then many alias getters that
 * each return one of those bases under another name. AppTheme passes a subset of the bases into
 * Material 3's dark scheme. TextColors adds the sign-in palette, mostly by reusing ThemeColors
 * values, and ThemeDimens holds a few shared sizes.
 */
package app.participant.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's one palette: dark green surfaces, green actions, a red accent for alerts. The screens name the same
 * colours in several ways (ThemeColors, AppColors, AvenirColors, SwitchPalette...): all point here.
 */
object ThemeColors {
    /**
     * Only these base fields store colours. Everything below them is a computed getter that reads
     * a base on every call.
     */
    val Background = Color(0xFF07140E)
    val Surface = Color(0xFF0E2A1C)
    val Card = Color(0xFF123424)
    val Elevated = Color(0xFF1F4A34)
    val Border = Color(0xFF2B5C43)
    val Primary = Color(0xFF12C46A)
    val PrimaryDark = Color(0xFF0A8F4C)
    val Highlight = Color(0xFF3AF496)
    val Accent = Color(0xFFE23D28)
    val Orange = Color(0xFFF5A524)
    val LightBlue = Color(0xFF7CC4FF)
    /**
     * Success and Highlight hold equal values, but they are separate fields, so changing one
     * leaves the other as it is.
     */
    val Success = Color(0xFF3AF496)
    val Danger = Color(0xFFFF8A80)
    val DangerSoft = Color(0xFF3A1714)
    val TextPrimary = Color(0xFFF1F7F3)
    val TextSecondary = Color(0xFFC3D6CB)
    val TextMuted = Color(0xFF86A394)
    val OnPrimary = Color(0xFF04120A)
    val OnAccent = Color(0xFFFFFFFF)
    val OwnBubble = Color(0xFF12C46A)
    val OtherBubble = Color(0xFF1F4A34)

    /**
     * Each alias is a getter, not a copy, so editing a base colour changes every alias that names
     * it.
     */
    val Ink get() = TextPrimary
    val Muted get() = TextMuted
    val Error get() = Danger
    val Link get() = Highlight
    val Icon get() = TextSecondary
    val Outline get() = Border
    val CardBackground get() = Card
    val CardBorder get() = Border
    val BubbleText get() = TextPrimary
    @get:JvmName("backgroundAlias") val background get() = Background
    @get:JvmName("surfaceAlias") val surface get() = Surface
    @get:JvmName("cardAlias") val card get() = Card
    val panel get() = Elevated
    val field get() = Elevated
    val track get() = Elevated
    val menu get() = Surface
    @get:JvmName("borderAlias") val border get() = Border
    @get:JvmName("outlineAlias") val outline get() = Border
    val divider get() = Border
    @get:JvmName("primaryAlias") val primary get() = Primary
    val primaryContainer get() = PrimaryDark
    val secondary get() = Highlight
    val tertiary get() = LightBlue
    @get:JvmName("accentAlias") val accent get() = Accent
    @get:JvmName("highlightAlias") val highlight get() = Highlight
    val emphasis get() = Highlight
    val warning get() = Orange
    val errorText get() = Danger
    val text get() = TextPrimary
    val textColor get() = TextPrimary
    @get:JvmName("textPrimaryAlias") val textPrimary get() = TextPrimary
    val primaryText get() = TextPrimary
    @get:JvmName("textSecondaryAlias") val textSecondary get() = TextSecondary
    val secondaryText get() = TextSecondary
    @get:JvmName("textMutedAlias") val textMuted get() = TextMuted
    @get:JvmName("mutedAlias") val muted get() = TextMuted
    val iconTint get() = TextSecondary
    /**
     * tint returns Primary while iconTint returns TextSecondary, so the two names are not
     * interchangeable.
     */
    @get:JvmName("tintAlias") val tint get() = Primary
    @get:JvmName("onPrimaryAlias") val onPrimary get() = OnPrimary
    @get:JvmName("onSurfaceAlias") val onSurface get() = TextPrimary
    /**
     * OwnBubble holds the same value as Primary, so text on one's own bubble uses OnPrimary.
     */
    val onOwnBubble get() = OnPrimary
    @get:JvmName("otherBubbleAlias") val otherBubble get() = OtherBubble
    val broadcastBubble get() = Card
    val selectionFill get() = Primary
    val selectionAccent get() = Highlight

    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        // Only the roles listed here are set. Every other role of the Material scheme keeps
        // darkColorScheme's default.
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = Primary, onPrimary = OnPrimary, secondary = Highlight, background = Background,
                surface = Surface, onBackground = TextPrimary, onSurface = TextPrimary, error = Danger,
            ),
            content = content,
        )
    }
}

/** The sign-in screen's palette: light text on the dark backdrop, the flag's yellow and green for what stands out. */
object TextColors {
    /**
     * Only primary and secondary are colours of this object's own. The other three return
     * ThemeColors values.
     */
    val primary = Color(0xFFF7D117)
    val secondary = Color.White
    val onPrimary = ThemeColors.TextPrimary
    val accent = ThemeColors.Primary
    val background = ThemeColors.Background
}

/** Sizes shared by the screens. */
object ThemeDimens {
    val ScreenPadding = 16.dp
    val CardRadius = 20.dp
    val NavBarHeight = 64.dp
}
