package app.participant.ui

import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.ArchiveTask
import cg.avenir.participant.data.CabinetResponse
import cg.avenir.participant.data.ChatHubResponse
import cg.avenir.participant.data.DailyLoginResponse
import cg.avenir.participant.data.LotteryResponse
import cg.avenir.participant.data.MeResponse
import cg.avenir.participant.data.MissionRow
import cg.avenir.participant.data.NoticeRow
import cg.avenir.participant.data.NowResponse
import cg.avenir.participant.data.PointsHistoryEntry
import cg.avenir.participant.data.PrizesResponse
import cg.avenir.participant.data.ReferralResponse

/** The results of one DashboardLoader run; a failed request gives null or an empty list. */
data class LoadedState(
    val me: MeResponse?,
    val meError: Throwable?,
    val now: NowResponse?,
    val missions: List<MissionRow>,
    val applications: List<ApplicationBrief>,
    val shop: PrizesResponse?,
    val hub: ChatHubResponse?,
    val notices: List<NoticeRow>,
    val referral: ReferralResponse?,
    val lottery: LotteryResponse?,
    val cabinet: CabinetResponse?,
    val dailyLogin: DailyLoginResponse?,
    val archives: List<ArchiveTask>,
    val pointsHistory: List<PointsHistoryEntry>,
)
