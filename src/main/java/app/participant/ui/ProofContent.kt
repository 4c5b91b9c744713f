package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.AvenirApi
import app.participant.FileSnapshot as MediaFile
import app.participant.theme.ThemeColors as AvenirColors
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the proof screen from state its caller owns. Every MutableState parameter is a shared
 * holder, so removing media or typing the story here writes straight back to that caller's state,
 * and the next recomposition reads the new values.
 */
internal class ProofContent(
    private val status: String,
    private val onRetry: () -> Unit,
    private val onBack: () -> Unit,
    private val application: ApplicationBrief?,
    private val rejectionReason: String?,
    private val onAddPhoto: () -> Unit,
    private val photos: MutableState<List<MediaFile>>,
    private val onAddVideo: () -> Unit,
    private val videos: MutableState<List<MediaFile>>,
    private val story: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val enabled: Boolean,
    private val coroutineScope: CoroutineScope,
    private val api: AvenirApi,
    private val applicationId: String?,
    private val viewModel: DashboardViewModel,
    private val sending: MutableState<Boolean>,
    private val formValid: MutableState<Boolean>,
    private val submitted: MutableState<Boolean>,
    private val uploading: MutableState<Boolean>,
) {
    /**
     * The opt-in is needed because FlowRow, used for the photo thumbnails, belongs to the
     * experimental layout API; as an operator, an instance can be called like a composable
     * function.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: BoxScope) {
        // The form is only shown when the proof is neither loading, pending nor approved.
        when (status) {
            "loading" -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // While the status is exactly "loading", only this centred spinner is drawn: no
                // header, no back button and no form.
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = AvenirColors.Accent,
                    strokeWidth = 2.dp,
                )
            }
            "approved" -> ProofColumn("Validée", "Cette preuve est acceptée.", onRetry)
            "pending" -> ProofColumn(
                "En examen",
                "Le QG lit ta preuve. Tu seras prévenu s’il faut corriger.",
                onRetry,
            )
            else -> Column(Modifier.fillMaxSize().statusBarsPadding().imePadding().navigationBarsPadding()) {
                Row(
                    Modifier.fillMaxWidth().padding(end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The back arrow has no content description, so screen readers get no label
                    // for it.
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                    }
                    Text(
                        "Preuve",
                        color = AvenirColors.TextPrimary,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (-0.4).sp,
                    )
                }
                // weight(1f) gives the scrolling area all the height left after the header row and
                // the send box. The button therefore stays pinned at the bottom while the photos,
                // videos and story scroll. rememberScrollState keeps the scroll position across
                // recompositions.
                Column(
                    Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(22.dp),
                ) {
                    // This checks application.proofStatus rather than the status parameter, so the
                    // correction card can sit on top of the form. A null application skips it, and
                    // a null rejectionReason falls back to the generic message.
                    if (application?.proofStatus == "rejected") showTitledChoiceCard(
                        title = "À corriger",
                        message = rejectionReason ?: "Le QG demande une nouvelle preuve.",
                        expired = true,
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // The count is read once for the header, e.g. two chosen photos give "2 /
                        // 6".
                        val photoCount = photos.value.size
                        showHeaderText("Photos", "$photoCount / 6")
                        // The large add card only appears while no photo is chosen; once the list
                        // is non-empty, this block shows the removable thumbnails and an inline
                        // add link below them while fewer than six photos are chosen.
                        if (photos.value.isEmpty()) showAddPhotosButton(Icons.Outlined.PhotoCamera, onAddPhoto) else
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // Only the index is used; each thumbnail is given its position,
                                // and its remove callback captures that position.
                                photos.value.forEachIndexed { index, _ ->
                                    showRemoveButton(index) {
                                        // filterIndexed builds a new list without the tapped
                                        // entry, e.g. [a, b, c] with index 1 becomes [a, c].
                                        // Assigning a new list is what the state holder notices;
                                        // mutating the old list in place would not trigger
                                        // recomposition.
                                        photos.value = photos.value.filterIndexed { i, _ -> i != index }
                                    }
                                }
                            }
                        // The inline link shows only for one to five photos. With none, the large
                        // add card is shown instead, and with six neither is shown.
                        if (photos.value.isNotEmpty() && photos.value.size < 6) Text(
                            "Ajouter une photo",
                            Modifier.tappable(true, onAddPhoto).padding(vertical = 4.dp),
                            color = AvenirColors.Accent,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // With no videos the header says "Optionnel" instead of a count; with two
                        // it reads "2 / 3".
                        val videoRange = videos.value.let { if (it.isEmpty()) "Optionnel" else "${it.size} / 3" }
                        showHeaderText("Vidéos", videoRange)
                        // An empty video list shows one full-width card. Otherwise the list rows
                        // appear, followed by an add link while there is room.
                        if (videos.value.isEmpty()) {
                            // The tappable modifier sits on the whole row, so a tap anywhere on
                            // the card, icon or text, calls onAddVideo.
                            Row(
                                Modifier.fillMaxWidth()
                                    .clip(RoundedCornerShape(18.dp))
                                    .background(AvenirColors.Surface)
                                    .border(1.dp, AvenirColors.Border, RoundedCornerShape(18.dp))
                                    .tappable(true, onAddVideo)
                                    .padding(horizontal = 16.dp, vertical = 14.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    Icons.Outlined.Videocam,
                                    contentDescription = null,
                                    modifier = Modifier.size(22.dp),
                                    tint = AvenirColors.Accent,
                                )
                                Text(
                                    "Ajouter une vidéo",
                                    Modifier.weight(1f),
                                    color = AvenirColors.TextPrimary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                Icon(
                                    Icons.Outlined.Add,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = AvenirColors.TextMuted,
                                )
                            }
                        } else {
                            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Rows are labelled by position, not by file, so after a removal
                                // the remaining videos renumber, e.g. removing "Vidéo 1" turns the
                                // old "Vidéo 2" into "Vidéo 1".
                                videos.value.forEachIndexed { index, _ ->
                                    Row(
                                        Modifier.fillMaxWidth()
                                            .clip(RoundedCornerShape(16.dp))
                                            .background(AvenirColors.Surface)
                                            .border(1.dp, AvenirColors.Border, RoundedCornerShape(16.dp))
                                            .padding(horizontal = 14.dp, vertical = 12.dp),
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Icon(
                                            Icons.Outlined.Videocam,
                                            contentDescription = null,
                                            modifier = Modifier.size(20.dp),
                                            tint = AvenirColors.Accent,
                                        )
                                        Text(
                                            "Vidéo ${index + 1}",
                                            Modifier.weight(1f),
                                            color = AvenirColors.TextPrimary,
                                            fontWeight = FontWeight.SemiBold,
                                        )
                                        // Only this close icon is tappable in the row. Its
                                        // "Retirer" description is the one accessible label in the
                                        // video list.
                                        Icon(
                                            Icons.Outlined.Close,
                                            contentDescription = "Retirer",
                                            modifier = Modifier.size(18.dp).tappable(true) {
                                                // Same index-based removal as for photos: a new list
                                                // is assigned so the state change is observed.
                                                videos.value = videos.value.filterIndexed { i, _ -> i != index }
                                            },
                                            tint = AvenirColors.TextMuted,
                                        )
                                    }
                                }
                                // This sits inside the non-empty branch, so the link appears only
                                // for one or two videos and disappears at three.
                                if (videos.value.size < 3) Text(
                                    "Ajouter une vidéo",
                                    Modifier.tappable(true, onAddVideo).padding(vertical = 4.dp),
                                    color = AvenirColors.Accent,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                        }
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // An empty second argument gives the story header no counter, unlike the
                        // photo and video sections.
                        showHeaderText("Récit", "")
                        // The field is fully controlled: each keystroke is written into the shared
                        // story state, and the field shows whatever that state holds. heightIn
                        // sets only a minimum, so longer text grows the field inside the scroll
                        // area.
                        OutlinedTextField(
                            value = story.value,
                            onValueChange = { story.value = it },
                            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                            placeholder = { Text("Raconte ce que tu as fait…") },
                            shape = RoundedCornerShape(18.dp),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = AvenirColors.TextPrimary,
                                unfocusedTextColor = AvenirColors.TextPrimary,
                                focusedContainerColor = AvenirColors.Surface,
                                unfocusedContainerColor = AvenirColors.Surface,
                                cursorColor = AvenirColors.Accent,
                                focusedBorderColor = AvenirColors.Accent,
                                unfocusedBorderColor = AvenirColors.Border,
                                focusedPlaceholderColor = AvenirColors.TextMuted,
                                unfocusedPlaceholderColor = AvenirColors.TextMuted,
                            ),
                        )
                    }
                    // A blank or whitespace-only message hides the error line entirely, so
                    // clearing the state to an empty string is enough to remove it.
                    if (errorMessage.value.isNotBlank()) Text(
                        errorMessage.value,
                        color = AvenirColors.Error,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    // Adds 8 dp on top of the column's 22 dp spacing, leaving a little room
                    // between the last item and the pinned button.
                    Spacer(Modifier.height(8.dp))
                }
                // The button lives outside the scrolling column, so it stays visible however long
                // the form gets.
                Box(Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp)) {
                    // The label becomes an ellipsis whenever sending is true. Whether the button
                    // accepts taps depends only on the enabled constructor value; sending and
                    // formValid are not checked here.
                    LabelButton(if (sending.value) "…" else "Envoyer", enabled = enabled) {
                        // The state holders themselves are passed, not their current values, so
                        // the call can read the latest photos, videos and story. It also receives
                        // the holders for errors, progress and completion, which this screen reads
                        // back on recomposition.
                        submitProof(
                            coroutineScope,
                            photos,
                            errorMessage,
                            story,
                            sending,
                            api,
                            applicationId,
                            videos,
                            viewModel,
                            formValid,
                            submitted,
                            uploading,
                        )
                    }
                }
            }
        }
    }
}
