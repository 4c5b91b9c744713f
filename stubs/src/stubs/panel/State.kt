// Part of the test stand-in for the panel server (not the real server): the in-memory model
// (contract.md §14) and the hooks a test calls to seed or move it (approve a proof, add a sanction...).
package stubs.panel

import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.random.Random

class Participant(
    val number: String,
    var password: String?,
    var fullName: String,
    var phone: String,
    var whatsapp: String = phone,
    var birthDate: String = "",
    var gender: String = "",
    var department: String = "",
    var nearestCenter: String = "",
    val referrer: String? = null,
    var hqNumber: String? = null,
    val registeredAt: Instant = Instant.now(),
) {
    var rankName = "Participant"
    var statusName = "Actif"
    var additionalStatus = "Sans statut"
    var coefficient = 1.0
    var avatarPath: String? = null
    var avatarCredited = false
    var streakDay = 0
    var lastClaimDay: LocalDate? = null
    /** Survey name (choisis, activiste, formation) -> what was submitted. */
    val forms = HashMap<String, FormResult>()
}

class FormResult(val answers: Map<String, Any>, val at: Instant, val correctCount: Int = 0, val pointsAwarded: Int = 0)
class PointsEntry(val id: String, val participant: String, val label: String, val detail: String?, val amount: Double, val kind: String, val occurredAt: Instant)
class Headquarters(val number: String, val name: String, val department: String, val city: String)
class HqRequest(val id: String, val participant: String, val headquartersNumber: String, val label: String, val phone: String, var status: String, val createdAt: Instant)
class Rule(val code: String, val title: String, val body: String)
class Sanction(val id: String, val participant: String, val kind: String, val reason: String, val sourceSlug: String?, val createdAt: Instant) {
    var status = "active"
    var dismissed = false
    var appealText: String? = null
}

class Mission(
    val number: Int, val title: String, val category: String, val hours: Double, val basePoints: Double,
    val description: String, val address: String, val steps: List<String>, val validation: List<String>,
    val repeatable: Boolean = false, var acceptingApplications: Boolean = true,
    val illustrationUrl: String? = "/media/missions/$number.png",
)

class Application(val id: String, val participant: String, val missionNumber: Int, val createdAt: Instant) {
    var requestStatus = "accepted"
    var proofStatus = "none"
    var reviewComment: String? = null
    var nationalComment: String? = null
    var photos: List<StoredFile> = emptyList()
    var videos: List<StoredFile> = emptyList()
    var participantText = ""
    var submittedAt: Instant? = null
    var reviewedAt: Instant? = null
    var pointsAwarded = 0.0
}

class StoredFile(val path: String, val name: String, val type: String, val size: Long)
class MediaBlob(val mimeType: String, val bytes: ByteArray, val owner: String? = null)
class ChunkUpload(val id: String, val participant: String, val applicationId: String, val folder: String, val fileName: String,
                  val contentType: String, val totalChunks: Int, val finalPath: String) {
    val chunks = HashMap<Int, ByteArray>()
}

class Prize(val slug: String, val title: String, val subtitle: String, val costPoints: Double, val imageUrl: String?)
class PrizeRequest(val id: String, val participant: String, val prizeSlug: String, val prizeTitle: String, val costPoints: Double,
                   val imageUrl: String?, val createdAt: Instant) {
    var status = "pending"
    var pickupInfo: String? = null
    var pickupAddress: String? = null
}

class LotteryPeriod(val id: String, val title: String, var status: String, val yearMonth: String, val cycleNumber: Int,
                    val startedAt: Instant, val scheduledCloseAt: Instant)
class LotteryTicket(val id: String, val code: String, val participant: String, val periodId: String, val sourceTaskNumber: Int) {
    var status = "active"
    var prizePlace: Int? = null
}
class LotteryPrize(val place: Int, val title: String, val subtitle: String, val points: Int, val imageUrl: String? = null)
class LotteryWinner(val place: Int, val ticketCode: String, val participantNumber: String)
class LotteryDraw(val periodId: String, val title: String, val yearMonth: String, val drawnAt: Instant, val winners: List<LotteryWinner>)

class Notice(val id: String, val participant: String, val title: String, val body: String, val eventType: String?,
             val missionNumber: Int?, val createdAt: Instant) {
    var readAt: Instant? = null
}

class ChatAttachment(val bucket: String, val path: String, val name: String, val mimeType: String, val size: Long, val url: String?)
class ChatMsg(val id: String, val seq: Long, val threadKey: String, val senderKind: String, val senderNumber: String?,
              val senderLabel: String, val body: String, val createdAt: Instant, val attachments: List<ChatAttachment> = emptyList()) {
    /** Shortcode -> participant numbers. */
    val reactions = LinkedHashMap<String, MutableSet<String>>()
    val viewers = HashSet<String>()
}
class GuestChat(val owner: String, val guestToken: String) {
    val messages = mutableListOf<ChatMsg>()
}

class NewsTag(val slug: String, val hashtag: String, val label: String)
class NewsPost(val id: String, val slug: String, val title: String, val body: String, val format: String, val coverUrl: String?,
               val mediaUrl: String?, val mediaAspect: String?, val publishedAt: Instant, val tags: List<NewsTag>, var baseViews: Int = 0) {
    val reactions = LinkedHashMap<String, String>()  // participant -> reaction
    var shareCount = 0
    val viewers = HashSet<String>()
}
class NewsComment(val id: String, val postId: String, val parentId: String?, val participant: String, val authorName: String,
                  val body: String, val createdAt: Instant) {
    val likes = HashSet<String>()
}

data class Balance(val total: Double, val reserved: Double, val available: Double)

/** The whole in-memory model. Every request runs under `synchronized(state)`; so do the hooks below. */
class PanelState(seed: Boolean = true) {
    /** Tests may replace the clock (e.g. Clock.offset) to move days forward for the daily-login streak. */
    var clock: Clock = Clock.systemUTC()
    /** Runs on the server's thread once a request's answer is worked out, before it is sent: tests hold answers here. */
    @Volatile var beforeSend: (Req) -> Unit = {}
    val zone: ZoneId = ZoneId.of("Africa/Brazzaville")
    fun now(): Instant = clock.instant().truncatedTo(ChronoUnit.SECONDS)
    fun today(): LocalDate = LocalDate.ofInstant(clock.instant(), zone)

    private var seq = 0L
    fun nextSeq(): Long = ++seq
    fun nextId(prefix: String): String = "$prefix${nextSeq()}"
    fun randomHex(bytes: Int = 16): String = Random.nextBytes(bytes).joinToString("") { "%02x".format(it) }
    private var nextNumber = 100001

    val participants = LinkedHashMap<String, Participant>()
    val sessions = HashMap<String, String>()              // token -> participant number
    val ledger = mutableListOf<PointsEntry>()
    val headquarters = mutableListOf<Headquarters>()
    val hqRequests = mutableListOf<HqRequest>()
    val rules = mutableListOf<Rule>()
    val sanctions = mutableListOf<Sanction>()
    val missions = LinkedHashMap<Int, Mission>()
    val applications = mutableListOf<Application>()
    val uploads = HashMap<String, ChunkUpload>()
    val media = HashMap<String, MediaBlob>()              // key under /media/
    val prizes = mutableListOf<Prize>()
    val prizeRequests = mutableListOf<PrizeRequest>()
    var lotteryPeriod: LotteryPeriod? = null
    val lotteryTickets = mutableListOf<LotteryTicket>()
    val lotteryPrizes = mutableListOf<LotteryPrize>()
    val lotteryDraws = mutableListOf<LotteryDraw>()
    val notices = mutableListOf<Notice>()
    val chat = mutableListOf<ChatMsg>()
    val chatRead = HashMap<String, Long>()                // "number|threadKey" -> last seq read
    val guestChats = LinkedHashMap<String, GuestChat>()   // owner -> conversation
    val newsTags = mutableListOf<NewsTag>()
    val newsPosts = mutableListOf<NewsPost>()
    val newsComments = mutableListOf<NewsComment>()

    init { if (seed) seedDefaults() }

    // ---- Derived values ----

    fun participant(number: String): Participant? = participants[number]

    fun balance(number: String): Balance {
        val total = ledger.filter { it.participant == number }.sumOf { it.amount }
        val reserved = prizeRequests.filter { it.participant == number && it.status in PRIZE_ACTIVE }.sumOf { it.costPoints }
        return Balance(total, reserved, total - reserved)
    }

    fun approvedApplications(number: String) = applications.filter { it.participant == number && it.proofStatus == "approved" }
    fun hours(number: String): Double = approvedApplications(number).sumOf { missions[it.missionNumber]?.hours ?: 0.0 }
    fun activeBan(number: String): Sanction? = sanctions.firstOrNull { it.participant == number && it.kind == "ban" && it.status != "lifted" }
    fun supportKey(number: String) = "support:$number"

    // ---- Hooks for tests (and for the handlers) ----

    /** Creates a participant. A null password is an account made by the staff, to be claimed with claim-password. */
    @Synchronized
    fun addParticipant(fullName: String, phone: String, password: String? = null, department: String = "Pointe-Noire",
                       nearestCenter: String = "Pointe-Noire", referrer: String? = null, number: String? = null): Participant {
        val id = number ?: generateSequence { (nextNumber++).toString() }.first { it !in participants }
        val p = Participant(id, password, fullName, phone, department = department, nearestCenter = nearestCenter,
            referrer = referrer, registeredAt = now())
        participants[id] = p
        chat += ChatMsg(nextId("m"), nextSeq(), supportKey(id), "staff", null, "Support QG",
            "Bonjour ${fullName.substringBefore(' ')}, bienvenue ! Écris-nous ici pour toute question.", now())
        addNotice(id, "Bienvenue dans le mouvement", "Ton ID participant est $id. Complète ton profil pour gagner tes premiers points.", "welcome")
        return p
    }

    /** A session token for a participant, as login would give. */
    @Synchronized
    fun openSession(number: String): String = randomHex().also { sessions[it] = number }

    @Synchronized
    fun endSessions(number: String) { sessions.values.removeAll { it == number } }

    @Synchronized
    fun addPoints(number: String, amount: Double, label: String, kind: String = "bonus", detail: String? = null): PointsEntry =
        PointsEntry(nextId("pt"), number, label, detail, amount, kind, now()).also { ledger += it }

    @Synchronized
    fun addNotice(number: String, title: String, body: String, eventType: String? = null, missionNumber: Int? = null): Notice =
        Notice(nextId("n"), number, title, body, eventType, missionNumber, now()).also { notices += it }

    @Synchronized
    fun addMission(mission: Mission): Mission = mission.also { missions[it.number] = it }

    /** Kind "warning", "ban" or "fine". A ban blocks prize orders and the daily claim. */
    @Synchronized
    fun addSanction(number: String, kind: String, reason: String, sourceSlug: String? = null): Sanction {
        val s = Sanction(nextId("s"), number, kind, reason, sourceSlug, now())
        sanctions += s
        val title = when (kind) { "ban" -> "Suspension du compte"; "fine" -> "Amende"; else -> "Avertissement" }
        addNotice(number, title, reason, "sanction")
        return s
    }

    @Synchronized
    fun liftSanction(id: String) { sanctions.firstOrNull { it.id == id }?.status = "lifted" }

    /** Approves a submitted proof: points (mission base points x coefficient by default), hours, a lottery ticket, referral share. */
    @Synchronized
    fun approveProof(applicationId: String, points: Double? = null, comment: String? = null): Application {
        val app = applications.first { it.id == applicationId }
        val mission = missions[app.missionNumber]
        val p = participants.getValue(app.participant)
        val award = points ?: ((mission?.basePoints ?: 0.0) * p.coefficient)
        app.proofStatus = "approved"
        app.requestStatus = "completed"
        app.reviewComment = comment
        app.reviewedAt = now()
        app.pointsAwarded = award
        val title = mission?.title ?: "Mission"
        if (award != 0.0) addPoints(p.number, award, "Mission validée : $title", "mission", "Mission n°${app.missionNumber}")
        p.referrer?.let { ref ->
            val share = Math.round(award * REFERRAL_RATE / 100.0).toDouble()
            if (share > 0 && ref in participants) addPoints(ref, share, "Parrainage : ${p.number}", "referral", "Filleul ${p.number}")
        }
        lotteryPeriod?.takeIf { it.status == "open" }?.let { period ->
            lotteryTickets += LotteryTicket(nextId("t"), "T-" + randomHex(3).uppercase(), p.number, period.id, app.missionNumber)
        }
        addNotice(p.number, "Preuve validée", "Ta preuve pour la mission n° ${app.missionNumber} est validée (+${award.toInt()} pts).", "proof", app.missionNumber)
        return app
    }

    @Synchronized
    fun rejectProof(applicationId: String, comment: String = "La preuve n’est pas lisible. Reprends la photo."): Application {
        val app = applications.first { it.id == applicationId }
        app.proofStatus = "rejected"
        app.nationalComment = comment
        app.reviewComment = comment
        app.reviewedAt = now()
        addNotice(app.participant, "Preuve à corriger", "Mission n° ${app.missionNumber} : $comment", "proof", app.missionNumber)
        return app
    }

    /** The QG recommends a pending proof (a step before the national approval). */
    @Synchronized
    fun recommendProof(applicationId: String) { applications.first { it.id == applicationId }.proofStatus = "qg_recommended" }

    /** Moves a prize request on: preparing, ready, handed_out (debits the points), rejected... */
    @Synchronized
    fun setPrizeRequestStatus(requestId: String, status: String, pickupAddress: String? = null) {
        val r = prizeRequests.first { it.id == requestId }
        r.status = status
        if (pickupAddress != null) { r.pickupAddress = pickupAddress; r.pickupInfo = "À retirer au QG" }
        if (status == "handed_out") addPoints(r.participant, -r.costPoints, "Prix remis : ${r.prizeTitle}", "prize")
        addNotice(r.participant, "Ton prix : ${r.prizeTitle}", "Statut de ta demande : $status.", "prize")
    }

    @Synchronized
    fun approveHqRequest(requestId: String) {
        val r = hqRequests.first { it.id == requestId }
        r.status = "approved"
        participants[r.participant]?.hqNumber = r.headquartersNumber
    }

    /** A message from the staff in the participant's support thread. */
    @Synchronized
    fun staffReply(number: String, body: String): ChatMsg =
        ChatMsg(nextId("m"), nextSeq(), supportKey(number), "staff", null, "Support QG", body, now()).also { chat += it }

    /** A message in the read-only group channel. */
    @Synchronized
    fun broadcast(body: String, label: String = "QG national"): ChatMsg =
        ChatMsg(nextId("m"), nextSeq(), "group", "staff", null, label, body, now()).also { chat += it }

    @Synchronized
    fun guestReply(owner: String, body: String): ChatMsg {
        val c = guestChats.getValue(owner)
        return ChatMsg(nextId("g"), nextSeq(), owner, "staff", null, "Support", body, now()).also { c.messages += it }
    }

    @Synchronized
    fun addNewsPost(title: String, body: String, tags: List<String> = emptyList(), format: String = "text", coverUrl: String? = null): NewsPost {
        val id = nextId("p")
        val post = NewsPost(id, slug(title) + "-" + id, title, body, format, coverUrl, null, null, now(),
            newsTags.filter { it.slug in tags })
        newsPosts += post
        return post
    }

    /** Draws the open lottery period: five tickets at random win places 1..5 and their points. */
    @Synchronized
    fun drawLottery(random: Random = Random.Default): LotteryDraw? {
        val period = lotteryPeriod ?: return null
        val pool = lotteryTickets.filter { it.periodId == period.id }.shuffled(random).take(5)
        val winners = pool.mapIndexed { i, t ->
            t.status = "won"; t.prizePlace = i + 1
            val prize = lotteryPrizes.firstOrNull { it.place == i + 1 }
            if (prize != null) addPoints(t.participant, prize.points.toDouble(), "Loterie : ${i + 1}ᵉ place", "lottery", "Ticket ${t.code}")
            addNotice(t.participant, "Loterie : tu as gagné !", "Ton ticket ${t.code} gagne la place ${i + 1}.", "lottery")
            LotteryWinner(i + 1, t.code, t.participant)
        }
        lotteryTickets.filter { it.periodId == period.id && it.status == "active" }.forEach { it.status = "lost" }
        period.status = "drawn"
        return LotteryDraw(period.id, period.title, period.yearMonth, now(), winners).also { lotteryDraws.add(0, it) }
    }

    companion object {
        val PRIZE_ACTIVE = setOf("pending", "in_review", "preparing", "ready", "approved")
        val PRIZE_CANCELLABLE = setOf("pending", "in_review", "preparing")
        const val REFERRAL_RATE = 5
        const val AVATAR_POINTS = 30
    }
}

fun slug(s: String): String = java.text.Normalizer.normalize(s.lowercase(), java.text.Normalizer.Form.NFD)
    .replace(Regex("\\p{M}"), "").replace(Regex("[^a-z0-9]+"), "-").trim('-').take(40)

fun iso(i: Instant?): String? = i?.truncatedTo(ChronoUnit.SECONDS)?.toString()
fun digits(s: String): String = s.filter { it.isDigit() }
