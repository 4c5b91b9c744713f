/*
 * Builds the participant registration flow in Compose: a three-step form collects name, birth
 * date, gender, department, nearest center, two phone numbers and a password, then sends them to
 * the API. RegistrationForm owns all form state and loads the geography options once. Over the
 * form it can draw either DepartmentSearchStep, a searchable list of departments or centers, or
 * BirthDateStep, a day, month and year picker; each reports its choice through a callback and the
 * form then closes it. Smaller composables draw the shared cards and fields. Plain helpers
 * validate "DD.MM.YYYY" dates and compare geography names with case and common French accents
 * ignored.
 */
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors.Accent
import app.participant.theme.ThemeColors.accent as AccentDeep
import app.participant.theme.ThemeColors.Background
import app.participant.theme.ThemeColors.TextPrimary
import app.participant.theme.ThemeColors.TextSecondary
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.GeographyOption
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dark fill behind every unselected card, field and list row below; the next three colors are the
 * stops of the horizontal gradient on both confirm buttons.
 */
val colorPrimary = Color(0xFF0E2A1C)
val colorOutline = Color(0xFF3AF496)
val colorSecondary = Color(0xFF12C46A)
val colorTertiary = Color(0xFF0A8F4C)
/**
 * Shared by the field rows of NearestCenterItem and SearchField, so both kinds of input have
 * matching corners.
 */
val roundedShape = RoundedCornerShape(20.dp)
/**
 * Index i holds month i + 1, so a 1-based month is read with it - 1; the short form fits the
 * narrow "Mois" field and the long form fills the month grid.
 */
val shortMonthNames = listOf("janv.", "févr.", "mars", "avr.", "mai", "juin", "juil.", "août", "sept.", "oct.", "nov.", "déc.")
val longMonthNames = listOf("Janvier", "Février", "Mars", "Avril", "Mai", "Juin", "Juillet", "Août", "Septembre", "Octobre", "Novembre", "Décembre")

/**
 * Full-screen birth date picker that walks through three stages, day (0), month (1) and year (2),
 * keeping a partial date in local state. It reports the result as a "DD.MM.YYYY" string. The seed
 * triple is read only on first composition, because the remember calls have no keys.
 */
@Composable
fun BirthDateStep(
    birthDate: Triple<Int, Int, Int>?,
    onBack: () -> Unit,
    onBirthDateChanged: (String) -> Unit,
) {
    // Current stage: 0 picks the day, 1 the month, anything else the year; the header text, the
    // highlighted field and the grid shown all follow this value.
    var stage by remember { mutableStateOf(0) }
    var day by remember { mutableStateOf(birthDate?.first) }
    var month by remember { mutableStateOf(birthDate?.second) }
    var year by remember { mutableStateOf(birthDate?.third) }
    // 99 years, newest first, from 2018 down to 1920; this matches the year range parseBirthDate
    // accepts, so any year picked here parses back.
    val years = remember { (2018 downTo 1920).toList() }
    // Until a month or year is chosen, the defaults (January, 2000) give 31 days, so no day is
    // ruled out early; picking April then caps it at 30.
    val maxDay = daysInMonth(month ?: 1, year ?: 2000)
    // Runs after each composition in which month or year changed, and clamps the day using the
    // maxDay of that composition. For example, day 31 followed by month 4 becomes 30, and 29
    // February followed by year 2001 becomes 28.
    LaunchedEffect(month, year) {
        // Keep the chosen day inside the month once month or year change
        val current = day
        if (current != null && current > maxDay) day = maxDay
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(Background)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Row(
            Modifier.padding(start = 4.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back steps to the previous stage first; only from the day stage does it leave the
            // picker through onBack.
            IconButton(onClick = { if (stage > 0) stage -= 1 else onBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = TextPrimary)
            }
            Column(Modifier.weight(1f)) {
                Text("Naissance", color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(
                    when (stage) {
                        0 -> "D\u2019abord le jour"
                        1 -> "Ensuite le mois"
                        else -> "Puis l\u2019ann\u00e9e"
                    },
                    color = TextSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Shows the day zero-padded, e.g. 5 as "05", or the "JJ" placeholder while no day is
            // set.
            ChoiceField(
                label = "Jour",
                value = day?.toString()?.padStart(2, '0') ?: "JJ",
                selected = stage == 0,
                modifier = Modifier.weight(1f),
                onClick = { stage = 0 },
            )
            // The month field can be opened only once a day is chosen; the enabled flag greys the
            // value and the click handler repeats the same check.
            ChoiceField(
                label = "Mois",
                value = month?.let { shortMonthNames[it - 1] } ?: "MM",
                selected = stage == 1,
                modifier = Modifier.weight(1.15f),
                enabled = day != null,
                onClick = { if (day != null) stage = 1 },
            )
            // The year field needs both a day and a month, which keeps the stage order day, month,
            // year.
            ChoiceField(
                label = "Ann\u00e9e",
                value = year?.toString() ?: "AAAA",
                selected = stage == 2,
                modifier = Modifier.weight(1.1f),
                enabled = day != null && month != null,
                onClick = { if (day != null && month != null) stage = 2 },
            )
        }
        Text(
            when (stage) {
                0 -> "Quel jour ?"
                1 -> "Quel mois ?"
                else -> "Quelle ann\u00e9e ?"
            },
            Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
            color = TextPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.5).sp,
        )
        AnimatedContent(
            targetState = stage,
            modifier = Modifier.weight(1f),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "birth-stage",
        ) { target ->
            when (target) {
                // Seven columns, like a calendar week; the cell count comes from the same month
                // and year defaults as maxDay.
                0 -> LazyVerticalGrid(
                    columns = GridCells.Fixed(7),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Choosing a day also moves on to the month stage.
                    items((1..daysInMonth(month ?: 1, year ?: 2000)).toList()) { value ->
                        ChoiceItem(value.toString(), day == value, Modifier.height(48.dp)) {
                            day = value
                            stage = 1
                        }
                    }
                }
                1 -> LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // itemsIndexed gives 0-based indices, so index + 1 is the month number that
                    // daysInMonth and the format string expect.
                    itemsIndexed(longMonthNames) { index, name ->
                        ChoiceItem(name, month == index + 1, Modifier.height(52.dp)) {
                            month = index + 1
                            stage = 2
                        }
                    }
                }
                else -> LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Choosing a year with day and month already set reports the date at once,
                    // without waiting for the confirm button below.
                    items(years) { value ->
                        ChoiceItem(value.toString(), year == value, Modifier.height(48.dp)) {
                            year = value
                            val selectedDay = day
                            val selectedMonth = month
                            if (selectedDay != null && selectedMonth != null) {
                                // Locale.ROOT keeps ASCII digits whatever the device locale; day
                                // 5, month 3, year 1999 become "05.03.1999", which parseBirthDate
                                // accepts.
                                onBirthDateChanged(String.format(Locale.ROOT, "%02d.%02d.%04d", selectedDay, selectedMonth, value))
                            }
                        }
                    }
                }
            }
        }
        // The confirm button appears only on the year stage with all three parts chosen; otherwise
        // a 12dp spacer takes its place at the bottom.
        if (day != null && month != null && year != null && stage == 2) {
            Box(
                Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .fillMaxWidth()
                    .height(58.dp)
                    .shadow(
                        22.dp,
                        RoundedCornerShape(20.dp),
                        ambientColor = AccentDeep.copy(alpha = 0.55f),
                        spotColor = AccentDeep.copy(alpha = 0.8f),
                    )
                    .clip(RoundedCornerShape(20.dp))
                    .background(Brush.horizontalGradient(listOf(colorOutline, colorSecondary, colorTertiary)))
                    .pressClickable(true) {
                        // The state values are copied into locals so that the null checks
                        // smart-cast them before they are formatted.
                        val selectedDay = day
                        val selectedMonth = month
                        val selectedYear = year
                        if (selectedDay != null && selectedMonth != null && selectedYear != null) {
                            onBirthDateChanged(String.format(Locale.ROOT, "%02d.%02d.%04d", selectedDay, selectedMonth, selectedYear))
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text("C\u2019est bon", color = Background, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
        } else {
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Rounded, clickable tile whose fill, border and text color switch on selected; it serves as grid
 * cell, list row and toggle elsewhere in this file.
 */
@Composable
fun ChoiceItem(
    text: String,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (selected) Accent else colorPrimary)
            .border(1.dp, if (selected) Accent else Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
            .pressClickable(true, onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text,
            color = if (selected) Background else TextPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Small labelled box showing one part of a partial date. enabled is handed to pressClickable and
 * also greys the value text; selected tints the fill and border.
 */
@Composable
fun ChoiceField(
    label: String,
    value: String,
    selected: Boolean,
    modifier: Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Column(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (selected) AccentDeep.copy(alpha = 0.16f) else colorPrimary)
            .border(1.dp, if (selected) Accent else Color.White.copy(alpha = 0.08f), RoundedCornerShape(16.dp))
            .pressClickable(enabled, onClick)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            label.uppercase(),
            color = if (selected) Accent else TextSecondary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.2.sp,
        )
        Text(
            value,
            color = if (enabled) TextPrimary else TextSecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
}

/**
 * Fixed-height choice card with a round icon badge above its label; every color in it switches on
 * selected, and the form uses it for the gender choice.
 */
@Composable
fun IconChoiceCard(
    text: String,
    icon: ImageVector,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(22.dp)
    Column(
        modifier
            .height(108.dp)
            .clip(shape)
            .background(if (selected) AccentDeep.copy(alpha = 0.16f) else colorPrimary)
            .border(1.5.dp, if (selected) Accent else Color.White.copy(alpha = 0.1f), shape)
            .pressClickable(true, onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(
            Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(if (selected) Accent.copy(alpha = 0.18f) else Color.White.copy(alpha = 0.06f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (selected) Accent else TextSecondary,
            )
        }
        Text(
            text,
            color = if (selected) TextPrimary else TextSecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Full-screen list used by the form's geography picker. The caller passes items already filtered
 * by query, and this screen only shows them. A row is highlighted when isSameName matches it to
 * selected, so a stored value differing only in case or accents still shows as chosen.
 */
@Composable
fun DepartmentSearchStep(
    title: String,
    query: String,
    onQueryChanged: (String) -> Unit,
    items: List<String>,
    selected: String,
    onBack: () -> Unit,
    onSelect: (String) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(Background)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Row(
            Modifier.padding(start = 4.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = TextPrimary)
            }
            Text(title, color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        SearchField(
            text = query,
            onTextChanged = onQueryChanged,
            label = "Recherche",
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            placeholder = "Tape un nom\u2026",
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            leadingIcon = {
                Icon(Icons.Outlined.Search, contentDescription = null, modifier = Modifier.size(20.dp), tint = TextSecondary)
            },
        )
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(20.dp, 8.dp, 20.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each row hands back its own text, so the caller stores the name exactly as it
            // appears in the list.
            items(items) { item ->
                ChoiceItem(item, isSameName(item, selected), Modifier.fillMaxWidth().height(52.dp)) {
                    onSelect(item)
                }
            }
        }
    }
}

/**
 * Read-only field that opens a picker when tapped. A non-blank value turns the label, border and
 * pin icon to the accent color; a blank value shows the placeholder in the secondary color.
 */
@Composable
fun NearestCenterItem(
    label: String,
    value: String,
    placeholder: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column {
        Text(
            label.uppercase(),
            Modifier.padding(start = 6.dp, bottom = 8.dp),
            color = if (value.isNotBlank()) Accent else TextSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.6.sp,
        )
        Row(
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(roundedShape)
                .background(colorPrimary)
                .border(1.5.dp, if (value.isNotBlank()) Accent else Color.White.copy(alpha = 0.1f), roundedShape)
                .pressClickable(enabled, onClick)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Outlined.Place,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (value.isNotBlank()) Accent else TextSecondary,
            )
            Spacer(Modifier.width(12.dp))
            Text(
                if (value.isBlank()) placeholder else value,
                Modifier.weight(1f),
                color = if (value.isBlank()) TextSecondary else TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = TextSecondary)
        }
    }
}

/**
 * Single-line labelled text field built on BasicTextField. It keeps its own TextFieldValue so the
 * cursor and selection survive recompositions, while text stays the single source of truth owned
 * by the caller. The label and border take the accent color while the field has focus.
 */
@Composable
fun SearchField(
    text: String,
    onTextChanged: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    cursorAtEnd: Boolean = false,
) {
    // The same interaction source is passed to BasicTextField below, which is what makes the
    // focused flag track this field.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // The first value puts the cursor after the initial text, e.g. after "+242 " on the phone
    // fields.
    var fieldValue by remember { mutableStateOf(TextFieldValue(text, TextRange(text.length, text.length))) }
    // Follow text changed from outside while keeping a valid cursor
    if (fieldValue.text != text) {
        val cursor = if (cursorAtEnd) text.length else fieldValue.selection.end.coerceIn(0, text.length)
        fieldValue = TextFieldValue(text, TextRange(cursor, cursor))
    }
    Column(modifier) {
        Text(
            label.uppercase(),
            Modifier.padding(start = 6.dp, bottom = 8.dp),
            color = if (focused) Accent else TextSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.6.sp,
        )
        Row(
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(roundedShape)
                .background(colorPrimary)
                .border(1.5.dp, if (focused) Accent else Color.White.copy(alpha = 0.1f), roundedShape)
                .padding(start = 16.dp, end = if (trailingIcon == null) 16.dp else 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leadingIcon != null) {
                leadingIcon()
                Spacer(Modifier.width(10.dp))
            }
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // The placeholder is drawn under the text field inside the Box and only while the
                // text is empty; a field that starts with "+242 " never shows it.
                if (text.isEmpty() && placeholder.isNotBlank()) {
                    Text(placeholder, color = TextSecondary, fontSize = 16.sp, fontWeight = FontWeight.Normal)
                }
                BasicTextField(
                    value = fieldValue,
                    onValueChange = { newValue ->
                        fieldValue = if (cursorAtEnd && newValue.text != fieldValue.text) {
                            newValue.copy(selection = TextRange(newValue.text.length))
                        } else {
                            newValue
                        }
                        onTextChanged(newValue.text)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = TextPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.2.sp,
                    ),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(Accent),
                )
            }
            trailingIcon?.invoke()
        }
    }
}

/**
 * Three-step registration form: step 0 takes name, birth date and gender; step 1 takes department
 * and nearest center; step 2 takes the phones and the password, then submits. The geography
 * options are loaded once when the form enters composition. The pickers are drawn over the form
 * inside the same Box. codeDigits is taken from the first code only, because remember has no key.
 */
@Composable
fun RegistrationForm(
    api: AvenirApi,
    code: String,
    onBack: () -> Unit,
    onSignedIn: () -> Unit,
    onExistingAccount: (String) -> Unit,
) {
    // Held as a MutableState object, as are the error, picker and birth-picker states, so the same
    // holders can be passed to ScreenAction and also read through delegates here.
    val stepState = remember { mutableStateOf(0) }
    var step by stepState
    var fullName by remember { mutableStateOf("") }
    var birthDate by remember { mutableStateOf("") }
    var gender by remember { mutableStateOf("") }
    var department by remember { mutableStateOf("") }
    var center by remember { mutableStateOf("") }
    // Both phone fields start with the "+242 " prefix, and the phone SearchFields keep the cursor
    // after whatever is typed.
    var phone by remember { mutableStateOf("+242 ") }
    var secondPhone by remember { mutableStateOf("+242 ") }
    var sameNumber by remember { mutableStateOf(false) }
    var password by remember { mutableStateOf("") }
    var passwordConfirm by remember { mutableStateOf("") }
    var passwordVisible by remember { mutableStateOf(false) }
    // Keeps the digits of code and at most 12 of them; "12-3456-7890-123" becomes "123456789012".
    val codeDigits by remember { mutableStateOf(code.filter { it.isDigit() }.take(12)) }
    var geographyOptions by remember { mutableStateOf<List<GeographyOption>>(emptyList()) }
    var loadingGeography by remember { mutableStateOf(true) }
    var submitting by remember { mutableStateOf(false) }
    val errorMessageState = remember { mutableStateOf("") }
    var errorMessage by errorMessageState
    val pickerState = remember { mutableStateOf<GeographyPicker?>(null) }
    var picker by pickerState
    var pickerQuery by remember { mutableStateOf("") }
    val showBirthPickerState = remember { mutableStateOf(false) }
    var showBirthPicker by showBirthPickerState
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so the request runs once per entry into composition and is not repeated after
    // failures. loadingGeography is cleared in finally, so the department field becomes usable, or
    // stays disabled with an empty list, either way.
    LaunchedEffect(Unit) {
        try {
            // The network call runs on Dispatchers.IO; the state writes happen back in the
            // effect's own context.
            geographyOptions = withContext(Dispatchers.IO) { api.geography() }.options
        } catch (e: Exception) {
            // A failed load shows the exception message in the error line; if the message is null,
            // the error text is empty and nothing is shown.
            errorMessage = e.message.orEmpty()
        } finally {
            loadingGeography = false
        }
    }

    // Recomputed only when the options list changes; uniqueNames merges spelling variants of the
    // same department.
    val departments = remember(geographyOptions) {
        uniqueNames(geographyOptions.map { it.department })
    }
    // With no department chosen, this holds every center; once one is chosen, only centers whose
    // department matches it by isSameName.
    val centers = remember(geographyOptions, department) {
        uniqueNames(
            geographyOptions
                .filter { department.isBlank() || isSameName(it.department, department) }
                .map { it.nearestCenter },
        )
    }
    // Runs when the department or its center list changes, including when the first load arrives.
    LaunchedEffect(department, centers) {
        // Drop a center that does not belong to the chosen department
        if (center.isNotBlank() && centers.none { isSameName(it, center) }) center = ""
    }

    // Recomputed on every recomposition and gates only the step currently shown; the continue
    // button reads it when tapped.
    val canContinue = when (step) {
        // The birth date must parse as a full "DD.MM.YYYY" date between 1920 and 2018; gender
        // holds "M" or "F" once a card is tapped.
        0 -> fullName.isNotBlank() && parseBirthDate(birthDate) != null && gender.isNotBlank()
        1 -> department.isNotBlank() && center.isNotBlank()
        else -> password.length >= 8 && password == passwordConfirm &&
            isValidPhone(phone) && isValidPhone(secondPhone)
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Background),
    ) {
        ScreenBackground(null)
        Column(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding(),
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 4.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Back closes the innermost layer first: the geography picker, then the birth
                // picker, then the previous step (ScreenAction's back kind). Only on step 0 with
                // nothing open does it leave the form. With no picker open it clears the focus and
                // the error first.
                IconButton(onClick = { ScreenAction(pickerState, showBirthPickerState, focusManager, onBack, errorMessageState, stepState).invoke() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = TextPrimary)
                }
                Column(Modifier.weight(1f)) {
                    Text("Cr\u00e9er un compte", color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text(
                        "\u00c9tape ${step + 1} / 3",
                        color = TextSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                LogoMark(36.dp)
            }
            // One bar per step: bars before the current step use the deep accent, the current bar
            // the bright accent, and later bars a faint white.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (index in 0 until 3) {
                    val color = when {
                        index < step -> AccentDeep
                        index == step -> Accent
                        else -> Color.White.copy(alpha = 0.12f)
                    }
                    Box(
                        Modifier
                            .weight(1f)
                            .height(4.dp)
                            .clip(CircleShape)
                            .background(color),
                    )
                }
            }
            // Each step's column gets its own scroll state inside AnimatedContent, so returning to
            // a step starts it at the top.
            AnimatedContent(
                targetState = step,
                modifier = Modifier.weight(1f),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "register-step",
            ) { currentStep ->
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    when (currentStep) {
                        0 -> {
                            SectionHeader("Faisons connaissance", "Ton nom, ta date de naissance et ton genre.")
                            SearchField(
                                text = fullName,
                                onTextChanged = { fullName = it },
                                label = "Nom complet",
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = "Pr\u00e9nom et nom",
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Words,
                                    imeAction = ImeAction.Next,
                                ),
                            )
                            // The date can be typed or chosen; the calendar button clears focus
                            // first so the keyboard closes before the picker covers the form.
                            SearchField(
                                text = birthDate,
                                onTextChanged = { birthDate = it },
                                label = "Date de naissance",
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = "JJ.MM.AAAA",
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                trailingIcon = {
                                    IconButton(onClick = {
                                        focusManager.clearFocus()
                                        showBirthPicker = true
                                    }) {
                                        Icon(Icons.Outlined.DateRange, contentDescription = null, tint = TextSecondary)
                                    }
                                },
                            )
                            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                // Gender is stored as a one-letter code; tapping the selected card
                                // again leaves it selected.
                                IconChoiceCard("Homme", Icons.Outlined.Person, gender == "M", Modifier.weight(1f)) {
                                    gender = "M"
                                }
                                IconChoiceCard("Femme", Icons.Outlined.Face, gender == "F", Modifier.weight(1f)) {
                                    gender = "F"
                                }
                            }
                        }
                        1 -> {
                            SectionHeader("O\u00f9 es-tu ?", "Choisis ton d\u00e9partement puis le centre le plus proche.")
                            // The spinner shows while geography is loading, and both picker fields
                            // stay disabled until options arrive.
                            if (loadingGeography) {
                                CircularProgressIndicator(Modifier.size(24.dp), color = Accent, strokeWidth = 2.dp)
                            }
                            NearestCenterItem(
                                label = "D\u00e9partement",
                                value = department,
                                placeholder = "Choisir un d\u00e9partement",
                                enabled = !loadingGeography && departments.isNotEmpty(),
                            ) {
                                // Each opening clears the previous search, so the list starts
                                // unfiltered.
                                focusManager.clearFocus()
                                pickerQuery = ""
                                picker = GeographyPicker.Department
                            }
                            NearestCenterItem(
                                label = "Centre le plus proche",
                                value = center,
                                placeholder = "Choisir un centre",
                                enabled = department.isNotBlank() && centers.isNotEmpty(),
                            ) {
                                focusManager.clearFocus()
                                pickerQuery = ""
                                picker = GeographyPicker.NearestCenter
                            }
                        }
                        else -> {
                            SectionHeader("S\u00e9curise ton compte", "Ton num\u00e9ro et un mot de passe.")
                            // While the same-number toggle is on, every edit of the first phone is
                            // copied into the second field; editing the second field does not
                            // switch the toggle off.
                            SearchField(
                                text = phone,
                                onTextChanged = {
                                    phone = it
                                    if (sameNumber) secondPhone = it
                                },
                                label = "T\u00e9l\u00e9phone",
                                modifier = Modifier.fillMaxWidth(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Phone,
                                    imeAction = ImeAction.Next,
                                ),
                                cursorAtEnd = true,
                            )
                            ChoiceItem(
                                "Utiliser le m\u00eame num\u00e9ro",
                                sameNumber,
                                Modifier.fillMaxWidth().height(44.dp),
                            ) {
                                // Turning the toggle on copies the current first number at once;
                                // turning it off leaves the second number as it is.
                                sameNumber = !sameNumber
                                if (sameNumber) secondPhone = phone
                            }
                            SearchField(
                                text = secondPhone,
                                onTextChanged = { secondPhone = it },
                                label = "Second num\u00e9ro",
                                modifier = Modifier.fillMaxWidth(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Phone,
                                    imeAction = ImeAction.Next,
                                ),
                                cursorAtEnd = true,
                            )
                            SearchField(
                                text = password,
                                onTextChanged = { password = it },
                                label = "Mot de passe",
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = "8 caract\u00e8res minimum",
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Password,
                                    imeAction = ImeAction.Next,
                                ),
                                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                                trailingIcon = {
                                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                                        Icon(
                                            Icons.Outlined.Lock,
                                            contentDescription = null,
                                            tint = if (passwordVisible) Accent else TextSecondary,
                                        )
                                    }
                                },
                            )
                            SearchField(
                                text = passwordConfirm,
                                onTextChanged = { passwordConfirm = it },
                                label = "Confirmation",
                                modifier = Modifier.fillMaxWidth(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Password,
                                    imeAction = ImeAction.Done,
                                ),
                                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                            )
                        }
                    }
                }
            }
            if (errorMessage.isNotBlank()) {
                Text(
                    errorMessage,
                    Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    color = Accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // The button is dimmed when the step is incomplete or a submission is running, but
            // pressClickable is enabled by !submitting alone, so a tap on an incomplete step still
            // runs the handler.
            Box(
                Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .fillMaxWidth()
                    .height(58.dp)
                    .graphicsLayer { alpha = if (canContinue && !submitting) 1f else 0.5f }
                    .shadow(
                        22.dp,
                        RoundedCornerShape(20.dp),
                        ambientColor = AccentDeep.copy(alpha = 0.55f),
                        spotColor = AccentDeep.copy(alpha = 0.8f),
                    )
                    .clip(RoundedCornerShape(20.dp))
                    .background(Brush.horizontalGradient(listOf(colorOutline, colorSecondary, colorTertiary)))
                    .pressClickable(!submitting) {
                        focusManager.clearFocus()
                        errorMessage = ""
                        // An incomplete step only clears focus and the old error; nothing else
                        // changes.
                        if (!canContinue) return@pressClickable
                        if (step < 2) {
                            step += 1
                        } else {
                            // Set before the coroutine starts, so the button is disabled for the
                            // whole request and a second tap cannot submit twice.
                            submitting = true
                            scope.launch {
                                try {
                                    val created = withContext(Dispatchers.IO) {
                                        // The name and phones are trimmed and the password is sent
                                        // as typed; birthDate goes in its "DD.MM.YYYY" form, which
                                        // canContinue has already checked.
                                        api.register(
                                            fullName.trim(),
                                            birthDate,
                                            gender,
                                            department,
                                            center,
                                            phone.trim(),
                                            secondPhone.trim(),
                                            password,
                                            codeDigits,
                                        )
                                    }
                                    // A phone that already has an ID sends the user to the
                                    // existing-account flow with that ID; any other refusal is shown.
                                    val existing = created.existingParticipantNumber
                                    if (created.ok) onSignedIn()
                                    else if (!existing.isNullOrBlank()) onExistingAccount(existing)
                                    else errorMessage = created.message ?: "Inscription impossible."
                                } catch (e: Exception) {
                                    errorMessage = e.message.orEmpty()
                                } finally {
                                    // Cleared in finally, so the button comes back after success,
                                    // refusal or an exception.
                                    submitting = false
                                }
                            }
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (submitting) {
                        CircularProgressIndicator(Modifier.size(18.dp), color = Background, strokeWidth = 2.dp)
                    }
                    Text(
                        if (submitting) "Cr\u00e9ation\u2026" else if (step < 2) "Continuer" else "Cr\u00e9er mon ID",
                        color = Background,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    if (!submitting) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Background,
                        )
                    }
                }
            }
        }

        // Chooses the list for the open picker; with no picker open it is empty, which keeps the
        // filter below cheap.
        val pickerSource = when (picker) {
            null -> emptyList()
            GeographyPicker.Department -> departments
            GeographyPicker.NearestCenter -> centers
        }
        // Filters by plain lowercase substring of the trimmed query. An accented letter only
        // matches the same accented letter; "nord" matches a name containing "Nord".
        val pickerItems = remember(pickerSource, pickerQuery) {
            val needle = pickerQuery.trim().lowercase()
            if (needle.isEmpty()) {
                pickerSource
            } else {
                pickerSource.filter { it.lowercase().contains(needle) }
            }
        }
        val currentPicker = picker
        // Drawn after the form's column in the same Box, so the picker lies on top of the form and
        // covers it.
        if (currentPicker != null) {
            DepartmentSearchStep(
                title = if (currentPicker == GeographyPicker.Department) "D\u00e9partement" else "Centre le plus proche",
                query = pickerQuery,
                onQueryChanged = { pickerQuery = it },
                items = pickerItems,
                selected = if (currentPicker == GeographyPicker.Department) department else center,
                onBack = { picker = null },
                onSelect = { value ->
                    if (picker == GeographyPicker.Department) {
                        // Choosing another department, compared by isSameName, empties the center;
                        // picking the same department again keeps it.
                        if (!isSameName(department, value)) center = ""
                        department = value
                    } else {
                        center = value
                    }
                    picker = null
                },
            )
        }
        // The picker opens on the typed date when it parses, and empty otherwise; any reported
        // date replaces the text field and closes the picker.
        if (showBirthPicker) {
            BirthDateStep(
                birthDate = parseBirthDate(birthDate),
                onBack = { showBirthPicker = false },
                onBirthDateChanged = {
                    birthDate = it
                    showBirthPicker = false
                },
            )
        }
    }
}

/**
 * Large title with a smaller subtitle, opening each form step.
 */
@Composable
fun SectionHeader(title: String, subtitle: String) {
    Column(
        Modifier.padding(top = 4.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            title,
            color = TextPrimary,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.6).sp,
            lineHeight = 36.sp,
        )
        Text(
            subtitle,
            color = TextSecondary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 21.sp,
        )
    }
}

/**
 * Gregorian month length: years divisible by 4 are leap years, except century years not divisible
 * by 400, so 2000 has a 29-day February and 1900 does not. Any month outside 2, 4, 6, 9 and 11,
 * including invalid ones, gives 31.
 */
fun daysInMonth(month: Int, year: Int): Int {
    val leapYear = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
    return when (month) {
        2 -> if (leapYear) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }
}

/**
 * Accepts only "DD.MM.YYYY" with exactly 2, 2 and 4 characters between the dots, and returns (day,
 * month, year) or null. "29.02.2000" parses; "29.02.2001" fails the day check, "1.02.2000" fails
 * the length check, and "01.01.2019" is outside the year range.
 */
fun parseBirthDate(value: String): Triple<Int, Int, Int>? {
    val parts = value.split('.')
    if (parts.size != 3 || parts[0].length != 2 || parts[1].length != 2 || parts[2].length != 4) return null
    val day = parts[0].toIntOrNull() ?: return null
    val month = parts[1].toIntOrNull() ?: return null
    val year = parts[2].toIntOrNull() ?: return null
    // The year range matches the year list of BirthDateStep; the month is checked before
    // daysInMonth uses it.
    if (month !in 1..12 || year !in 1920..2018 || day !in 1..daysInMonth(month, year)) return null
    return Triple(day, month, year)
}

/**
 * Turns a name into a comparison key: it lowercases, maps the listed French accented letters to
 * plain ones (œ becomes a single o), then drops everything except a-z and 0-9. "Saint-Étienne" and
 * "saint etienne" both become "saintetienne"; other accented letters are removed, not mapped.
 */
fun normalizeText(value: String): String {
    return value
        .lowercase()
        .replace('œ', 'o').replace('é', 'e').replace('è', 'e').replace('ê', 'e').replace('ë', 'e')
        .replace('à', 'a').replace('â', 'a').replace('î', 'i').replace('ï', 'i').replace('ô', 'o')
        .replace('ù', 'u').replace('û', 'u').replace('ç', 'c')
        .replace(Regex("[^a-z0-9]+"), "")
}

fun isSameName(first: String, second: String): Boolean {
    // Two names whose keys are empty never count as equal, so an unset department or center never
    // matches anything, not even another blank one.
    return normalizeText(first) == normalizeText(second) && normalizeText(first).isNotBlank()
}

/**
 * Merges names that share a normalized key and returns one spelling per key, sorted
 * case-insensitively. For duplicates, a hyphenated spelling wins over one without a hyphen;
 * otherwise the longer one wins, and on equal length the first seen stays. "Haut Plateau" then
 * "Haut-Plateau" keeps "Haut-Plateau".
 */
fun uniqueNames(values: List<String>): List<String> {
    val byKey = linkedMapOf<String, String>()
    values
        .map { it.trim() }
        .filter { it.isNotBlank() }
        .forEach { value ->
            val key = normalizeText(value)
            // A name made only of punctuation or unmapped letters has no key and is dropped.
            if (key.isEmpty()) return@forEach
            val current = byKey[key]
            byKey[key] = when {
                current == null -> value
                value.contains('-') && !current.contains('-') -> value
                value.length > current.length -> value
                else -> current
            }
        }
    return byKey.values.sortedWith(String.CASE_INSENSITIVE_ORDER)
}

/** Sets an Int state (the registration steps' counters). */
fun setIntState(state: androidx.compose.runtime.MutableState<Int>, value: Int) {
    // Writes the value straight to the snapshot state, so composables reading this state recompose
    // with it.
    state.value = value
}
