/*
 * Builds a password-recovery screen in Compose, along with the small reusable pieces it and other
 * screens draw with: a labelled single-line field, selectable cards, a gradient submit button, a
 * password checklist, a success panel and a grid of text links. ClaimScreen keeps every form value
 * in remembered MutableStates and recomputes `done` and `canSubmit` from them on each
 * recomposition. Pressing the bottom button launches `submit`, which calls
 * `AvenirApi.claimPassword` on the IO dispatcher. A non-blank `issuedPassword` flips `done`, and
 * AnimatedContent then swaps the form for SuccessScreen. Once done, the same button hands the
 * participant ID and password to `onReadyToLogin`, so the caller owns navigation.
 */
@file:JvmName("SignUpScreens")

package app.participant.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared look values. TextColorDark fills every InputField box, the next three colours form the
 * SubmitButton gradient in that order, SmallCornerRadius shapes InputField and LargeCornerRadius
 * shapes the SuccessScreen password panel.
 */
val TextColorDark = Color(0xFF0E2A1C)
val HintColor = Color(0xFF3AF496)
val AccentColor = Color(0xFF12C46A)
val BorderColor = Color(0xFF0A8F4C)
val LargeCornerRadius = RoundedCornerShape(24.dp)
val SmallCornerRadius = RoundedCornerShape(18.dp)

/**
 * Centred, semibold link of at most two lines. The caller's modifier comes first so that a weight
 * set by AuthMenu applies to the whole link. `pressClickable` is given `true` and `onClick` before
 * the 4dp vertical padding, so that padding lies inside the pressable area.
 */
@Composable
@JvmName("LinkText")
fun LinkText(text: String, color: Color, onClick: () -> Unit, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().pressClickable(true, onClick).padding(vertical = 4.dp),
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
        maxLines = 2
    )
}

/**
 * Stateless grid of four links in two rows. Each link only forwards its own callback, so the
 * caller decides what registering, recovering, mentoring and privacy lead to.
 */
@Composable
fun AuthMenu(
    onRegister: () -> Unit,
    onClaim: () -> Unit,
    onPrivacy: () -> Unit,
    onMentor: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Each link gets `weight(1f)`, so the two split the row's width equally after the 12dp
        // gap, whatever their text length.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            LinkText("Créer un compte", ThemeColors.Accent, onRegister, Modifier.weight(1f))
            LinkText("Mot de passe oublié", ThemeColors.Highlight, onClaim, Modifier.weight(1f))
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            LinkText("Parler au Mentor", ThemeColors.Highlight, onMentor, Modifier.weight(1f))
            LinkText("Confidentialité", ThemeColors.TextSecondary, onPrivacy, Modifier.weight(1f))
        }
    }
}

/**
 * Stateless field: the caller owns `value` and receives every edit through `onValueChange`. One
 * interaction source is shared with the BasicTextField so that its focus drives the label colour,
 * the border and the leading icon tint together.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardOptions: KeyboardOptions,
    placeholder: String,
    supportingText: String = "",
    leadingIcon: ImageVector? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // `remember` keeps the same source across recompositions. A new one each time would leave the
    // field's focus events on an object that `focused` no longer reads.
    val interactionSource = remember { MutableInteractionSource() }
    val focused = interactionSource.collectIsFocusedAsState()

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The label is always shown upper-cased, for example "Téléphone" becomes "TÉLÉPHONE", so
        // callers pass it in normal case.
        val upperLabel = label.uppercase()
        Text(
            text = upperLabel,
            modifier = Modifier.padding(start = 4.dp),
            color = if (focused.value) ThemeColors.Highlight else ThemeColors.TextSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.4.sp
        )
        // Fixed 56dp row. `clip` comes before `background` so the fill follows the 18dp corners,
        // and the border reuses the same shape. Horizontal padding shrinks next to icons: start is
        // 12dp instead of 16dp with a leading icon, and end is 2dp instead of 16dp with a trailing
        // slot.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(SmallCornerRadius)
                .background(TextColorDark)
                .border(
                    1.5.dp,
                    if (focused.value) ThemeColors.Highlight else Color.White.copy(alpha = 0.1f),
                    SmallCornerRadius
                )
                .padding(
                    start = if (leadingIcon == null) 16.dp else 12.dp,
                    end = if (trailingIcon == null) 16.dp else 2.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingIcon != null) {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (focused.value) ThemeColors.Highlight else ThemeColors.TextSecondary
                )
            }
            // The weighted Box takes all width left between the icons, and stacks the placeholder
            // under the text field in the same spot.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // The placeholder shows only while the value is empty and the placeholder is not
                // blank. The password fields in ClaimScreen pass "", so they never show one.
                if (value.isEmpty() && placeholder.isNotBlank()) {
                    Text(
                        text = placeholder,
                        color = ThemeColors.TextSecondary.copy(alpha = 0.55f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // `singleLine` keeps the field to one line. The visual transformation changes only
                // what is drawn: `onValueChange` still receives the raw typed text.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = ThemeColors.TextPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.2.sp
                    ),
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(ThemeColors.Highlight)
                )
            }
            // The trailing slot is composed after the weighted Box, so it always sits at the row's
            // end edge.
            if (trailingIcon != null) {
                trailingIcon()
            }
        }
        // Hidden when blank. The default is "", and every caller in this file omits it, so no
        // helper line shows here.
        if (supportingText.isNotBlank()) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(start = 4.dp),
                color = ThemeColors.TextSecondary.copy(alpha = 0.85f),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Two-phase recovery form: participant ID, phone and a choice between a generated and a
 * self-chosen password, then a result view. All state lives in remembered values, so it is lost if
 * this screen leaves composition. The caller supplies the API and reacts to `onBack` and
 * `onReadyToLogin`.
 */
@Composable
fun ClaimScreen(
    api: AvenirApi,
    onBack: () -> Unit,
    onReadyToLogin: (String, String) -> Unit
) {
    // The phone state starts with the "+242 " prefix already typed. The user may delete it, and
    // whether the number passes is left to `isValidPhone`.
    val participantId = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("+242 ") }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    // Only this flag uses `by` delegation; the other states are read and written through `.value`.
    // It selects between generate mode (false) and choose mode (true).
    var choosePassword by remember { mutableStateOf(false) }
    val passwordVisible = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf("") }
    val issuedPassword = remember { mutableStateOf("") }
    val copied = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    val focus = LocalFocusManager.current

    // Success is signalled only by a non-blank `issuedPassword`. Nothing resets it, so once set
    // the form does not come back.
    val done = issuedPassword.value.isNotBlank()
    // Recomputed on every recomposition. For example, with ID "123", a phone that passes
    // `isValidPhone` and choose mode, the password "abcdefgh" (8 chars) with the same confirmation
    // gives true, while the confirmation "abcdefg" gives false. In generate mode the password
    // fields are ignored. It is false while a request runs, which blocks a second request.
    val canSubmit = !submitting.value &&
        participantId.value.isNotBlank() &&
        isValidPhone(phone.value) &&
        (!choosePassword || (password.value.length >= 8 && password.value == confirm.value))

    // Local suspend function that checks `canSubmit` again. It sees the value from the composition
    // that created the button's click lambda.
    suspend fun submit() {
        if (!canSubmit) return
        // Setting `submitting` first makes the next recomposition disable `canSubmit` and show the
        // spinner. The old status and copied flag are cleared so that a retry starts clean.
        submitting.value = true
        status.value = ""
        copied.value = false
        // runCatching also catches failures thrown from claimPassword, such as network errors. Those
        // show the connection message. A refusal (ok false) shows the server's message, or the
        // invalid-details message.
        runCatching {
            // The blocking API call runs on the IO dispatcher. State writes after it resume on the
            // scope's own dispatcher.
            val resp = withContext(Dispatchers.IO) {
                // The ID is trimmed and the phone goes through `normalizePhone` before sending.
                // The mode flag, password and confirmation are sent in both modes.
                api.claimPassword(participantId.value.trim(), normalizePhone(phone.value), choosePassword, password.value, confirm.value)
            }
            if (resp.ok) {
                // In choose mode the password the user typed is shown as the result. In generate
                // mode the response's password is used, or "" if it is null.
                issuedPassword.value = if (choosePassword) password.value else resp.password.orEmpty()
            } else {
                status.value = resp.message ?: "Coordonnees invalides."
            }
        }.onFailure {
            status.value = "Connexion impossible au serveur."
        }
        // Reached after success, refusal or a caught exception alike, so the button always leaves
        // its loading state.
        submitting.value = false
    }

    // `ScreenBackground(null)` is drawn first, behind the content column. The column pads for the
    // status bar, the navigation bar and the keyboard, so the bottom button stays above the
    // keyboard.
    Box(modifier = Modifier.fillMaxSize().background(ThemeColors.Background)) {
        ScreenBackground(null)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 4.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back button only calls `onBack`. It does not cancel a request that is
                // already running.
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                        contentDescription = null,
                        tint = ThemeColors.TextPrimary
                    )
                }
                Text(
                    text = "Récupération",
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.TextPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                LogoMark(28.dp)
            }

            // Cross-fades between the form (`done` false) and the result (`done` true). The weight
            // lets it take all height left between the header and the button.
            AnimatedContent(
                targetState = done,
                modifier = Modifier.weight(1f),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "claim-phase"
            ) { showResult ->
                if (showResult) {
                    // The clipboard manager is read here in composable scope, because the `onCopy`
                    // lambda below is not composable and cannot read it.
                    val clipboard = LocalClipboardManager.current
                    // The clipboard gets the same `issuedPassword` the panel displays. `copied` is
                    // set only after `setText`, and `submit` clears it again.
                    SuccessScreen(
                        password = issuedPassword.value,
                        passwordChosen = choosePassword,
                        copied = copied.value,
                        onCopy = {
                            clipboard.setText(AnnotatedString(issuedPassword.value))
                            copied.value = true
                        }
                    )
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp)
                    ) {
                        // The numeric keyboard is only a hint. The value is not filtered, and the
                        // only checks are trim and non-blank.
                        InputField(
                            value = participantId.value,
                            onValueChange = { participantId.value = it },
                            label = "ID participant",
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next
                            ),
                            placeholder = "Ton ID participant"
                        )
                        InputField(
                            value = phone.value,
                            onValueChange = { phone.value = it },
                            label = "Téléphone",
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Next
                            ),
                            placeholder = "+242 …"
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // The two cards act as a radio pair driven by `choosePassword`.
                            // Switching mode keeps any typed password and confirmation; in
                            // generate mode they are simply ignored by `canSubmit`.
                            InfoCard(
                                modifier = Modifier.weight(1f),
                                selected = !choosePassword,
                                title = "Générer",
                                subtitle = "Un mot de passe est créé pour toi.",
                                icon = Icons.Rounded.Refresh,
                                onClick = { choosePassword = false }
                            )
                            InfoCard(
                                modifier = Modifier.weight(1f),
                                selected = choosePassword,
                                title = "Choisir",
                                subtitle = "Tu définis ton propre mot de passe.",
                                icon = Icons.Rounded.Lock,
                                onClick = { choosePassword = true }
                            )
                        }
                        if (choosePassword) {
                            // One transformation serves both password fields, so the single eye
                            // toggle on the first field reveals or hides both at once.
                            val transformation = if (passwordVisible.value) {
                                VisualTransformation.None
                            } else {
                                PasswordVisualTransformation()
                            }
                            val visibilityToggle: @Composable () -> Unit = {
                                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                                    Icon(
                                        imageVector = if (passwordVisible.value) {
                                            Icons.Rounded.VisibilityOff
                                        } else {
                                            Icons.Rounded.Visibility
                                        },
                                        contentDescription = null,
                                        tint = ThemeColors.TextSecondary
                                    )
                                }
                            }
                            InputField(
                                value = password.value,
                                onValueChange = { password.value = it },
                                label = "Mot de passe",
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Password,
                                    imeAction = ImeAction.Next
                                ),
                                placeholder = "",
                                visualTransformation = transformation,
                                trailingIcon = visibilityToggle
                            )
                            InputField(
                                value = confirm.value,
                                onValueChange = { confirm.value = it },
                                label = "Confirmation",
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Password,
                                    imeAction = ImeAction.Done
                                ),
                                placeholder = "",
                                visualTransformation = transformation
                            )
                            // The checklist repeats the length and match tests from `canSubmit`.
                            // Two empty fields count as matching, but the length item stays unmet.
                            PasswordRequirements(
                                password.value.length >= 8,
                                password.value == confirm.value
                            )
                        }
                        // Shows the server's refusal message or the connection error. It is
                        // emptied at the start of each submit.
                        if (status.value.isNotBlank()) {
                            Text(text = status.value, color = ThemeColors.Highlight, fontSize = 13.sp)
                        }
                    }
                }
            }

            // The button sits outside AnimatedContent, so it stays in place through the phase
            // change and only its label and action change.
            Box(modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 16.dp)) {
                // Dimmed, but still tappable, while the form is incomplete.
                val dimmed = !done && !canSubmit && !submitting.value
                // The first match wins: "Un instant…" while a request runs, "Entrer" once done,
                // otherwise a label that depends on the chosen mode.
                val label = when {
                    submitting.value -> "Un instant…"
                    done -> "Entrer"
                    choosePassword -> "Enregistrer"
                    else -> "Créer le mot de passe"
                }
                // Once done, a tap calls `onReadyToLogin` without checking `canSubmit`. Before
                // that, a tap does something only when `canSubmit` is true: it drops field focus
                // and launches `submit` in the composition's scope, which is cancelled if
                // ClaimScreen leaves composition.
                SubmitButton(
                    dimmed = dimmed,
                    loading = submitting.value,
                    text = label,
                    onClick = {
                        if (done) {
                            // Passes the participant ID sent in the claim request, with the
                            // password that was shown or chosen.
                            onReadyToLogin(participantId.value.trim(), issuedPassword.value)
                        } else if (canSubmit) {
                            focus.clearFocus()
                            scope.launch { submit() }
                        }
                    }
                )
            }
        }
    }
}

/**
 * One checklist line. The dot and the text switch together to the accent colour when `met` is
 * true.
 */
@Composable
fun RequirementItem(text: String, met: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(if (met) ThemeColors.Accent else ThemeColors.TextSecondary.copy(alpha = 0.45f))
        )
        Text(
            text = text,
            color = if (met) ThemeColors.Accent else ThemeColors.TextSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Fixed two-line checklist, length first and match second. The caller computes both flags.
 */
@Composable
fun PasswordRequirements(lengthOk: Boolean, matchOk: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        RequirementItem("8 caractères minimum", lengthOk)
        RequirementItem("Les deux sont identiques", matchOk)
    }
}

/**
 * The `dimmed` flag only fades the button to 50% alpha. `pressClickable` gets `!loading`, so
 * `loading` is the only flag that reaches it. `graphicsLayer` comes first so the fade covers the
 * shadow too, and `shadow` comes before `clip` so the glow is drawn outside the clipped corners.
 */
@Composable
fun SubmitButton(dimmed: Boolean, loading: Boolean, text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .graphicsLayer { alpha = if (dimmed) 0.5f else 1f }
            .shadow(
                elevation = 22.dp,
                shape = RoundedCornerShape(20.dp),
                ambientColor = ThemeColors.Accent.copy(alpha = 0.55f),
                spotColor = ThemeColors.Accent.copy(alpha = 0.8f)
            )
            .clip(RoundedCornerShape(20.dp))
            .background(Brush.horizontalGradient(listOf(HintColor, AccentColor, BorderColor)))
            .pressClickable(!loading, onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While loading, a small spinner comes before the text and the forward arrow is
            // hidden. Otherwise the arrow follows the text.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = ThemeColors.Background,
                    strokeWidth = 2.dp
                )
            }
            Text(text = text, color = ThemeColors.Background, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            if (!loading) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ThemeColors.Background
                )
            }
        }
    }
}

/**
 * Selectable card. `selected` switches the border, fill, icon circle and icon tint between accent
 * and neutral colours. The caller's modifier comes first, so weights and sizes come from outside,
 * and the card pressable area includes the 14dp inner padding.
 */
@Composable
fun InfoCard(
    modifier: Modifier,
    selected: Boolean,
    title: String,
    subtitle: String,
    icon: ImageVector,
    value: String? = null,
    onClick: () -> Unit
) {
    // Both colours are derived once per composition from `selected`. They are not animated, so a
    // change of selection takes effect on the next frame.
    val borderColor = if (selected) ThemeColors.Accent.copy(alpha = 0.7f) else ThemeColors.Outline
    val backgroundColor = if (selected) ThemeColors.Accent.copy(alpha = 0.14f) else ThemeColors.Surface
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .border(1.5.dp, borderColor, RoundedCornerShape(20.dp))
            .pressClickable(true, onClick)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(if (selected) ThemeColors.Accent.copy(alpha = 0.22f) else ThemeColors.Background),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (selected) ThemeColors.Accent else ThemeColors.TextSecondary
                )
            }
            // The pill badge is drawn only for a non-null `value`; the 999dp radius rounds its
            // ends fully. ClaimScreen never passes a value, so its cards show no badge.
            value?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .background(ThemeColors.Highlight)
                        .padding(horizontal = 7.dp, vertical = 3.dp),
                    color = ThemeColors.Background,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Text(
            text = title,
            color = ThemeColors.TextPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 18.sp
        )
        Text(text = subtitle, color = ThemeColors.TextSecondary, fontSize = 12.sp, lineHeight = 16.sp)
    }
}

/**
 * Stateless result view. `passwordChosen` selects the message, and the password panel appears only
 * for a generated password that is not blank. In choose mode the password is passed in but never
 * displayed.
 */
@Composable
fun SuccessScreen(
    password: String,
    passwordChosen: Boolean,
    copied: Boolean,
    onCopy: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(top = 28.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(ThemeColors.Accent.copy(alpha = 0.18f))
                .border(1.dp, ThemeColors.Accent.copy(alpha = 0.45f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Rounded.Check,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = ThemeColors.Accent
            )
        }
        Text(
            text = "C’est prêt.",
            color = ThemeColors.TextPrimary,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.6).sp
        )
        // With `passwordChosen` true the text says the password is saved. Otherwise it asks the
        // user to note the password now.
        val text = if (passwordChosen) {
            "Ton mot de passe est enregistré. Entre dans l’app."
        } else {
            "Note-le maintenant. Tu pourras le changer plus tard."
        }
        Text(
            text = text,
            color = ThemeColors.TextSecondary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp
        )

        // The panel shows the password in large text with a copy action.
        if (!passwordChosen && password.isNotBlank()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(LargeCornerRadius)
                    .background(ThemeColors.Surface)
                    .border(1.dp, ThemeColors.Highlight.copy(alpha = 0.4f), LargeCornerRadius)
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "TON MOT DE PASSE",
                    color = ThemeColors.Highlight,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.6.sp
                )
                Text(
                    text = password,
                    color = ThemeColors.TextPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.8.sp,
                    textAlign = TextAlign.Center
                )
                // Tapping the row calls the caller's `onCopy`. `copied` only switches the icon
                // tint and changes the label from "Copier" to "Copié".
                Row(
                    modifier = Modifier.pressClickable(true, onCopy).padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Rounded.ContentCopy,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = if (copied) ThemeColors.Accent else ThemeColors.Highlight
                    )
                    Text(
                        text = if (copied) "Copié" else "Copier",
                        color = if (copied) ThemeColors.Accent else ThemeColors.Highlight,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}
