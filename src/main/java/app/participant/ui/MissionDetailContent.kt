/*
 * Draws the mission detail screen: a header with a back button and an optional status pill, then
 * either a loading or message text or a scrolling list of mission items above a bottom action bar.
 * The pill's colours come from the status parameter, while the action bar is driven by the brief's
 * proofStatus, and the two need not match. The message and busy states are shared with the caller:
 * message replaces the loading text while mission is null, and busy disables the primary button
 * and swaps its label for an ellipsis. A click on the primary button passes the brief, the proof
 * status, the shared states, api, scope, missionNumber and detailState to handleMissionAction.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.participant.theme.ThemeColors as AppColors
import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.MissionDetail
import cg.avenir.participant.data.MissionDetailResponse
import kotlinx.coroutines.CoroutineScope

@Composable
fun MissionDetailContent(
    mission: MissionDetail?,
    api: AvenirApi,
    brief: ApplicationBrief?,
    status: String?,
    onBack: () -> Unit,
    statusLabel: String?,
    message: MutableState<String>,
    busy: MutableState<Boolean>,
    onSubmit: (String) -> Unit,
    scope: CoroutineScope,
    missionNumber: Int,
    detailState: MutableState<MissionDetailResponse?>,
) {
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        // Header row: back button, title and status pill
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = "Mission",
                modifier = Modifier.weight(1f),
                color = AppColors.TextPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )

            // The pill appears only when a label is supplied; a null status with a label still
            // draws it in the neutral style.
            if (statusLabel != null) {
                // "rejected" maps to danger colours and "pending" or "qg_recommended" to accent
                // colours; any other value, including null, falls back to neutral text, surface
                // and outline.
                val labelColor = when (status) {
                    "rejected" -> AppColors.Danger
                    "qg_recommended", "pending" -> AppColors.Accent
                    else -> AppColors.TextPrimary
                }
                val pillBackground = when (status) {
                    "rejected" -> AppColors.DangerSoft
                    "qg_recommended", "pending" -> AppColors.Accent.copy(alpha = 0.22f)
                    else -> AppColors.Surface
                }
                // For "rejected" the border uses the same colour as the background, so only the
                // accent and neutral cases show a distinct outline.
                val pillBorder = when (status) {
                    "rejected" -> AppColors.DangerSoft
                    "qg_recommended", "pending" -> AppColors.Accent.copy(alpha = 0.45f)
                    else -> AppColors.Outline
                }
                // Status pill
                Text(
                    text = statusLabel,
                    modifier = Modifier
                        .clip(StatusPillShape)
                        .background(pillBackground)
                        .border(1.dp, pillBorder, StatusPillShape)
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    color = labelColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        // While no mission is loaded, a non-blank message is shown in place of "Chargement…", for
        // example an error text set by the caller.
        if (mission == null) {
            Text(
                text = if (message.value.isBlank()) "Chargement…" else message.value,
                modifier = Modifier.padding(20.dp),
                color = AppColors.TextMuted,
            )
        } else {
            // weight(1f) makes the list take the height left over, which keeps the action bar
            // pinned to the bottom.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                missionDetailItems(brief, status, mission, api, message)
            }

            val proofStatus = brief?.proofStatus
            // Branches are checked top to bottom. For example, "approved" with a repeatable
            // mission gives "Refaire cette mission" and without repetition gives "Retour". A null
            // brief has a null proofStatus and id, so it gives "Je prends cette mission".
            // "expired", "none", or any other status on a brief that has an id gives "Envoyer la
            // preuve".
            val actionLabel = when {
                proofStatus == "pending" || proofStatus == "qg_recommended" -> "Retour"
                proofStatus == "approved" && mission.repeatable -> "Refaire cette mission"
                proofStatus == "approved" -> "Retour"
                proofStatus == "rejected" -> "Corriger"
                proofStatus != "expired" && proofStatus != "none" && brief?.id == null -> "Je prends cette mission"
                else -> "Envoyer la preuve"
            }
            // These two flags match the cases where actionLabel is "Retour", so the bar then shows
            // the back-only secondary button.
            val awaitingReview = proofStatus == "pending" || proofStatus == "qg_recommended"
            val completed = proofStatus == "approved" && !mission.repeatable
            // Within the primary branch both flags are already false, so the button there is
            // disabled only while busy.
            val enabled = !busy.value && !awaitingReview && !completed

            // Bottom action bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            ) {
                if (!awaitingReview && !completed) {
                    PrimaryButton(
                        text = if (busy.value) "…" else actionLabel,
                        enabled = enabled,
                        onClick = {
                            handleMissionAction(
                                brief,
                                proofStatus,
                                onSubmit,
                                scope,
                                busy,
                                message,
                                api,
                                missionNumber,
                                detailState,
                            )
                        },
                    )
                } else {
                    // The secondary button only navigates back and never calls
                    // handleMissionAction.
                    SecondaryButton(actionLabel, onBack)
                }
            }
        }
    }
}
