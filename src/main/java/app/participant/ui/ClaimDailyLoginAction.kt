package app.participant.ui

import cg.avenir.participant.data.DailyLoginResponse

/** Claims today's daily-login points once on the view model's api; a thrown error becomes a failed Result. */
internal fun claimDailyLoginAction(viewModel: DashboardViewModel): Result<DailyLoginResponse> =
    runCatching { viewModel.api.claimDailyLogin() }
