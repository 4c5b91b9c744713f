/*
 * Lazy-list item content whose kind picks what to draw from the view model. Kind 0 shows the
 * participant number as clickable text and kind 3 as plain text. Kind 1 shows the daily-login UI,
 * kind 2 the profile edit form, and any other kind the daily-login banner. Each branch passes the
 * composer down and returns.
 */
package app.participant.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class LoginCardContent(
    val viewModel: DashboardViewModel,
    val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(itemScope: LazyItemScope, composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Remembering the click action keyed on viewModel keeps one DashboardAction
                // instance across recompositions, and a new one is built only when the view model
                // changes.
                Text(
                    text = viewModel.getParticipantNumber(),
                    modifier = Modifier.clickable(
                        enabled = true,
                        onClick = remember(viewModel) { DashboardAction(viewModel, 0) },
                    ),
                    color = ThemeColors.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.h,
                    composer = composer,
                )
                return
            }
            1 -> {
                // Reading the loading and refreshing values here makes this item recompose when
                // they change. The claim and refresh lambdas are remembered per view model so they
                // stay stable.
                rememberDailyLoginUi(
                    response = viewModel.dailyLogin,
                    loading = viewModel.loadingState.value,
                    refreshing = viewModel.refreshingState.value,
                    errorMessage = viewModel.profileDraftState.value,
                    onClaim = remember(viewModel) {
                        { viewModel.claimDailyLogin() }
                    },
                    onRefresh = remember(viewModel) {
                        { viewModel.refreshDailyLogin() }
                    },
                    compact = false,
                    composer = composer,
                    i = 0,
                )
                return
            }
            2 -> {
                EditProfileForm(viewModel = viewModel, composer = composer, i = 0)
                return
            }
            3 -> {
                // Shows the same number as kind 0, but without click handling or size and weight
                // overrides.
                Text(
                    text = viewModel.getParticipantNumber(),
                    color = ThemeColors.primary,
                    composer = composer,
                )
                return
            }
            else -> {
                // Uses the same daily-login data and error state as kind 1, in banner form,
                // without the refresh or compact options.
                DailyLoginBanner(
                    response = viewModel.dailyLogin,
                    errorMessage = viewModel.profileDraftState.value,
                    onClaim = remember(viewModel) {
                        { viewModel.claimDailyLogin() }
                    },
                    loading = viewModel.loadingState.value,
                    refreshing = viewModel.refreshingState.value,
                    composer = composer,
                    i = 0,
                )
            }
        }
    }
}
