/*
 * Builds the participant login screen in Compose and the sign-in step it triggers. LoginContent
 * holds the ID, password, error, loading and shake state, and lays out the branding, two
 * LabeledTextField inputs and an enter button. The button hands that state to signIn. signIn
 * launches the API call on the composition's coroutine scope and runs it on the IO dispatcher. It
 * reports back only by writing the loading and error states, which the screen reads on
 * recomposition. ScreenActions is a separate callback object that empties a notice and the
 * dashboard error and then sets a signed-in flag.
 */
@file:JvmName("LoginScreen")

package app.participant.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.TextColors
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.AuthResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fill colour behind every LabeledTextField input row.
 */
val fieldBackground = Color(0xFF0E2A1C)
/**
 * Third dot of ColorPalette, after the accent and primary dots.
 */
val dotRed = Color(0xFFE23D28)
/**
 * Left stop of the enter button's horizontal gradient; gradientMiddle and gradientEnd follow from
 * left to right.
 */
val gradientStart = Color(0xFF3AF496)
val gradientMiddle = Color(0xFF12C46A)
val gradientEnd = Color(0xFF0A8F4C)

/**
 * Single-line input with an uppercase caption above it. Focus is read from its own
 * MutableInteractionSource, which is also handed to BasicTextField. The caption colour and the
 * border switch to TextColors.primary only while this field has focus. The modifier argument goes
 * on the 56 dp input row, not on the outer Column, so the caption is outside it.
 */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier = Modifier,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Remembered so the same source survives recomposition; sharing it with BasicTextField is what
    // makes focused track that field.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(20.dp)
    Column {
        Text(label.uppercase(), modifier = Modifier.padding(start = 6.dp, bottom = 8.dp), color = if (focused) TextColors.primary else TextColors.secondary, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.6.sp)
        // End padding drops from 16 dp to 2 dp when a trailing icon is supplied, so the icon sits
        // close to the border.
        Row(
            modifier = modifier.fillMaxWidth().height(56.dp).clip(shape)
                .background(fieldBackground)
                .border(1.5.dp, if (focused) TextColors.primary else Color.White.copy(alpha = 0.1f), shape)
                .padding(start = 16.dp, end = if (trailingIcon == null) 16.dp else 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text whatever width the trailing icon leaves.
            BasicTextField(
                value = value, onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = TextColors.onPrimary, fontSize = 17.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.2.sp),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = visualTransformation,
                singleLine = true,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(TextColors.primary),
            )
            trailingIcon?.invoke()
        }
    }
}

/**
 * Three 7 dp circles spaced 7 dp apart, in accent, primary, dotRed order.
 */
@Composable
fun ColorPalette() {
    Row(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
        Box(Modifier.size(7.dp).clip(CircleShape).background(TextColors.accent)); Box(Modifier.size(7.dp).clip(CircleShape).background(TextColors.primary)); Box(Modifier.size(7.dp).clip(CircleShape).background(dotRed))
    }
}

/**
 * Stateful login form. The enter button passes its state objects to signIn, which writes loading
 * and errorMessage back and calls onSignedIn only after a successful response. The password
 * field's Done action receives the same set of arguments through KeyboardActionsHandler.
 */
@Composable
fun LoginContent(
    api: AvenirApi,
    onSignedIn: () -> Unit,
    externalError: String,
    initialUsername: String,
    initialPassword: String,
    onRegister: () -> Unit,
    onForgotPassword: () -> Unit,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit,
) {
    // Keyed on the incoming value. If the caller supplies a different initialUsername, the field
    // resets to it and typed text is dropped. Otherwise edits survive recomposition; the password
    // state works the same way.
    val username = remember(initialUsername) { mutableStateOf(initialUsername) }
    val password = remember(initialPassword) { mutableStateOf(initialPassword) }
    val errorMessage = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    var passwordVisible by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val shake = remember { Animatable(0f) }
    // Requires no request in flight, a non-blank ID and a password of at least 4 characters. For
    // example, ID "12" with "abc" gives false and with "abcd" gives true. Because it is recomputed
    // on every composition, the pass after signIn sets loading yields false.
    val isEnabled = !loading.value && username.value.isNotBlank() && password.value.length >= 4

    // Treated as open once the keyboard covers more than 80 px.
    val keyboardOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 80
    // Scale moves between 1.0 and 1.035 over 2600 ms each way and reverses forever; it is applied
    // only to the large logo.
    val scale by rememberInfiniteTransition("mark").animateFloat(
        1f,
        1.035f,
        infiniteRepeatable(tween(2600, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "scale",
    )

    Box(modifier = Modifier.fillMaxSize().background(TextColors.background)) {
        ScreenBackground()
        Column(
            modifier = Modifier.fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
        ) {
            // With the keyboard open the header compacts. Spacers shrink, a 36 dp logo sits beside
            // the title instead of the animated 72 dp one, and the headline drops from 36 to 28
            // sp.
            Spacer(modifier = Modifier.height(if (keyboardOpen) 8.dp else 18.dp))
            AnimatedVisibility(
                visible = !keyboardOpen,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) { LogoMark(72.dp, Modifier.scale(scale)) }
            if (keyboardOpen) {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    LogoMark(36.dp)
                    BrandTitle(true)
                }
            }
            Spacer(modifier = Modifier.height(if (keyboardOpen) 16.dp else 22.dp))
            Text(
                buildAnnotatedString {
                    append("Le Congo se construit.\n")
                    withStyle(SpanStyle(color = TextColors.primary)) { append("Par ses citoyens.") }
                },
                color = TextColors.onPrimary,
                fontSize = if (keyboardOpen) 28.sp else 36.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.6).sp,
                lineHeight = if (keyboardOpen) 32.sp else 40.sp,
            )
            AnimatedVisibility(visible = !keyboardOpen) { ColorPalette() }
            Spacer(modifier = Modifier.height(22.dp))
            // The whole field group, error text included, is offset horizontally by shake.value,
            // so the bounce started in signIn moves the inputs and the message together.
            Column(modifier = Modifier.graphicsLayer { translationX = shake.value }) {
                // Numeric keyboard; Next moves focus to the password field through focusRequester.
                LabeledTextField(username.value, onValueChange = { username.value = it }, label = "ID participant",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusRequester.requestFocus() }))
                Spacer(modifier = Modifier.height(14.dp))
                LabeledTextField(password.value, onValueChange = { password.value = it }, label = "Mot de passe",
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = KeyboardActionsHandler(isEnabled, focusManager, scope, loading, errorMessage, api, username, password, onSignedIn, shake)),
                    visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                    modifier = Modifier.focusRequester(focusRequester),
                    trailingIcon = {
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            Icon(if (passwordVisible) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility, contentDescription = null, tint = TextColors.secondary)
                        }
                    })
                // The passed-in message only shows while there is no error of our own.
                if (externalError.isNotBlank() && errorMessage.value.isBlank()) Text(externalError, Modifier.padding(top = 12.dp), color = TextColors.primary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                // Set by signIn from an exception message. An empty message leaves nothing shown
                // here.
                if (errorMessage.value.isNotBlank()) Text(errorMessage.value, Modifier.padding(top = 12.dp), color = TextColors.primary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            }
            Spacer(modifier = Modifier.height(18.dp))
            // isEnabled is false while loading, yet the button stays fully opaque then; only an
            // idle form that fails the checks is dimmed to 50%. The click passes this
            // composition's isEnabled, and signIn returns without effect when it is false.
            Box(
                modifier = Modifier.fillMaxWidth().height(58.dp)
                    .graphicsLayer { alpha = if (isEnabled || loading.value) 1f else 0.5f }
                    .shadow(22.dp, RoundedCornerShape(20.dp), ambientColor = TextColors.accent.copy(alpha = 0.55f), spotColor = TextColors.accent.copy(alpha = 0.8f))
                    .clip(RoundedCornerShape(20.dp))
                    .background(Brush.horizontalGradient(listOf(gradientStart, gradientMiddle, gradientEnd)))
                    .pressClickable(isEnabled) { signIn(isEnabled, focusManager, scope, loading, errorMessage, api, username, password, onSignedIn, shake) },
                contentAlignment = Alignment.Center,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // While loading, the spinner replaces the arrow and the label reads "Entrée…".
                    if (loading.value) CircularProgressIndicator(Modifier.size(18.dp), color = TextColors.secondary, strokeWidth = 2.dp)
                    Text(if (loading.value) "Entrée…" else "Entrer", color = TextColors.secondary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    if (!loading.value) Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, modifier = Modifier.size(20.dp), tint = TextColors.secondary)
                }
            }
            AuthMenu(onRegister, onForgotPassword, onTerms, onPrivacy)
            Spacer(modifier = Modifier.height(16.dp))
            Text("L’avenir Du Congo v.0.9.29", Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp), color = TextColors.onPrimary.copy(alpha = 0.75f), fontSize = 12.sp, fontWeight = FontWeight.Normal, letterSpacing = 2.sp)
        }
    }
}

/**
 * Starts one login attempt. It returns at once when isEnabled is false. Otherwise it clears focus,
 * sets loading, empties the old error and launches on scope, so the caller is not blocked. The
 * finally block resets loading after both success and failure.
 */
fun signIn(
    isEnabled: Boolean,
    focusManager: FocusManager,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    api: AvenirApi,
    username: MutableState<String>,
    password: MutableState<String>,
    onSignedIn: () -> Unit,
    shake: Animatable<Float, AnimationVector1D>,
) {
    if (!isEnabled) {
        return
    }
    focusManager.clearFocus()
    loading.value = true
    errorMessage.value = ""
    scope.launch {
        try {
            // LoginCoroutine2 runs on the IO dispatcher and yields a Result. getOrThrow turns a
            // failed Result into an exception. A response with ok false is also thrown via
            // error(), carrying auth.message or an empty string.
            val auth = withContext(Dispatchers.IO, LoginCoroutine2(api, username, password, null) as suspend CoroutineScope.() -> Result<AuthResponse>).getOrThrow()
            if (!auth.ok) error(auth.message.orEmpty())
            // onSignedIn only runs when login returns ok without throwing; any exception skips it
            // and lands in the catch.
            onSignedIn()
        } catch (e: Exception) {
            // A null or empty message leaves errorMessage empty, so no own error line appears and
            // a non-blank externalError shows instead.
            errorMessage.value = e.message.orEmpty()
            // Launched as its own coroutine so the bounce runs apart from this one; finally resets
            // loading without waiting for the animation.
            scope.launch {
                // Starting at rest at 0 with velocity 2000, target 0 and a very bouncy spring, the
                // value swings sideways, oscillates and settles back at 0, which produces the
                // shake.
                shake.animateTo(0f, spring(dampingRatio = Spring.DampingRatioHighBouncy), initialVelocity = 2000f)
            }
        } finally {
            loading.value = false
        }
    }
}

/**
 * Run once the registration has opened a session: clears the notice and the dashboard's error,
 * then raises the signed-in flag.
 */
class ScreenActions(
    private val viewModel: DashboardViewModel,
    private val notice: MutableState<String>,
    private val signedIn: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed wherever a plain no-argument callback is
     * taken. Both messages are emptied before signedIn is set to true.
     */
    override fun invoke() {
        notice.value = ""
        viewModel.setError("")
        signedIn.value = true
    }
}
