/*
 * Supplies fixed pieces of participant-screen UI as composable lambdas kept in fields, so callers
 * pass them directly as content slots instead of writing inline blocks. Most take a LazyItemScope
 * receiver and serve as lazy-list item content. The RowScope ones are button labels, and
 * takePlaceText is content for an animated visibility block. Large headings go through itemColumn,
 * while smaller labels go through caption. None of the lambdas takes parameters or holds state, so
 * every text, colour and spacing is fixed here.
 */
@file:JvmName("TicketsSectionContent")

package app.participant.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors

/**
 * Empty-state line; noValidatedMissionText, firstPublicationsText and catalogText share the same
 * 28.dp top gap, secondary colour and 15.sp size, so changing one alone makes them look
 * inconsistent.
 */
@JvmField internal val noValidatedMissionText: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Pas encore de mission validée.",
        modifier = Modifier.padding(top = 28.dp),
        color = ThemeColors.textSecondary,
        fontSize =
            15.sp,
    )
}

@JvmField internal val firstPublicationsText: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Les premières publications arrivent.",
        modifier = Modifier.padding(top = 28.dp),
        color = ThemeColors.textSecondary,
        fontSize =
            15.sp,
    )
}

/**
 * Bold primary-colour subheading, styled like myFilesHeader but with a 22.dp rather than 18.dp top
 * gap.
 */
@JvmField internal val joinQgItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Rejoindre un QG",
        modifier = Modifier.padding(top = 22.dp, bottom = 4.dp),
        color = ThemeColors.textPrimary,
        fontSize =
            16.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
}

/**
 * The AnimatedVisibilityScope receiver means this can only be passed where an animated visibility
 * content block is expected, not as a list item.
 */
@JvmField internal val takePlaceText: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        "Ici tu prends ta place dans le mouvement.",
        modifier = Modifier.padding(top = 8.dp),
        color = ThemeColors.textSecondary,
        fontSize =
            16.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
    )
}

/**
 * Passes 14 to itemColumn, giving this heading a 14.dp bottom gap.
 */
@JvmField internal val menuItem: @Composable LazyItemScope.() -> Unit = {
    itemColumn("Menu", 14)
}

/**
 * Passing 0 makes itemColumn skip the bottom padding entirely, as profileItem and paymentItem also
 * do.
 */
@JvmField internal val actionsItem: @Composable LazyItemScope.() -> Unit = {
    itemColumn("Actions", 0)
}

@JvmField internal val myFilesHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Tes dossiers",
        modifier = Modifier.padding(top = 18.dp, bottom = 4.dp),
        color = ThemeColors.textPrimary,
        fontSize =
            16.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
}

/**
 * Formulaires and Messager headings both pass 8, so each gets an 8.dp bottom gap.
 */
@JvmField internal val formsItem: @Composable LazyItemScope.() -> Unit = {
    itemColumn("Formulaires", 8)
}

@JvmField internal val messengerItem: @Composable LazyItemScope.() -> Unit = {
    itemColumn("Messager", 8)
}

/**
 * This spinner and emphasisSpinnerItem share the same 48.dp top gap and alignment but differ in look:
 * this one is fixed at 28.dp with a 2.dp stroke in the accent colour, the other keeps the
 * indicator's default size and uses the emphasis colour.
 */
@JvmField internal val accentSpinnerItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(28.dp),
            color = ThemeColors.accent,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * expired = false presents this card as a pending review rather than as a proof that needs
 * correcting.
 */
@JvmField internal val underReviewCard: @Composable LazyItemScope.() -> Unit = {
    showTitledChoiceCard(
        title = "En examen",
        message =
            "Le QG lit ta preuve. Tu seras prévenu s’il faut corriger.",
        expired =
            false,
    )
}

@JvmField internal val profileItem: @Composable LazyItemScope.() -> Unit = {
    itemColumn("Profil", 0)
}

@JvmField internal val paymentItem: @Composable LazyItemScope.() -> Unit = {
    itemColumn("Règlement", 0)
}

/**
 * Item content that only delegates to NextActionLoading.
 */
@JvmField internal val defaultItem: @Composable LazyItemScope.() -> Unit = {
    NextActionLoading()
}

@JvmField internal val emphasisSpinnerItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = ThemeColors.emphasis,
        )
    }
}

/**
 * Button label; the emphasis colour and bold weight set it apart from the plain secondary-colour
 * cancel labels.
 */
@JvmField internal val deleteButton: @Composable RowScope.() -> Unit = {
    Text(
        "Supprimer",
        color = ThemeColors.emphasis,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
}

/**
 * Same text and colour as cancelButtonSecond, so a style change must be made to both.
 */
@JvmField internal val cancelButton: @Composable RowScope.() -> Unit = {
    Text(
        "Annuler",
        color = ThemeColors.textSecondary,
    )
}

/**
 * Accent-coloured bold label, matching the accent spinner's colour.
 */
@JvmField internal val orderButton: @Composable RowScope.() -> Unit = {
    Text(
        "Commander",
        color = ThemeColors.accent,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
}

/**
 * Section captions such as this one, winnersItem and previousDrawsItem go through caption rather
 * than itemColumn's large heading style.
 */
@JvmField internal val myTicketsItem: @Composable LazyItemScope.() -> Unit = {
    caption("Tes billets")
}

/**
 * Smaller than the other empty-state texts, with 14.sp size and only an 8.dp top gap.
 */
@JvmField internal val noTicketText: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Pas encore de billet. Valide une mission.",
        modifier = Modifier.padding(top = 8.dp),
        color = ThemeColors.textSecondary,
        fontSize =
            14.sp,
    )
}

@JvmField internal val winnersItem: @Composable LazyItemScope.() -> Unit = {
    caption("Gagnants")
}

@JvmField internal val previousDrawsItem: @Composable LazyItemScope.() -> Unit = {
    caption("Tirages précédents")
}

@JvmField internal val cancelButtonSecond: @Composable RowScope.() -> Unit = {
    Text(
        "Annuler",
        color = ThemeColors.textSecondary,
    )
}

@JvmField internal val catalogText: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Le catalogue se remplit ici.",
        modifier = Modifier.padding(top = 28.dp),
        color = ThemeColors.textSecondary,
        fontSize =
            15.sp,
    )
}

/**
 * A fixed 21.sp line height keeps the spacing between wrapped lines steady in this longer
 * two-sentence text, and validateMissionText uses the same setting.
 */
@JvmField internal val balanceText: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Le solde se construit ici. Valide une mission, commande un prix.",
        modifier = Modifier.padding(top = 20.dp),
        color = ThemeColors.textSecondary,
        fontSize =
            15.sp,
        lineHeight =
            21.sp,
    )
}

@JvmField internal val inProgressItem: @Composable LazyItemScope.() -> Unit = {
    caption("En cours")
}

@JvmField internal val returnedItem: @Composable LazyItemScope.() -> Unit = {
    caption("Remis")
}

@JvmField internal val validateMissionText: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Valide une mission pendant la période : un billet s’ajoute ici.",
        modifier = Modifier.padding(top = 20.dp),
        color = ThemeColors.textSecondary,
        fontSize =
            15.sp,
        lineHeight =
            21.sp,
    )
}

@JvmField internal val atStakeItem: @Composable LazyItemScope.() -> Unit = {
    caption("Ce qui est en jeu")
}

// REGION: Internal helpers
@Composable
private fun itemColumn(
    label: String,
    paddingD: Int
) {
    // Padding is chained after the entrance modifier. For example, paddingD = 8 yields
    // entrance.padding(bottom = 8.dp). A negative paddingD would be rejected, because Compose
    // padding requires non-negative values.
    val entrance = Modifier.appearWithDelay(0)
    // A bottom padding is only added when one is requested
    Column(modifier = if (paddingD == 0) entrance else entrance.padding(bottom = paddingD.dp)) {
        // Large title style: 28.sp bold with a slightly negative letter spacing of -0.4.sp, which
        // tightens the wide glyphs at this size.
        Text(
            label,
            color = ThemeColors.textPrimary,
            fontSize = 28.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            letterSpacing = (-0.4).sp,
        )
    }
}

// ENDREGION: Internal helpers
