/*
 * Renders one home-screen section, chosen by an integer kind, with two untyped payloads that
 * invoke casts to the types that kind needs. Kinds 0 and 1 show dialogs that close by writing
 * false into a Boolean state. Kind 2 binds a headquarters picker to a selection state, and kind 3
 * draws a placeholder behind an inner composable passed in as scope. Kinds 4 to 6 show a mission
 * illustration, an image list with remove and add controls, and a carousel. Any other kind lists
 * the weekly missions.
 */
package app.participant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.HeadquartersRow
import cg.avenir.participant.data.MissionDetail
import cg.avenir.participant.data.WeeklyPackItem

class HomeSectionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> Box(u.c_2.j(u.c_2.h(Modifier))) {
                // This cast runs inside the Box content on each recomposition, but the close
                // lambda below is remembered with no keys and keeps the state it captured first.
                val visible = this@HomeSectionLambda.second as MutableState<Boolean>
                WeeklyMissionsSection(
                    api = this@HomeSectionLambda.first as AvenirApi,
                    onClose = remember {
                        {
                            visible.value = false
                        }
                    },
                )
            }

            1 -> Box(u.c_2.j(Modifier)) {
                val openGuide = this@HomeSectionLambda.second as MutableState<Boolean>
                val navController = this@HomeSectionLambda.first as NavController
                GuideDialog(
                    onClose = remember {
                        {
                            openGuide.value = false
                        }
                    },
                    onRewards = remember(navController) {
                        { route: String ->
                            navController.navigate(route)
                        }
                    },
                )
            }

            2 -> {
                val selection = this.second as MutableState<HeadquartersRow?>
                HeadquartersPicker(
                    rows = this.first as List<HeadquartersRow>,
                    selected = selection.value,
                    onSelect = remember { { row: HeadquartersRow -> selection.value = row } },
                )
            }

            3 -> {
                // Kind 3 uses scope as the inner field content, first as the current text and
                // second as the placeholder text.
                val inner = scope as @Composable () -> Unit
                Box {
                    // Placeholder shown while the field is still blank
                    if ((this@HomeSectionLambda.first as String).isBlank()) {
                        Text(
                            text = this@HomeSectionLambda.second as String,
                            color = ThemeColors.TextMuted,
                            fontSize = 16.sp,
                        )
                    }
                    // Because inner() is drawn after the placeholder, the field content appears
                    // above it in the Box.
                    inner()
                }
            }

            4 -> {
                val detail = this.second as MissionDetail
                // When mediaUrl returns null, the Box still takes its 200 dp height and card
                // background, but no image is drawn.
                val full = (this.first as AvenirApi).mediaUrl(detail.illustrationUrl)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .clip(RoundedCornerShape(22.dp))
                        .background(ThemeColors.CardBackground),
                ) {
                    if (full != null) {
                        avatarImage(
                            model = full,
                            contentDescription = detail.title,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }

            5 -> {
                val images = this.second as MutableState<List<FileSnapshot>>
                images.value
                    .forEachIndexed { index, file ->
                        showRemoveButton(
                            file = file,
                            onRemove = remember(index) {
                                { images.value = images.value.filterIndexed { i, _ -> i != index } }
                            },
                        )
                    }
                // The add button disappears once the list holds 6 images and shows again after one
                // is removed.
                if (images.value.size < 6) {
                    AddButton(pickImages = this.first as () -> Unit)
                }
            }

            6 -> {
                val items = this.first as List<Any?>
                val extras = this.second as List<Any?>
                LazyRow(
                    contentPadding = PaddingValues(bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = remember<LazyListScope.() -> Unit>(items, extras) {
                        { carouselItems(items, extras) }
                    },
                )
            }

            else -> Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                LabelWithDetail(
                    label = "Cette semaine",
                )
                val onMission = this@HomeSectionLambda.second as (WeeklyPackItem) -> Unit
                // The payload must really be an ArrayList; any other List implementation fails
                // this cast.
                for (item in this@HomeSectionLambda.first as ArrayList<WeeklyPackItem>) {
                    val label = item.title
                    val reward =
                        item.pointsLabel.ifBlank { "Validation auto" }
                    // The kind is lowercased before matching, so "Formation" picks the formation
                    // icon, "activiste" and "choisis" share one icon, and unknown kinds get the
                    // generic quest icon.
                    val icon = when (item.kind.lowercase()) {
                        "avatar" -> "https://assets.example/missions/mission-avatar-upload.png"
                        "formation" -> "https://assets.example/missions/mission-formation-test.png"
                        "activiste", "choisis" -> "https://assets.example/choisis-checklist.png"
                        else -> "https://assets.example/mission-quest-icon.png"
                    }
                    UserProfileCard(
                        title = label,
                        subtitle = reward,
                        icon = icon,
                        onClick = remember(onMission, item) { { onMission(item) } },
                    )
                }
            }
        }
    }
}
