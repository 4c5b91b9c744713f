/*
 * Builds the participant navigation menu and its small building blocks in Jetpack Compose.
 * menuItems holds the panels and sections groups some of their ids. NavMenu turns menuItems into
 * an id-keyed map and hands it, with the callbacks, to MenuList inside an AppSurface. Cards,
 * captions and buttons share one look: a rounded clip, a theme colour fill and a thin border, then
 * click handling and padding. resolveNavKey works apart from the composables, reducing any route
 * string to one of five bottom-bar keys so nested routes keep their parent tab highlighted.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text as TextComposable
import app.participant.theme.ThemeColors
import app.store.NavSection

/**
 * Each panel carries its id first, then a two-digit code, a label and a hint; NavItemRow shows
 * only the label and hint. The ids are the strings used in sections and matched in resolveNavKey,
 * so renaming one means changing it in those places too.
 */
val menuItems: List<CabinetPanel> = listOf(
    CabinetPanel("accueil", "01", "Accueil", "Tableau de bord"),
    CabinetPanel("actions", "02", "Actions", "Bonne action et prix"),
    CabinetPanel("actualites", "12", "Actualités", "Fil du mouvement"),
    CabinetPanel("missions", "09", "Missions", "Catalogue et candidature"),
    CabinetPanel("archives", "10", "Archives", "Missions validées"),
    CabinetPanel("recompenses", "03", "Mes récompenses", "Commandes et suivi"),
    CabinetPanel("loterie", "04", "Loterie", "Billets et tirage"),
    CabinetPanel("profil", "05", "Profil", "Compte, points, insignes"),
    CabinetPanel("formulaires", "08", "Formulaires", "Choisis, QG, présent"),
    CabinetPanel("parrainage", "07", "Parrainage", "Invite — 5 % des points"),
    CabinetPanel("regles", "06", "Règlement", "Avertissements et sanctions"),
    CabinetPanel("messages", "11", "Messager", "Support et canal"),
)

/**
 * Every id listed here must exist in menuItems, because entries are looked up by id. With
 * associateBy, a duplicate id in menuItems keeps only its last panel. "accueil", "missions",
 * "recompenses" and "messages" are absent here; resolveNavKey maps them to their own tabs.
 */
val sections: List<NavSection> = listOf(
    NavSection(
        "Jouer",
        listOf("actions", "actualites", "archives", "loterie"),
    ),
    NavSection(
        "Compte",
        listOf("profil", "formulaires", "parrainage", "regles"),
    ),
)

/**
 * Clickable card with an accent icon above a title and a smaller secondary subtitle; the caller's
 * modifier starts the chain, so sizing such as a row weight applies to the whole card.
 */
@Composable
fun HelpCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Order matters here: clip comes before background and clickable, so both the fill and the
    // click ripple follow the 18 dp rounded corners, and padding comes last, so the padded area is
    // part of the click target.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(ThemeColors.surface)
            .border(1.dp, ThemeColors.border, RoundedCornerShape(18.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The title doubles as the icon's content description, so screen readers announce the card
        // by its title.
        Icon(imageVector = icon, contentDescription = title, modifier = Modifier.size(22.dp), tint = ThemeColors.accent)
        TextComposable(title, color = ThemeColors.textPrimary, fontSize = 15.sp, fontWeight = TextDefaults.titleWeight)
        TextComposable(subtitle, color = ThemeColors.textSecondary, fontSize = 12.sp)
    }
}

/**
 * Thin wrapper that places the given content in AppSurface, the same surface NavMenu uses.
 */
@Composable
fun Container(content: @Composable () -> Unit) {
    AppSurface { content() }
}

@Composable
fun HelpSection(
    onMentor: () -> Unit,
    onGuide: () -> Unit,
) {
    // Both cards take weight 1f, so after the 10 dp gap they split the row width equally whatever
    // the length of their text.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        HelpCard(
            "Mentor",
            "Une question",
            icon = mentorIcon(),
            onClick = onMentor,
            modifier = Modifier.weight(1f),
        )
        HelpCard(
            "Guide",
            "Comment jouer",
            icon = Icons.Outlined.Explore,
            onClick = onGuide,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun Caption(text: String, modifier: Modifier = Modifier) {
    // Full-width highlighted note: accent text over the same accent at 12 % alpha, outlined at 22
    // %, so the fill stays lighter than its border.
    TextComposable(
        text,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(ThemeColors.accent.copy(alpha = 0.12f))
            .border(1.dp, ThemeColors.accent.copy(alpha = 0.22f), RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        color = ThemeColors.accent,
        fontSize = 13.sp,
        fontWeight = TextDefaults.titleWeight,
    )
}

/**
 * Outlined button drawn as centred text, with a background fill and a primary border at 35 %
 * alpha; onClick comes last so callers can pass it as a trailing lambda.
 */
@Composable
fun MenuActionButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextComposable(
        text,
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(ThemeColors.background)
            .border(1.dp, ThemeColors.primary.copy(alpha = 0.35f), RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        color = ThemeColors.primary,
        fontWeight = TextDefaults.buttonWeight,
        textAlign = TextAlign.Center,
    )
}

/**
 * Entry point for the menu screen: it only builds the lookup and delegates, so the view model and
 * callbacks pass straight through to MenuList.
 */
@Composable
fun NavMenu(vm: DashboardViewModel, onOpen: (String) -> Unit, onMentor: () -> Unit, onGuide: () -> Unit) {
    // remember builds the id lookup once per composition instead of on every recomposition.
    // menuItems is a top-level val, so it never changes under the map.
    val map = remember { menuItems.associateBy { it.id } }
    AppSurface {
        // The arguments are positional, so their order has to match MenuList's parameter list.
        MenuList(onMentor, onGuide, map, vm, onOpen)
    }
}

/**
 * One menu row has the label and hint on the left, a forward arrow on the right and a 1 dp divider
 * beneath. The whole row, including its 13 dp vertical padding, is the click target, while the
 * divider below it is not.
 */
@Composable
fun NavItemRow(item: CabinetPanel, selected: Boolean, showSeries: Boolean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 13.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text column take all the space the 18 dp arrow leaves, so a long
            // label or hint is cut to one line with an ellipsis instead of pushing the arrow off
            // screen.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextComposable(
                        item.label,
                        color = ThemeColors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = TextDefaults.titleWeight,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The "Série" badge is drawn only when showSeries is true; otherwise the label
                    // stands alone.
                    if (showSeries) {
                        TextComposable(
                            "Série",
                            color = ThemeColors.accent,
                            fontSize = 12.sp,
                            fontWeight = TextDefaults.badgeWeight,
                        )
                    }
                }
                TextComposable(
                    item.hint,
                    color = ThemeColors.textSecondary,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // Decorative arrow: with a null contentDescription, accessibility services skip it,
            // and the row's text already names the entry.
            Icon(
                imageVector = navArrowIcon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ThemeColors.textSecondary.copy(alpha = 0.7f),
            )
        }
        // Divider line below each entry
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(ThemeColors.border))
    }
}

/**
 * Filled counterpart of MenuActionButton with the colours swapped: a primary fill with
 * background-coloured text and the fixed label "J’ai compris".
 */
@Composable
fun GotItButton(onClick: () -> Unit) {
    TextComposable(
        "J’ai compris",
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .background(ThemeColors.primary)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = ThemeColors.background,
        fontWeight = TextDefaults.buttonWeight,
    )
}

// Maps a route to the bottom bar tab that should appear selected.
fun resolveNavKey(active: String): String =
    when {
        // Branches are checked top to bottom and the first match wins; an empty or unknown route
        // such as "profil" falls through to "menu".
        active == "accueil" -> "accueil"
        // Detail routes keep their parent tab lit: "mission/42" and "proof/7" both give
        // "missions", and so does "archives", even though it is also listed in sections. The exact
        // "missions" is matched on its own because it has no trailing slash, so "missionsX" still
        // ends in "menu".
        active == "missions" || active == "archives" ||
            active.startsWith("mission/") || active.startsWith("proof/") -> "missions"
        // A chat route such as "chat/abc" selects the messages tab, as does "messages" itself.
        active == "messages" || active.startsWith("chat/") -> "messages"
        // "loterie" is grouped under the rewards tab, so opening it from the menu highlights
        // "recompenses" rather than "menu".
        active == "recompenses" || active == "loterie" -> "recompenses"
        else -> "menu"
    }
