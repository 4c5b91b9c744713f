package app.participant.ui

import cg.avenir.participant.data.CabinetResponse
import cg.avenir.participant.data.ChatHubResponse
import cg.avenir.participant.data.DailyLoginResponse
import cg.avenir.participant.data.LotteryResponse
import cg.avenir.participant.data.MeResponse
import cg.avenir.participant.data.NowResponse
import cg.avenir.participant.data.PrizesResponse
import cg.avenir.participant.data.ReferralResponse

/**
 * Snapshot of every participant screen's data at once; the nullable fields can be null when that
 * source gave nothing, and profileError keeps the profile failure alongside whatever else loaded.
 */
data class Loaded(
    val me: MeResponse?,
    val profileError: Throwable?,
    val now: NowResponse?,
    val missions: List<MissionItem>,
    val applications: List<MissionApplication>,
    val shop: PrizesResponse?,
    val hub: ChatHubResponse?,
    val notices: List<NoticeItem>,
    val referral: ReferralResponse?,
    val lottery: LotteryResponse?,
    val cabinet: CabinetResponse?,
    val dailyLogin: DailyLoginResponse?,
    val archives: List<ArchiveMonthItem>,
    val pointsHistory: List<PointHistoryItem>,
)
