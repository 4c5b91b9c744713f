/*
 * Draws the cards, header, badges and buttons of the participant's home screen in Jetpack Compose,
 * all reading their data from a DashboardViewModel or from plain arguments. HomeDashboard is the
 * entry point: it reads the view model's current next action and weekly pack, then shows either
 * NowCard or, while that action is still null, NextActionLoading. NowCard and MissionCard both end
 * in an ActionButton that shares the card's own click handler, so tapping the button or the card
 * body does the same thing. The only local state is a remembered flag, hqOpen, which decides
 * whether the system back gesture is intercepted.
 */
package app.participant.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.participant.theme.ThemeColors as AppColors

import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.MissionRow
import cg.avenir.participant.data.NowResponse
import cg.avenir.participant.data.WeeklyPackItem

import java.util.Locale

// Gradient stops of the enabled action button
internal val actionGradientStart = Color(0xFF3AF496)
internal val actionGradientMiddle = Color(0xFF12C46A)
internal val actionGradientEnd = Color(0xFF0A8F4C)

@Composable
fun MissionCard(viewModel: DashboardViewModel, row: MissionRow, brief: ApplicationBrief?, onClick: () -> Unit) {
    val st = brief?.proofStatus
    // Maps the proof status to the corner tag: "qg_recommended" and "pending" both read "En
    // examen", and "expired" and "none" both read "Preuve". A null brief and any unknown status
    // both read "Ouvert".
    val tag = when(st) { "expired"->"Preuve"; "rejected"->"À corriger"; "qg_recommended"->"En examen"; "approved"->"Validée"; "pending"->"En examen"; "none"->"Preuve"; null->"Ouvert"; else->"Ouvert" }
    Column(
        modifier = Modifier.width(220.dp).clip(cornerMedium).background(AppColors.Card)
            .border(1.dp, AppColors.Border, cornerMedium).pressClickable(true, onClick)
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(132.dp)) {
            val url = viewModel.api.mediaUrl(row.illustrationUrl)
            // When mediaUrl yields no address, a plain Ink box fills the 132dp slot, so the
            // gradient overlay and the tag still sit in the same place.
            if (url != null) AppUtils.avatarImage(url, row.title, Modifier.fillMaxSize(), ContentScale.Crop) else Box(Modifier.fillMaxSize().background(AppColors.Ink))
            // Darkens the bottom of the illustration
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.Ink.copy(alpha = 0.55f)))))
            Text(
                tag,
                modifier = Modifier.align(Alignment.TopEnd).padding(10.dp).clip(PillShape).background(AppColors.Highlight)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = AppColors.Ink, fontSize = 10.sp, fontWeight = FontWeight.ExtraBold,
            )
        }
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // minLines = 2 together with maxLines = 2 gives every card the same title height,
            // whether the title is one line or longer.
            Text(row.title, fontWeight = FontWeight.Bold, color = AppColors.TextPrimary, fontSize = 14.sp, lineHeight = 18.sp, maxLines = 2, minLines = 2)
            // A null basePoints is shown as "0 points" and is not hidden.
            Text("${row.basePoints ?: 0} points", color = AppColors.Accent, fontSize = 13.sp, fontWeight = FontWeight.ExtraBold)
            // The button label follows its own mapping: "rejected" gives Corriger, "expired" or
            // "none" gives Preuve, and null or any other status gives Ouvrir. A "pending" card is
            // labelled "En examen" but its button still says Ouvrir.
            ActionButton(when(st) { null->"Ouvrir"; "rejected"->"Corriger"; "expired"->"Preuve"; "none"->"Preuve"; else->"Ouvrir" }, onClick = onClick)
        }
    }
}

@Composable
internal fun NowCard(now: NowResponse, missionIdOf: (String?) -> Int?, items: List<WeeklyPackItem>, onOpenMission: (Int) -> Unit, onOpenChat: (Int) -> Unit, onOpenProof: (Int) -> Unit) {
    // Any state other than "fix" is handled as a normal action: the card opens the mission rather
    // than the proof screen, and gets the accent border instead of the highlight one.
    val isFix = now.state == "fix"
    val href = now.href ?: ""
    // missionIdOf is supplied by the caller. From HomeDashboard it parses the last path segment,
    // so "/missions/42" gives 42 while "/missions" or a null href gives null.
    val missionId = missionIdOf(now.href)
    val onClick = remember(onOpenProof, missionId, items, isFix, onOpenChat, onOpenMission, href) {
        {
            // When no id can be derived, tapping the card or its button does nothing at all,
            // rather than opening a screen with a bad id.
            if (missionId != null) {
                if (isFix) onOpenProof(missionId) else onOpenMission(missionId)
            }
        }
    }
    // Uppercasing with Locale.ROOT keeps the kicker the same on every device language; a
    // default-locale uppercase can turn letters such as i differently on some locales.
    val kicker = (now.kicker ?: "").let { if (it.isBlank()) "À faire maintenant" else it }.uppercase(Locale.ROOT)
    val lowerHref = href.lowercase(Locale.ROOT)
    // Branches are tested top to bottom on the lowercased href, so the first match wins. For
    // example, "/missions/avatar-3" picks the avatar image, because "avatar" is checked before
    // "mission".
    val image = when {
        "choisis" in lowerHref || "activiste" in lowerHref -> "https://assets.example/choisis-checklist.png"
        "avatar" in lowerHref -> "https://assets.example/missions/mission-avatar-upload.png"
        "formation" in lowerHref -> "https://assets.example/missions/mission-formation-test.png"
        "/missions" in lowerHref || "mission" in lowerHref -> "https://assets.example/mission-quest-icon.png"
        else -> "https://assets.example/mission-quest-icon.png"
    }
    Column(
        modifier = Modifier.cardShadow(40.dp).fillMaxWidth().clip(cornerLarge).background(AppColors.Card)
            .border(1.dp, (if (isFix) AppColors.Highlight else AppColors.Accent).copy(alpha = if (isFix) 0.5f else 0.28f), cornerLarge)
            .pressClickable(true, onClick).padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(kicker, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold, color = if (isFix) AppColors.Highlight else AppColors.Accent, letterSpacing = 1.1.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(72.dp).clip(RoundedCornerShape(18.dp)).background(AppColors.TextPrimary.copy(alpha = 0.08f)),
                contentAlignment = Alignment.Center,
            ) {
                AppUtils.avatarImage(image, null, Modifier.fillMaxSize().padding(6.dp), ContentScale.Fit)
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                val title = (now.title ?: "").let { if (it.isBlank()) "Choisis ta prochaine action" else it }
                Text(title, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold, color = AppColors.TextPrimary, letterSpacing = (-0.4).sp, lineHeight = 26.sp)
                // Blank parts are dropped before joining. A meta of "10 pts" with an eta of "5
                // min" gives "10 pts · 5 min", one part alone shows without a separator, and none
                // shows no line.
                val meta = listOf(now.meta?.takeIf { it.isNotBlank() }, now.eta?.takeIf { it.isNotBlank() }).mapNotNull { it }.joinToString(" · ")
                if (meta.isNotBlank()) Text(meta, color = AppColors.Highlight, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
        val cta = now.cta ?: ""
        // A blank or missing cta falls back by state: "Corriger" for fix and "Commencer"
        // otherwise.
        ActionButton(if (cta.isBlank()) (if (isFix) "Corriger" else "Commencer") else cta, onClick = onClick)
    }
}

@Composable
fun NextActionLoading() {
    // Uses the same shadow, width and large corner as NowCard, so the layout does not jump when
    // the real action arrives.
    Column(
        modifier = Modifier.cardShadow(40.dp).fillMaxWidth().clip(cornerLarge).background(AppColors.Card)
            .border(1.dp, AppColors.Border, cornerLarge).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("Prochaine action", color = AppColors.TextMuted, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Text("On prépare…", color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
        Text("La plus utile pour toi arrive.", color = AppColors.TextMuted, fontSize = 13.sp)
    }
}

@Composable
fun ProfileAvatar(viewModel: DashboardViewModel, onClick: () -> Unit) {
    val user = viewModel.me
    val avatar = viewModel.api.mediaUrl(user?.profile?.avatarUrl)
    // The fallback letter is the uppercased first character of displayName; an empty name gives
    // "A". It is shown only when no avatar URL is derived.
    val letter = viewModel.displayName.firstOrNull()?.uppercaseChar()?.toString() ?: "A"
    Box(
        modifier = Modifier.size(46.dp).clip(CircleShape).background(AppColors.Elevated)
            .border(1.5.dp, AppColors.Highlight.copy(alpha = 0.55f), CircleShape).pressClickable(true, onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (avatar != null) AppUtils.avatarImage(avatar, "Profil", Modifier.fillMaxSize().clip(CircleShape), ContentScale.Crop)
        else Text(letter, color = AppColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
    }
}

@Composable
fun LabelWithDetail(
    value: String,
    detail: String? = null,
    onDetailClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(value, modifier = Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = (-0.3).sp)
        // The detail link appears only when both the text and its callback are given; either one
        // alone hides it.
        if (detail != null && onDetailClick != null) Text(detail, color = AppColors.Highlight, fontSize = 13.sp, fontWeight = FontWeight.Bold, modifier = Modifier.pressClickable(true, onDetailClick).padding(6.dp))
    }
}

@Composable
fun HomeContent(viewModel: DashboardViewModel, onOpenProfile: () -> Unit, onOpenInbox: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        AppLogo(size = 32.dp, animated = false)
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(1.dp)) {
            Text("Bonjour", color = AppColors.TextMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Text(viewModel.displayName, color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = (-0.4).sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // The badge count adds the unread message counter to the notices whose readAt is null or
        // blank. For example, 3 messages plus 2 unread notices shows 5.
        NotificationBell(viewModel.unreadMessages.intValue + viewModel.notices.count { it.readAt.isNullOrBlank() }, onClick = onOpenInbox)
        ProfileAvatar(viewModel, onOpenProfile)
    }
}

@Composable
fun NotificationBell(unread: Int, onClick: () -> Unit) {
    Box(modifier = Modifier.size(46.dp)) {
        Box(
            modifier = Modifier.fillMaxSize().clip(CircleShape).background(AppColors.Elevated)
                .border(1.5.dp, AppColors.Border, CircleShape).pressClickable(true, onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Outlined.Notifications, contentDescription = "Notifications", modifier = Modifier.size(22.dp), tint = AppColors.TextPrimary)
        }
        // A count of zero or less draws no badge.
        if (unread > 0) {
            Box(
                modifier = Modifier.align(Alignment.TopEnd).offset(x = 5.dp, y = (-4).dp).height(18.dp)
                    .width(if (unread > 9) 24.dp else 18.dp).clip(CircleShape).background(AppColors.Accent),
                contentAlignment = Alignment.Center,
            ) {
                Text(if (unread > 99) "99+" else unread.toString(), color = AppColors.Ink, fontSize = 10.sp, fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}

@Composable
fun ActionButton(label: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    val color = if (enabled) AppColors.Ink else AppColors.TextMuted
    // A gradient needs at least two colour stops, so the disabled state passes the same muted
    // colour twice to get a flat fill.
    val brush = if (enabled) Brush.horizontalGradient(listOf(actionGradientStart, actionGradientMiddle, actionGradientEnd))
    else Brush.horizontalGradient(listOf(AppColors.TextMuted.copy(alpha = 0.35f), AppColors.TextMuted.copy(alpha = 0.35f)))
    Box(
        modifier = Modifier.fillMaxWidth().height(52.dp)
            .then(if (enabled) Modifier.shadow(18.dp, RoundedCornerShape(18.dp), ambientColor = AppColors.Accent.copy(alpha = 0.4f), spotColor = AppColors.Accent.copy(alpha = 0.65f)) else Modifier)
            .clip(RoundedCornerShape(18.dp))
            .background(brush)
            .pressClickable(enabled, onClick),
        contentAlignment = Alignment.Center,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold, color = color)
            Icon(Icons.AutoMirrored.Rounded.ArrowForward, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
        }
    }
}

@Composable
fun HomeDashboard(
    viewModel: DashboardViewModel,
    onOpenTab: (String) -> Unit,
    onOpenMission: (Int) -> Unit, onOpenAssist: () -> Unit,
    onOpenGuide: () -> Unit, onOpenChat: (Int) -> Unit, onOpenProof: (Int) -> Unit,
) {
    val rejected = viewModel.applications.filter { it.proofStatus == "rejected" }
    val cabinet = viewModel.cabinet
    val prof = cabinet?.extra
    val user = viewModel.me
    val u = user?.profile
    val nextActionData = viewModel.now
    val fullName = u?.fullName?.trim() ?: ""
    val displayName = if (fullName.isBlank()) viewModel.displayName else fullName
    val currentTitle = nextActionData?.title.orEmpty().trim()
    val currentRoute = nextActionData?.href.orEmpty()
    // Drops weekly-pack missions that repeat the current next action. A mission is dropped on a
    // case-insensitive title match, when either title contains the other, or when its route
    // appears inside the action's href. For example, current title "Teste ta formation" removes a
    // mission titled "formation". A blank current title turns off title matching, and a blank
    // mission route turns off route matching.
    val keepMissions = (cabinet?.weeklyPack ?: emptyList()).filterNot { mission ->
        val sameTitle = currentTitle.isNotBlank() && (mission.title.equals(currentTitle, ignoreCase = true) || currentTitle.contains(mission.title, ignoreCase = true) || mission.title.contains(currentTitle, ignoreCase = true))
        val sameRoute = mission.route.isNotBlank() && currentRoute.contains(mission.route, ignoreCase = true)
        sameTitle || sameRoute
    }
    // remember without keys keeps the flag for as long as this composable stays in the
    // composition; it starts closed.
    val hqOpen = remember { mutableStateOf(false) }
    // Back presses are taken here only while hqOpen is true, and they just close it. When the flag
    // is false, back goes on to the next handler as usual.
    BackHandler(enabled = hqOpen.value) { hqOpen.value = false }
    AppBackground {
        if (nextActionData != null) {
            // The id parser takes the text after the last '/' and needs it to be a whole integer;
            // "/missions/7?x=1" gives null.
            NowCard(nextActionData, { href -> href?.substringAfterLast('/')?.toIntOrNull() }, keepMissions, onOpenMission, onOpenChat, onOpenProof)
        } else {
            NextActionLoading()
        }
    }
}

@Composable
fun UserProfileCard(name: String, email: String, imageUrl: String, onOpenAssist: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clip(cornerMedium).background(AppColors.Card)
            .border(1.dp, AppColors.Border, cornerMedium).pressClickable(true, onOpenAssist).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(80.dp).clip(RoundedCornerShape(18.dp)).background(AppColors.TextPrimary.copy(alpha = 0.08f)),
            contentAlignment = Alignment.Center,
        ) {
            // ContentScale.Fit with 4dp padding shows the whole image inside the 80dp rounded tile
            // without cropping it.
            AppUtils.avatarImage(imageUrl, name, Modifier.fillMaxSize().padding(4.dp), ContentScale.Fit)
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(name, color = AppColors.TextPrimary, fontWeight = FontWeight.ExtraBold, fontSize = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(email, color = AppColors.Accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        Icon(Icons.AutoMirrored.Rounded.KeyboardArrowRight, contentDescription = null, tint = AppColors.TextMuted)
    }
}

/**
 * Each clip and border that uses these shapes is given the same instance, so the border outline
 * follows the clipped corners exactly.
 */
internal val cornerLarge = RoundedCornerShape(26.dp)
internal val cornerMedium = RoundedCornerShape(22.dp)

/** Sets a flag state; the compiled lambdas of the home and form screens close their overlays through it. */
fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
    // The flag is written directly, so readers of this state recompose on the next frame whenever
    // the value changes.
    state.value = value
}
