/*
 * Hosts the participant app's top-level screen, which moves through an intro, a sign-in gate and
 * then the signed-in dashboard. Every phase shares one DashboardViewModel. Once signed in, a
 * NavHost shows the routes registered by participantGraph. Over it sit a sanction-warning modal, a
 * floating mentor button, mentor and quick-menu sheets with scrims, the bottom tab bar with an
 * optional current-mission card, and a toast host. Shared flags (mentorOpen, sheetOpen, signedIn,
 * mode, notice) are plain Compose state, so the graph, the overlays and the session-expiry effect
 * can all change them. navigateToTab switches tabs with saved and restored back stacks.
 */
@file:JvmName("MainScreenKt")

package app.participant.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material.icons.outlined.WorkOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.participant.theme.ThemeColors
import app.participant.theme.ThemeDimens
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.SessionStore

/**
 * Tabs in bottom-bar order; each route must match a destination in participantGraph and a value
 * resolveNavKey can return, and "messages" and "menu" are also matched by name below to draw badge
 * dots.
 */
val navItems = listOf(
    Tab("accueil", "Accueil", Icons.Outlined.Home),
    Tab("missions", "Missions", Icons.Outlined.WorkOutline),
    Tab("messages", "Messager", Icons.Outlined.ChatBubbleOutline),
    Tab("recompenses", "Prix", Icons.Outlined.EmojiEvents),
    Tab("menu", "Menu", Icons.Outlined.GridView)
)

/**
 * Forward navigation slides the new screen in from a third of its width to the right, while
 * screenExit moves the old one a third to the left; on a 360px-wide screen that is a 120px offset.
 */
val screenEnter: EnterTransition = slideInHorizontally(animationSpec = tween(220)) { it / 3 }
val screenExit: ExitTransition = slideOutHorizontally(animationSpec = tween(160)) { -it / 3 }
/**
 * Back navigation mirrors the forward slides with a smaller quarter-width offset (90px on a 360px
 * screen) and slightly different durations.
 */
val screenPopEnter: EnterTransition = slideInHorizontally(animationSpec = tween(200)) { -it / 4 }
val screenPopExit: ExitTransition = slideOutHorizontally(animationSpec = tween(180)) { it / 4 }

/**
 * The screen returns early at several points, so only the intro, the sign-in gate or the dashboard
 * is composed at once, and state declared after a return exists only in the later phase.
 */
@Composable
fun MainScreen(
    api: AvenirApi,
    session: SessionStore,
    automation: ScreenshotAutomation? = null,
    startPath: String = ""
) {
    // remember keeps just the first value, so the intro shows at most once per composition and
    // never when automation is supplied; IntroScreen's onDone flips the flag and lets
    // recomposition continue past the return.
    var showIntro by remember { mutableStateOf(automation == null && showIntroOnLaunch) }
    if (showIntro) {
        IntroScreen(onDone = { showIntro = false })
        return
    }
    // Seeded once from the session; later changes come only from the callbacks and effects below,
    // not from the session itself.
    var signedIn by remember { mutableStateOf(session.isSignedIn) }
    // Keyed on signedIn, so reportSignedIn runs on first composition and again after every sign-in
    // or sign-out.
    LaunchedEffect(signedIn) {
        reportSignedIn(signedIn)
    }
    // A non-blank start path opens the registration form first.
    val mode = remember { mutableStateOf(if (startPath.isNotBlank()) "register" else "login") }
    // The auth form state is hoisted here rather than into AuthScreen so the session-expiry effect
    // can set notice and mode before the form is shown again.
    val notice = remember { mutableStateOf("") }
    val identifier = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Guards automation.run so it starts at most once even though its effect is keyed on several
    // changing values.
    val automationStarted = remember { mutableStateOf(false) }
    // Created before the signed-in check so AuthScreen and the dashboard use the same instance;
    // viewModel() scopes it to the current ViewModelStoreOwner, so it outlives recomposition.
    val viewModel: DashboardViewModel = viewModel(factory = MissionViewModelFactory(api))
    // Under automation, prepare runs first, then data is refreshed, and signedIn is re-read
    // afterwards so the blank placeholder below gives way to the dashboard once prepare has signed
    // the session in.
    LaunchedEffect(automation) {
        if (automation != null) {
            automation.prepare(session, api)
            viewModel.refresh()
            signedIn = session.isSignedIn
        }
    }
    if (!signedIn) {
        // With automation present, the auth form is never shown; a bare background fills the
        // screen until the automation effect sets signedIn.
        if (automation != null) {
            Box(Modifier.fillMaxSize().background(ThemeColors.Background))
            return
        }
        AuthBackdrop {
            AuthScreen(
                api = api,
                startPath = startPath,
                viewModel = viewModel,
                session = session,
                mode = mode,
                identifier = identifier,
                password = password,
                notice = notice,
                onSignedIn = { signedIn = true }
            )
        }
        // The dashboard state below is first created only after sign-in succeeds.
        return
    }

    // Both flags are handed to participantGraph and read by the overlays below; while either is
    // true, the bottom bar, the mentor button and the warning modal are hidden.
    val mentorOpen = remember { mutableStateOf(false) }
    val sheetOpen = remember { mutableStateOf(false) }
    val resumedOnce = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle runs the block on every entry into RESUMED; the first entry only sets
    // resumedOnce, so the launch resume does not trigger a second load, while each return from the
    // background calls refresh.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (resumedOnce.value) {
                viewModel.refresh()
            } else {
                resumedOnce.value = true
            }
        }
    }
    // Reading .value during composition subscribes this screen, so the effect below re-keys when
    // the view model reports expiry.
    val sessionExpired = viewModel.sessionExpired.value
    LaunchedEffect(sessionExpired) {
        // Expiry is ignored under automation; otherwise the stored session is cleared, the expiry
        // notice is queued for the login form, and signedIn = false makes the next recomposition
        // take the sign-in branch above.
        if (sessionExpired && automation == null) {
            session.clear()
            notice.value = viewModel.sessionExpiredNotice()
            mode.value = "login"
            signedIn = false
        }
    }
    // syncWidget runs once at start and again whenever points, the current mission title, the rank
    // name or the rewards compare unequal to their previous values.
    LaunchedEffect(viewModel.points, viewModel.now?.title, viewModel.me?.profile?.rankName, viewModel.rewards) {
        viewModel.syncWidget()
    }
    val navController = rememberNavController()
    // Automation starts only after sign-in and the first successful load; the flag is set before
    // run so later recompositions skip it.
    LaunchedEffect(automation, signedIn, viewModel.loaded.value, automationStarted.value) {
        if (automation != null && signedIn && viewModel.loaded.value && !automationStarted.value) {
            automationStarted.value = true
            automation.run(navController)
        }
    }
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Empty string until the NavHost has a back stack entry, and every route check below treats it
    // as an unlisted route.
    val route = backStackEntry?.destination?.route ?: ""
    val screenshotReady = remember { mutableStateOf(false) }
    // Re-run on each route change and once more when automation starts, passing the shared flags
    // to ScreenshotReadyEffect.
    LaunchedEffect(route, automationStarted.value) {
        ScreenshotReadyEffect(automation, viewModel, navController, automationStarted, screenshotReady)
    }
    // Detail screens hide the bottom bar and the mentor button.
    val fullScreen = route.startsWith("mission/") || route.startsWith("proof/") || route.startsWith("chat/") ||
        route == "choisis" || route == "activiste" || route == "formation"
    // The card below needs a non-null mission number, which is derived from the current mission's
    // href.
    val missionNumber = viewModel.api.missionNumberFromHref(viewModel.now?.href)
    // The current-mission card is shown while a proof is expected, needs fixing or is awaiting review.
    val showMissionCard = missionNumber != null &&
        (viewModel.now?.state == "proof" || viewModel.now?.state == "fix" || viewModel.now?.state == "waiting")
    // Height of the system navigation bar, added because the bar column below applies
    // navigationBarsPadding.
    val navBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // The NavHost is padded by the height of the overlaid bar so content is not hidden under it;
    // for example, with a NavBarHeight of 64dp, a 24dp system bar and the mission card shown, the
    // padding is 8 + 64 + 88 + 24 = 184dp, and full-screen routes get none.
    val bottomBarSpace = if (fullScreen) {
        0.dp
    } else {
        8.dp + ((if (showMissionCard) ThemeDimens.NavBarHeight + 88.dp else ThemeDimens.NavBarHeight) + navBottom)
    }

    // Children draw in order, so each later overlay sits above the NavHost: the warning modal, the
    // mentor button, the sheets, the bottom bar and finally the toasts.
    Box(Modifier.fillMaxSize().background(ThemeColors.Background)) {
        NavHost(
            navController = navController,
            startDestination = "accueil",
            modifier = Modifier.fillMaxSize().padding(bottom = bottomBarSpace),
            enterTransition = { screenEnter },
            exitTransition = { screenExit },
            popEnterTransition = { screenPopEnter },
            popExitTransition = { screenPopExit }
        ) {
            // onSignedOut only flips local state and resets the form to login; it does not clear
            // the session itself.
            participantGraph(
                viewModel = viewModel,
                navController = navController,
                mentorOpen = mentorOpen,
                sheetOpen = sheetOpen,
                session = session,
                onSignedOut = { signedIn = false; mode.value = "login" },
                api = api
            )
        }

        // The modal stays up until dismissWarning clears undismissedWarning, and it is suppressed
        // while a mentor or menu sheet is open.
        val warning = viewModel.cabinet?.sanctions?.undismissedWarning
        if (warning != null && !mentorOpen.value && !sheetOpen.value) {
            Box(
                Modifier.fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.72f))
                    .clickable(enabled = false, onClick = {}),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    Modifier.padding(24.dp)
                        .clip(RoundedCornerShape(28.dp))
                        .background(ThemeColors.Surface)
                        .border(1.dp, ThemeColors.Accent, RoundedCornerShape(28.dp))
                        .padding(22.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Text(
                        "AVERTISSEMENT",
                        color = ThemeColors.Accent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // A blank reason falls back to a generic sentence.
                    val reason = warning.reason
                    Text(
                        if (reason.isBlank()) "Un avertissement a \u00e9t\u00e9 enregistr\u00e9 sur ton dossier." else reason,
                        color = ThemeColors.TextPrimary,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        "Lis le r\u00e8glement (F1\u2013F5). Tu peux faire un recours depuis R\u00e8gles.",
                        color = ThemeColors.TextMuted,
                        fontSize = 13.sp
                    )
                    // Both buttons dismiss the warning; the secondary one then switches to the
                    // "regles" tab through navigateToTab, so the rules screen opens with tab
                    // back-stack handling.
                    AcknowledgeButton(onClick = { viewModel.dismissWarning(warning) })
                    SecondaryButton(
                        "Ouvrir le r\u00e8glement",
                        onClick = {
                            viewModel.dismissWarning(warning)
                            navigateToTab(navController, "regles")
                        }
                    )
                }
            }
        }

        if (!fullScreen && !mentorOpen.value && !sheetOpen.value) {
            // The mentor button appears only on routes outside this list of tab-level screens,
            // including the empty route before the first destination, so its own screen set
            // differs from the bottom tabs.
            if (route != "accueil" && route != "missions" && route != "archives" && route != "recompenses" &&
                route != "loterie" && route != "actions" && route != "actualites" && route != "profil" &&
                route != "regles" && route != "formulaires" && route != "messages" && route != "menu"
            ) {
                // Placed above the reserved bar space so the button clears the tab bar and mission
                // card.
                MentorBanner(
                    modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = bottomBarSpace + 8.dp),
                    onClick = { mentorOpen.value = true }
                )
            }
        }

        // Scrim and sheet are separate AnimatedVisibility blocks so the scrim can fill the whole
        // Box while the sheet is aligned to the bottom.
        AnimatedVisibility(
            visible = mentorOpen.value,
            enter = fadeIn(animationSpec = tween(180)),
            exit = fadeOut(animationSpec = tween(160))
        ) {
            DismissScrim(onDismiss = { mentorOpen.value = false })
        }
        // Slide offsets of it equal the sheet's full height, so it rises from fully off-screen and
        // drops back out on close.
        AnimatedVisibility(
            visible = mentorOpen.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(animationSpec = tween(320)) { it } + fadeIn(animationSpec = tween(220)),
            exit = slideOutVertically(animationSpec = tween(240)) { it } + fadeOut(animationSpec = tween(160))
        ) {
            MentorPanel(api, onClose = { mentorOpen.value = false })
        }
        AnimatedVisibility(
            visible = sheetOpen.value,
            enter = fadeIn(animationSpec = tween(180)),
            exit = fadeOut(animationSpec = tween(160))
        ) {
            DismissScrim(onDismiss = { sheetOpen.value = false })
        }
        AnimatedVisibility(
            visible = sheetOpen.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(animationSpec = tween(320)) { it } + fadeIn(animationSpec = tween(220)),
            exit = slideOutVertically(animationSpec = tween(240)) { it } + fadeOut(animationSpec = tween(160))
        ) {
            QuickMenuSheet(navController, onClose = { sheetOpen.value = false })
        }

        // Hidden on full-screen routes and while a sheet is open, which is why the sheets can be
        // drawn underneath it in code order.
        if (!fullScreen && !sheetOpen.value && !mentorOpen.value) {
            // The gradient darkens from transparent at the top to 38% background at the bottom.
            Column(
                Modifier.align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            0.0f to Color.Transparent,
                            0.55f to ThemeColors.Background.copy(alpha = 0.22f),
                            1.0f to ThemeColors.Background.copy(alpha = 0.38f)
                        )
                    )
                    .navigationBarsPadding()
            ) {
                // Tapping the card opens "mission/<number>", a full-screen route, so the bar and
                // card disappear until the user navigates back.
                if (showMissionCard) {
                    Row(
                        Modifier.padding(horizontal = ThemeDimens.ScreenPadding)
                            .clip(RoundedCornerShape(ThemeDimens.CardRadius))
                            .background(ThemeColors.Surface)
                            .border(
                                1.dp,
                                ThemeColors.Accent.copy(alpha = 0.28f),
                                RoundedCornerShape(ThemeDimens.CardRadius)
                            )
                            .tapClickable { navController.navigate("mission/$missionNumber") }
                            .padding(horizontal = 14.dp, vertical = 10.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the kicker and title take the leftover width so the
                        // call-to-action text stays at the end; the title is cut to one line.
                        Column(Modifier.weight(1f)) {
                            Text(
                                viewModel.now?.kicker ?: "En cours",
                                color = ThemeColors.Accent,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                viewModel.now?.title ?: "Mission",
                                color = ThemeColors.TextPrimary,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1
                            )
                        }
                        Text(
                            viewModel.now?.cta ?: "Ouvrir",
                            color = ThemeColors.Primary,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // Maps the current route, including detail routes, to the tab key it belongs
                // under, and each tab compares this key with its own route.
                val selectedTab = resolveNavKey(route)
                Row(
                    Modifier.fillMaxWidth()
                        .height(ThemeDimens.NavBarHeight)
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    for (tab in navItems) {
                        val selected = selectedTab == tab.route
                        // One animation per tab is created in the same loop order on every pass,
                        // because navItems never changes; the damping ratio below 1 lets the icon
                        // overshoot slightly past 1.12 when selected.
                        val scale = animateFloatAsState(
                            targetValue = if (selected) 1.12f else 1.0f,
                            animationSpec = spring(dampingRatio = 0.68f, stiffness = 1500f),
                            label = tab.route
                        )
                        Column(
                            Modifier.weight(1f)
                                .tapClickable { navigateToTab(navController, tab.route) }
                                .padding(vertical = 4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                if (selected) {
                                    // Soft circular highlight drawn behind the icon only for the
                                    // selected tab.
                                    Box(
                                        Modifier.size(38.dp)
                                            .clip(CircleShape)
                                            .background(
                                                Brush.verticalGradient(
                                                    listOf(
                                                        ThemeColors.Primary.copy(alpha = 0.28f),
                                                        ThemeColors.Primary.copy(alpha = 0.06f)
                                                    )
                                                )
                                            )
                                    )
                                }
                                Box {
                                    Icon(
                                        tab.icon,
                                        contentDescription = tab.label,
                                        modifier = Modifier.size(24.dp).graphicsLayer {
                                            // Scaling in graphicsLayer changes only drawing, so
                                            // the growing icon does not resize or shift the row.
                                            scaleX = scale.value
                                            scaleY = scale.value
                                        },
                                        tint = if (selected) ThemeColors.Primary else ThemeColors.TextMuted
                                    )
                                    // Unread badge dot on the Messages tab, drawn whenever the
                                    // unread count is above zero.
                                    if (tab.route == "messages" && viewModel.unreadMessages.intValue > 0) {
                                        Box(
                                            Modifier.align(Alignment.TopEnd)
                                                .size(8.dp)
                                                .clip(CircleShape)
                                                .background(ThemeColors.Accent)
                                        )
                                    }
                                    if (tab.route == "menu") {
                                        // Dot while today's login reward can be claimed.
                                        if (viewModel.dailyLogin?.ok == true && viewModel.dailyLogin?.canClaim == true) {
                                            Box(
                                                Modifier.align(Alignment.TopEnd)
                                                    .size(8.dp)
                                                    .clip(CircleShape)
                                                    .background(ThemeColors.Accent)
                                            )
                                        }
                                    }
                                }
                            }
                            // Selection changes the label's colour and weight, while the font size
                            // stays the same.
                            Text(
                                tab.label,
                                color = if (selected) ThemeColors.TextPrimary else ThemeColors.TextMuted.copy(alpha = 0.85f),
                                fontSize = 10.sp,
                                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium
                            )
                            // Always present with a fixed 3dp height, whether or not the tab is
                            // selected; only width and colour change, so every tab column keeps
                            // the same height.
                            Box(
                                Modifier.padding(top = 4.dp)
                                    .width(if (selected) 18.dp else 0.dp)
                                    .height(3.dp)
                                    .clip(CircleShape)
                                    .background(if (selected) ThemeColors.Accent else Color.Transparent)
                            )
                        }
                    }
                }
            }
        }
        // Composed last, so toasts draw above every overlay.
        ToastHost(Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Tab switch that pops everything above the graph's start destination while saving that stack,
 * skips a duplicate when already on the target, and restores the target's saved stack; for
 * example, leaving "mission/12" opened under Missions for Accueil and then tapping Missions
 * returns to "mission/12".
 */
fun navigateToTab(navController: NavController, route: String) {
    navController.navigate(route) {
        popUpTo(navController.graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Floating circular mentor button with a pulsing ring behind it.
 */
@Composable
fun MentorBanner(modifier: Modifier, onClick: () -> Unit) {
    // The ring's scale comes from rememberPulse between 0.92 and 1.22; at 1.22 the 64dp ring draws
    // about 78dp wide, past the Box bounds, since graphicsLayer does not clip by default.
    val pulse = rememberPulse(0.92f, 1.22f)
    Box(modifier.size(64.dp), contentAlignment = Alignment.Center) {
        Box(
            Modifier.size(64.dp)
                .graphicsLayer {
                    scaleX = pulse
                    scaleY = pulse
                }
                .background(ThemeColors.Primary, CircleShape)
        )
        // The 56dp button is clipped to a circle before pressClickable is applied, so its press
        // feedback stays within the circle and sits 4dp inside the ring on each side.
        Box(
            Modifier.size(56.dp)
                .clip(CircleShape)
                .background(ThemeColors.Primary, RectangleShape)
                .pressClickable(true, onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Outlined.SupportAgent,
                contentDescription = "Mentor Avenir",
                tint = ThemeColors.OnPrimary
            )
        }
    }
}
