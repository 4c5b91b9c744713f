// Part of the test stand-in for the panel server (not the real server): accounts and sessions
// (login, register, claim-password, change-password), /me, /now, avatar, points history, referral, daily login.
package stubs.panel

import kotlinx.serialization.json.JsonObject
import java.time.LocalDate
import kotlin.random.Random

/** Points of the daily-login cycle, day 1..7 (they sum to the client's default cycleTotal of 155). */
val DAILY_POINTS = listOf(10, 15, 20, 20, 25, 30, 35)

internal fun Routes.accountRoutes(s: PanelState) {
    post("/api/mobile/auth/login", Auth.NONE) { r ->
        val p = s.participant(digits(r.str("participantNumber")))
        when {
            p == null -> fail("Identifiant ou mot de passe incorrect.")
            p.password == null -> fail("Aucun mot de passe pour cet ID. Crée d’abord ton mot de passe.")
            p.password != r.str("password") -> fail("Identifiant ou mot de passe incorrect.")
            else -> ok("sessionToken" to s.openSession(p.number), "participantNumber" to p.number, "participantName" to p.fullName)
        }
    }

    post("/api/mobile/auth/register", Auth.NONE) { r -> register(s, r) }

    post("/api/mobile/auth/claim-password", Auth.NONE) { r ->
        val p = s.participant(digits(r.str("participantNumber")))
        if (p == null || phoneKey(p.phone) != phoneKey(r.str("phone"))) return@post fail("ID ou téléphone incorrect.")
        val password = if (r.str("mode") == "custom") {
            val pw = r.str("password")
            if (pw.length < 8) return@post fail("Le mot de passe doit contenir au moins 8 caractères.")
            if (pw != r.str("passwordConfirm")) return@post fail("Les mots de passe ne correspondent pas.")
            pw
        } else {
            val alphabet = "abcdefghjkmnpqrstuvwxyz23456789"
            (1..8).map { alphabet[Random.nextInt(alphabet.length)] }.joinToString("")
        }
        p.password = password
        ok("message" to "Mot de passe créé.", "participantNumber" to p.number, "participantName" to p.fullName, "password" to password)
    }

    post("/api/mobile/auth/change-password") { r ->
        val p = r.me
        val next = r.str("newPassword")
        when {
            p.password != r.str("currentPassword") -> fail("Mot de passe actuel incorrect.")
            next.length < 8 -> fail("Le nouveau mot de passe doit contenir au moins 8 caractères.")
            next != r.str("newPasswordConfirm") -> fail("Les mots de passe ne correspondent pas.")
            else -> { p.password = next; ok("message" to "Mot de passe mis à jour.") }
        }
    }

    get("/api/mobile/me") { r ->
        ok("participantNumber" to r.me.number, "participantName" to r.me.fullName, "csrf" to r.csrf(),
            "profile" to s.profileJson(r.me))
    }

    get("/api/mobile/now") { r -> ok(*s.nowCard(r.me)) }

    post("/api/mobile/avatar") { r ->
        val p = r.me
        val file = r.part("file")
        val mime = file?.contentType?.substringBefore(';')?.trim()?.lowercase().orEmpty()
        when {
            file == null || file.bytes.isEmpty() -> fail("Aucune image reçue.")
            !mime.startsWith("image/") -> fail("Format d’image non pris en charge.")
            else -> {
                val key = "avatars/${p.number}-${s.nextSeq()}.${extensionFor(mime, file.filename.orEmpty())}"
                p.avatarPath?.let { s.media.remove(it) }
                s.media[key] = MediaBlob(mime, file.bytes, p.number)
                p.avatarPath = key
                val first = !p.avatarCredited
                if (first) {
                    p.avatarCredited = true
                    s.addPoints(p.number, PanelState.AVATAR_POINTS.toDouble(), "Photo de profil", "avatar")
                }
                ok("avatarUrl" to "/media/$key", "pointsAwarded" to if (first) PanelState.AVATAR_POINTS else 0,
                    "alreadyCredited" to !first, "message" to "Avatar enregistré.")
            }
        }
    }

    // The image loader may fetch /api/mobile/avatar?p=<id>&e=<n>: serve that participant's (or the caller's) avatar.
    get("/api/mobile/avatar", Auth.OPTIONAL) { r ->
        val p = s.participant(digits(r.q("p"))) ?: r.user
        p?.avatarPath?.let { serveMedia(s, it) } ?: fail("Pas d’avatar.", status = 404)
    }

    get("/api/mobile/points-history") { r ->
        val entries = s.ledger.filter { it.participant == r.me.number }.asReversed().sortedByDescending { it.occurredAt }
        ok("entries" to entries.map {
            obj("id" to it.id, "label" to it.label, "detail" to it.detail, "occurredAt" to iso(it.occurredAt), "amount" to it.amount, "kind" to it.kind)
        }, "balance" to balanceJson(s.balance(r.me.number)))
    }

    get("/api/mobile/referral") { r ->
        val me = r.me.number
        val invitees = s.participants.values.filter { it.referrer == me }
        val points = s.ledger.filter { it.participant == me && it.kind == "referral" }.sumOf { it.amount }
        ok("invitedCount" to invitees.size, "referralPoints" to points.toInt(), "rates" to listOf(PanelState.REFERRAL_RATE),
            "code" to me, "sharePath" to "/register?ref=$me",
            "invitees" to invitees.map { obj("inviteeNumber" to it.number, "lockedAt" to iso(it.registeredAt)) })
    }

    get("/api/mobile/daily-login") { r -> json(200, s.dailyState(r.me)) }

    post("/api/mobile/daily-login") { r ->
        val p = r.me
        val st = s.dailyState(p)
        val ban = s.activeBan(p.number)
        when {
            p.lastClaimDay == s.today() ->
                json(200, st.with("ok" to false, "message" to "Points déjà récupérés aujourd’hui. Reviens demain."))
            ban != null -> json(200, st.with("ok" to false, "message" to "Compte suspendu : ${ban.reason}"))
            else -> {
                val day = st.int("currentDay") ?: 1
                val points = DAILY_POINTS[day - 1]
                p.streakDay = day
                p.lastClaimDay = s.today()
                s.addPoints(p.number, points.toDouble(), "Connexion quotidienne · jour $day", "daily")
                json(200, s.dailyState(p).with("pointsAwarded" to points, "message" to "+$points pts"))
            }
        }
    }
}

private fun register(s: PanelState, r: Req): Resp {
    val name = r.str("fullName")
    val phone = r.str("phone")
    val department = r.str("department")
    val center = r.str("nearestCenter")
    val known = s.headquarters.any { it.department.equals(department, true) }
    s.participants.values.firstOrNull { phoneKey(it.phone) == phoneKey(phone) }?.let {
        return fail("Ce téléphone a déjà un ID : ${it.number}.", "existingParticipantNumber" to it.number)
    }
    val problem = when {
        name.length < 3 -> "Indique ton nom complet."
        phoneKey(phone).length < 8 -> "Numéro de téléphone invalide."
        !Regex("""\d{2}\.\d{2}\.\d{4}""").matches(r.str("birthDate")) -> "Date de naissance invalide (JJ.MM.AAAA)."
        !known || center.isBlank() -> "Choisis ton département et ton centre."
        r.str("password").length < 8 -> "Le mot de passe doit contenir au moins 8 caractères."
        else -> null
    }
    if (problem != null) return fail(problem)
    val referrer = digits(r.str("referrerCode")).takeIf { it in s.participants }
    val p = s.addParticipant(name, phone, r.str("password"), department, center, referrer)
    p.birthDate = r.str("birthDate"); p.gender = r.str("gender")
    p.whatsapp = r.str("whatsapp").ifBlank { phone }
    if (referrer != null) s.addNotice(referrer, "Nouveau filleul", "${p.number} s’est inscrit avec ton code.", "referral")
    return ok("message" to "Bienvenue ! Ton ID est ${p.number}.", "sessionToken" to s.openSession(p.number),
        "participantNumber" to p.number, "participantName" to p.fullName)
}

/** Phones compared by their digits, without the +242 country code. */
fun phoneKey(phone: String): String =
    digits(phone).let { if (it.startsWith("242") && (phone.trim().startsWith("+") || it.length > 9)) it.drop(3) else it }

fun balanceJson(b: Balance) = obj("total" to b.total, "reserved" to b.reserved, "available" to b.available)

fun PanelState.profileJson(p: Participant): JsonObject {
    val spent = ledger.filter { it.participant == p.number && it.kind == "prize" }.sumOf { -it.amount }
    return obj("participantNumber" to p.number, "fullName" to p.fullName, "rankName" to p.rankName, "statusName" to p.statusName,
        "additionalStatus" to p.additionalStatus, "hqNumber" to p.hqNumber, "department" to p.department,
        "nearestCenter" to p.nearestCenter, "phone" to p.phone, "whatsapp" to p.whatsapp, "registeredAt" to iso(p.registeredAt),
        "issueDate" to LocalDate.ofInstant(p.registeredAt, zone).toString(), "avatarUrl" to p.avatarPath?.let { "/media/$it" },
        "coefficient" to p.coefficient, "rankCoefficient" to p.coefficient, "hours" to hours(p.number),
        "missionsDone" to approvedApplications(p.number).size, "prizePointsSpent" to spent, "prizesUsd" to 0,
        "balance" to balanceJson(balance(p.number)))
}

/** The "next action" card: a proof to fix, a proof to send, a proof under review, else the next open mission. */
fun PanelState.nowCard(p: Participant): Array<Pair<String, Any?>> {
    val apps = applications.filter { it.participant == p.number }.asReversed()
    fun title(a: Application) = missions[a.missionNumber]?.title ?: "Mission ${a.missionNumber}"
    apps.firstOrNull { it.proofStatus == "rejected" }?.let {
        return arrayOf("state" to "fix", "kicker" to "À corriger", "title" to "Corrige ta preuve : ${title(it)}", "cta" to "Corriger",
            "href" to "/missions/${it.missionNumber}", "meta" to (it.nationalComment ?: it.reviewComment))
    }
    apps.firstOrNull { it.proofStatus == "none" }?.let {
        return arrayOf("state" to "proof", "kicker" to "Mission en cours", "title" to "Envoie ta preuve : ${title(it)}",
            "cta" to "Envoyer la preuve", "href" to "/missions/${it.missionNumber}", "meta" to "+${missions[it.missionNumber]?.basePoints?.toInt() ?: 0} pts")
    }
    apps.firstOrNull { it.proofStatus == "pending" || it.proofStatus == "qg_recommended" }?.let {
        return arrayOf("state" to "waiting", "kicker" to "En examen", "title" to "Preuve en examen : ${title(it)}", "cta" to "Voir",
            "href" to "/missions/${it.missionNumber}", "eta" to "Réponse sous 48 h")
    }
    val done = approvedApplications(p.number).map { it.missionNumber }.toSet()
    val next = missions.values.firstOrNull { it.acceptingApplications && (it.number !in done || it.repeatable) }
        ?: return arrayOf("state" to "idle", "kicker" to "À faire maintenant", "title" to "Choisis ta prochaine action", "href" to "/missions")
    return arrayOf("state" to "next", "kicker" to "À faire maintenant", "title" to next.title, "cta" to "Je prends cette mission",
        "href" to "/missions/${next.number}", "meta" to "+${next.basePoints.toInt()} pts · ${next.hours.toInt()} h")
}

/** Daily-login state for today (zone Africa/Brazzaville): the 7-day cycle, and a reset when a day was missed. */
fun PanelState.dailyState(p: Participant): JsonObject {
    val today = today()
    val last = p.lastClaimDay
    val claimedToday = last == today
    val continues = last == today.minusDays(1) && p.streakDay < DAILY_POINTS.size
    val reset = last != null && last.isBefore(today.minusDays(1))
    val current = when { claimedToday -> p.streakDay; continues -> p.streakDay + 1; else -> 1 }
    val days = DAILY_POINTS.mapIndexed { i, pts ->
        val d = i + 1
        val state = when {
            d < current || (claimedToday && d == current) -> "claimed"
            d == current -> "today"
            else -> "future"
        }
        obj("day" to d, "points" to pts, "state" to state)
    }
    val tomorrow = DAILY_POINTS[current % DAILY_POINTS.size]
    return obj("ok" to true, "currentDay" to current, "claimablePoints" to if (claimedToday) 0 else DAILY_POINTS[current - 1],
        "canClaim" to !claimedToday, "claimedToday" to claimedToday, "streakReset" to reset,
        "previousStreakDay" to if (reset) p.streakDay else null,
        "resetMessage" to if (reset) "Tu as manqué un jour : la série reprend au jour 1." else null,
        "days" to days, "buttonLabel" to if (claimedToday) "Reviens demain" else "Récupérer +${DAILY_POINTS[current - 1]} pts",
        "hint" to "Connecte-toi chaque jour pour faire grimper tes points.", "pointsAwarded" to 0,
        "balanceAvailable" to balance(p.number).available, "tomorrowPoints" to tomorrow, "cycleTotal" to DAILY_POINTS.sum())
}
