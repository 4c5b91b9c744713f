/*
 * Wraps each participant endpoint in a blocking call that builds a small JSON body by hand, sends
 * it through call and decodes the reply with the shared Json instance. call walks orderedRoots,
 * which puts first whichever root last answered; that root is held process-wide in the companion,
 * so one response steers all later requests and isOwnUrl. login and register write the returned
 * token into the SessionStore, and every later call attaches it as a bearer header. Several reads
 * decode twice, once strictly and once through the jsonText/jsonInt/jsonDouble helpers, then merge
 * so one result fills gaps in the other. File uploads build multipart bodies in memory and split
 * large proof files into chunks.
 */
package cg.avenir.participant.data

import android.content.pm.ApplicationInfo
import app.net.HttpClientFactory
import app.participant.FileSnapshot
import app.participant.PrefsStore
import app.participant.ui.AppUtils
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import kotlin.random.Random

/**
 * Client HTTP de l’espace participant.
 * - Essaie plusieurs racines (hôte, IP, émulateur en debug) et retient celle qui répond.
 */
class AvenirApi(internal val session: SessionStore) {
    /**
     * Pairs parsed comments with whether the raw reply had a "comments" key at all; newsComments
     * uses this flag to decide whether to query the second endpoint.
     */
    data class ParsedNewsComments(val response: NewsCommentsResponse, val hasCommentsKey: Boolean)

    /**
     * Shared decoder for every reply, with options set by configureJson; the name is also
     * overloaded by the json(String) helper below, which encodes a single string literal.
     */
    internal val json = Json { configureJson(this) }

    /** Client des requêtes ordinaires. */
    internal val client = HttpClientFactory.create(false)
    /** Client des envois de fichiers. */
    internal val uploadClient = HttpClientFactory.create(true)

    /**
     * The first root; the JVM property avenir.panel.base points it at another panel (a test's stand-in),
     * and then that panel is the only root tried: no call goes to the fixed roots below.
     */
    private val base: String = System.getProperty("avenir.panel.base", "https://panel.app.example").trimEnd('/')
    /**
     * True whenever the property is set; orderedRoots then drops every root except base.
     */
    private val pinned = System.getProperty("avenir.panel.base") != null

    /** Racines à essayer, la racine préférée en tête. */
    internal fun orderedRoots(): List<String> {
        // Duplicates collapse through distinct, for example when base equals the first fixed root,
        // so each root is tried once.
        val ordered = buildList {
            add(base)
            add("https://panel.app.example")
            add("https://panel.203.0.113.10.sslip.io")
            add("https://app.example")
            // Racine HTTP non chiffrée et serveur local de l’émulateur, seulement pour un build debug
            val debuggable = runCatching {
                (PrefsStore.appContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            }.getOrDefault(false)
            // When the context lookup above throws, debuggable is false and these roots are left
            // out.
            if (debuggable) {
                add("http://203.0.113.10")
                add("http://10.0.2.2:3000")
                add("http://127.0.0.1:3000")
            }
        }.map { it.trimEnd('/') }.distinct().filter { !pinned || it == base }
        // The remembered root moves to the front only if it is still in the filtered list, so it
        // can never displace a pinned base; e.g. ordered [A, B, C] with preferred C gives [C, A,
        // B].
        val preferred = preferredRoot()?.trimEnd('/').orEmpty()
        if (preferred.isEmpty() || preferred !in ordered) return ordered
        return listOf(preferred) + ordered.filterNot { it == preferred }
    }

    companion object {
        /**
         * Null until the first response arrives; it is read and written only under preferredLock
         * and is shared by every AvenirApi instance.
         */
        private var preferredRootValue: String? = null
        private val preferredLock = Any()

        private fun preferredRoot(): String? =
            synchronized(preferredLock) { preferredRootValue }

        private fun setPreferredRoot(value: String) {
            synchronized(preferredLock) { preferredRootValue = value }
        }

        /** Whether [url] is on the root that last answered, the app's own server: only there does the session go. */
        fun isOwnUrl(url: String): Boolean = preferredRoot()?.let { url.startsWith("$it/") } ?: false
    }

    internal fun rememberWorkingRoot(root: String) {
        val clean = root.trimEnd('/')
        if (clean.isNotEmpty()) setPreferredRoot(clean)
    }

    /**
     * Maps a verb case-insensitively, e.g. "patch" gives Patch; any other name becomes a custom
     * method in upper case, such as "purge" giving PURGE.
     */
    internal fun httpMethodOf(method: String): HttpMethod =
        when (method.uppercase(Locale.ROOT)) {
            "GET" -> HttpMethod.Get
            "PUT" -> HttpMethod.Put
            "POST" -> HttpMethod.Post
            "PATCH" -> HttpMethod.Patch
            "DELETE" -> HttpMethod.Delete
            else -> HttpMethod(method.uppercase(Locale.ROOT))
        }

    /** Essaie chaque racine dans l’ordre et retient la première qui répond. */
    private fun call(
        path: String,
        method: String = "GET",
        body: Any? = null,
        multipart: Boolean = false
    ): String = runBlocking {
        // Multipart uploads use the separate client built with create(true).
        val httpClient = if (multipart) uploadClient else client
        val httpMethod = httpMethodOf(method)
        // Keeps the last transport failure so that, if every root fails, the caller sees that
        // cause rather than the generic message.
        var error: Throwable? = null
        for (root in orderedRoots()) {
            try {
                val response = httpClient.request(root + path) {
                    this.method = httpMethod
                    // The token is attached only when it is non-blank, so after login or register
                    // every request carries it.
                    session.token?.takeIf { it.isNotBlank() }?.let { header("Authorization", "Bearer $it") }
                    if (body != null) setBody(body)
                }
                val text = response.bodyAsText(Charsets.UTF_8)
                val code = response.status.value
                // Remembered before the status check, so a root that answers with an error status
                // still becomes the preferred one.
                rememberWorkingRoot(root)
                if (code !in 200..299) {
                    // Reads a "message" field from a JSON error body; a non-JSON body or blank
                    // message falls back to "HTTP <code>", e.g. a 404 HTML page gives "HTTP 404".
                    val message = runCatching { json.parseToJsonElement(text).jsonObject.jsonText("message") }
                        .getOrNull()
                        ?.ifBlank { null }
                    throw AvenirApiException(code, message ?: "HTTP $code")
                }
                return@runBlocking text
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (apiError: AvenirApiException) {
                throw apiError
            } catch (other: Throwable) {
                // Any other failure, such as DNS, TLS, a timeout or a failed body read, moves on
                // to the next root.
                error = other
            }
        }
        throw error ?: IllegalStateException("Aucun domaine disponible.")
    }

    /**
     * Fetches an absolute URL outside the root list and without the session token; any non-2xx
     * status gets a fixed catalogue message.
     */
    private fun callUrl(targetUrl: String): String = runBlocking {
        val response = client.get(targetUrl) {
            header("Accept", "application/json, text/html;q=0.9")
            header("Cache-Control", "no-cache")
            header("X-Avenir-App", "participant-android/0.9.29")
        }
        val body = response.bodyAsText(Charsets.UTF_8)
        val code = response.status.value
        if (code !in 200..299) {
            throw AvenirApiException(response.status.value, "Catalogue indisponible.")
        }
        body
    }

    /**
     * Every JSON POST goes through call, so it gets root fallback and the bearer header.
     */
    private fun postJson(path: String, json: String): String =
        call(path, "POST", TextContent(json, ContentType.Application.Json))

    /**
     * Produces a quoted, escaped JSON literal, e.g. a"b becomes "a\"b" including the outer quotes,
     * so values can be spliced into hand-built bodies.
     */
    private fun json(value: String): String = json.encodeToString(value)

    private fun enc(value: String): String = PrefsStore.urlEncode(value)

    /** Nettoie une valeur d’en-tête multipart (guillemets, retours à la ligne, longueur). */
    private fun headerToken(value: String): String =
        value.replace("\"", "").replace("\r", "").replace("\n", "").trim().take(180)

    /**
     * Returns a one-line log summary of a /me reply: sorted top-level and profile keys, lengths of
     * four profile texts (-1 when absent or not a primitive) and the available balance or "-". A
     * non-JSON reply yields only its length.
     */
    private fun meShape(raw: String): String {
        val obj = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull()
            ?: return "not-json len=${raw.length}"
        val profile = obj["profile"] as? JsonObject
        val balance = profile?.get("balance") as? JsonObject
        val points = balance?.get("available")
            ?.let { runCatching { it.jsonPrimitive.content }.getOrNull() }
            .orEmpty()
            .ifBlank { "-" }
        fun len(key: String): Int =
            profile?.get(key)?.let { runCatching { it.jsonPrimitive.content.length }.getOrNull() } ?: -1
        val keys = obj.keys.sorted().joinToString(",")
        val pkeys = profile?.keys?.sorted()?.joinToString(",") ?: ""
        return ("keys=$keys profile=$pkeys nameLen=${len("fullName")} " +
            "deptLen=${len("department")} rankLen=${len("rankName")} hqLen=${len("hqNumber")} " +
            "pts=$points")
    }

    /**
     * Returns the first argument that is non-blank after trimming, in trimmed form, else the
     * second likewise, else null; e.g. (" ", " Paris ") gives "Paris".
     */
    private fun pickText(x: String?, y: String?): String? =
        x?.trim()?.takeIf { it.isNotEmpty() } ?: y?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * Merges field by field with base winning and rich only filling nulls or blanks; fields not
     * named here, such as prizePointsSpent and prizesUsd, keep base's values through copy.
     */
    private fun mergeExtra(base: ProfileExtra?, rich: ProfileExtra?): ProfileExtra? {
        if (base == null) return rich
        if (rich == null) return base
        return base.copy(
            additionalStatus = pickText(base.additionalStatus, rich.additionalStatus),
            rankName = pickText(base.rankName, rich.rankName),
            statusName = pickText(base.statusName, rich.statusName),
            coefficient = base.coefficient ?: rich.coefficient,
            rankCoefficient = base.rankCoefficient ?: rich.rankCoefficient,
            hqNumber = pickText(base.hqNumber, rich.hqNumber),
            department = pickText(base.department, rich.department),
            nearestCenter = pickText(base.nearestCenter, rich.nearestCenter),
            registeredAt = pickText(base.registeredAt, rich.registeredAt),
            issueDate = pickText(base.issueDate, rich.issueDate),
            hours = base.hours ?: rich.hours,
            missionsDone = base.missionsDone ?: rich.missionsDone,
            phone = pickText(base.phone, rich.phone),
            whatsapp = pickText(base.whatsapp, rich.whatsapp)
        )
    }

    /**
     * Primary wins for the two name fields and the profile is merged field by field; every other
     * field, such as ok and csrf, comes from primary.
     */
    private fun mergeMe(primary: MeResponse?, secondary: MeResponse?): MeResponse? {
        if (primary == null) return secondary
        if (secondary == null) return primary
        return primary.copy(
            participantNumber = pickText(primary.participantNumber, secondary.participantNumber),
            participantName = pickText(primary.participantName, secondary.participantName),
            profile = mergeProfile(primary.profile, secondary.profile)
        )
    }

    /**
     * Builds a fresh payload in which a wins and b fills its gaps; when either side is null the
     * other is returned unchanged.
     */
    private fun mergeProfile(a: ProfilePayload?, b: ProfilePayload?): ProfilePayload? {
        if (a == null) return b
        if (b == null) return a
        return ProfilePayload(
            participantNumber = pickText(a.participantNumber, b.participantNumber),
            fullName = pickText(a.fullName, b.fullName),
            rankName = pickText(a.rankName, b.rankName),
            statusName = pickText(a.statusName, b.statusName),
            additionalStatus = pickText(a.additionalStatus, b.additionalStatus),
            hqNumber = pickText(a.hqNumber, b.hqNumber),
            coefficient = a.coefficient ?: b.coefficient,
            rankCoefficient = a.rankCoefficient ?: b.rankCoefficient,
            hours = a.hours ?: b.hours,
            missionsDone = a.missionsDone ?: b.missionsDone,
            department = pickText(a.department, b.department),
            nearestCenter = pickText(a.nearestCenter, b.nearestCenter),
            phone = pickText(a.phone, b.phone),
            whatsapp = pickText(a.whatsapp, b.whatsapp),
            prizePointsSpent = a.prizePointsSpent ?: b.prizePointsSpent,
            prizesUsd = a.prizesUsd ?: b.prizesUsd,
            registeredAt = pickText(a.registeredAt, b.registeredAt),
            issueDate = pickText(a.issueDate, b.issueDate),
            avatarUrl = pickText(a.avatarUrl, b.avatarUrl),
            balance = a.balance ?: b.balance
        )
    }

    // ---- Public / sessions ----
    fun claimPassword(
        participantNumber: String,
        phone: String,
        customPassword: Boolean,
        password: String,
        passwordConfirm: String
    ): ClaimPasswordResponse {
        // In generate mode the two password fields are left out of the body.
        val mode = if (customPassword) "custom" else "generate"
        val parts = StringBuilder()
        parts.append("{\"participantNumber\":${json(participantNumber)},\"phone\":${json(phone)},\"mode\":${json(mode)}")
        if (customPassword) {
            parts.append(",\"password\":${json(password)},\"passwordConfirm\":${json(passwordConfirm)}")
        }
        parts.append("}")
        val raw = postJson("/api/mobile/auth/claim-password", parts.toString())
        return json.decodeFromString(raw)
    }

    fun login(id: String, password: String): AuthResponse {
        val raw = postJson(
            "/api/mobile/auth/login",
            """{"participantNumber":${json(id)},"password":${json(password)}}"""
        )
        val auth = json.decodeFromString<AuthResponse>(raw)
        // The session changes only on a successful reply that carries a token; a failed login
        // leaves any existing session as it was.
        if (auth.ok && !auth.sessionToken.isNullOrBlank()) {
            // Cleared first so values from a previous account cannot linger next to the new token.
            session.clear()
            session.token = auth.sessionToken
            session.participantNumber = auth.participantNumber.orEmpty()
            session.participantName = auth.participantName.orEmpty()
        }
        return auth
    }

    fun register(
        fullName: String,
        birthDate: String,
        gender: String,
        department: String,
        nearestCenter: String,
        phone: String,
        whatsapp: String,
        password: String,
        referrerCode: String,
        orgCode: String = ""
    ): AuthResponse {
        val body = buildString {
            append("{")
            append("\"fullName\":${json(fullName)},")
            append("\"birthDate\":${json(birthDate)},")
            append("\"gender\":${json(gender)},")
            append("\"department\":${json(department)},")
            append("\"nearestCenter\":${json(nearestCenter)},")
            append("\"phone\":${json(phone)},")
            append("\"whatsapp\":${json(whatsapp)},")
            append("\"password\":${json(password)},")
            append("\"referrerCode\":${json(referrerCode)}")
            // orgCode is sent only when non-blank; every other field is always present, even when
            // empty.
            if (orgCode.isNotBlank()) append(",\"orgCode\":${json(orgCode)}")
            append("}")
        }
        val raw = postJson("/api/mobile/auth/register", body)
        val auth = json.decodeFromString<AuthResponse>(raw)
        // Same session handling as login: clear, then store the token, number and name.
        if (auth.ok && !auth.sessionToken.isNullOrBlank()) {
            session.clear()
            session.token = auth.sessionToken
            session.participantNumber = auth.participantNumber.orEmpty()
            session.participantName = auth.participantName.orEmpty()
        }
        return auth
    }

    // ---- Reads ----
    fun me(): MeResponse {
        // The log gets the shape summary from meShape, not the raw body.
        val raw = call("/api/mobile/me")
        AppUtils.logMessage("ParticipantMe", meShape(raw), false)
        // Decodes twice, strictly into the model and by hand, so a reply that the strict decoder
        // rejects can still yield a profile.
        val primary = runCatching { json.decodeFromString<MeResponse>(raw) }.getOrNull()
        val soft = runCatching { parseMeSoft(raw) }.getOrNull()
        // Strict values win; the call throws only when both decodings fail.
        return mergeMe(primary, soft)
            ?: throw IllegalStateException("Profil illisible")
    }

    fun now(): NowResponse =
        json.decodeFromString(call("/api/mobile/now"))

    fun notices(): NoticesResponse =
        json.decodeFromString(call("/api/mobile/notifications"))

    fun guestSupport(owner: String): GuestSupportResponse =
        json.decodeFromString(call("/api/public/support?owner=" + PrefsStore.urlEncode(owner)))

    fun chat(thread: String = "support", peek: Boolean = false): ChatResponse {
        val peekPart = if (peek) "&peek=1" else ""
        // The millisecond timestamp makes each URL unique, so no cache can serve an older thread.
        val cacheBust = "&_=${System.currentTimeMillis()}"
        return json.decodeFromString(call("/api/mobile/messenger?thread=$thread$peekPart$cacheBust"))
    }

    fun geography(): GeographyResponse =
        json.decodeFromString(call("/api/mobile/geography"))

    fun missions(): MissionsResponse {
        // Tries three sources in order and returns the first non-empty list; any failure,
        // including an error status, counts as empty.
        val active = runCatching { parseMissionPayload(call("/api/public/active-missions")) }.getOrNull().orEmpty()
        if (active.isNotEmpty()) return MissionsResponse(true, active)
        val mobile = runCatching { parseMissionPayload(call("/api/mobile/missions")) }.getOrNull().orEmpty()
        if (mobile.isNotEmpty()) return MissionsResponse(true, mobile)
        // The last resort scrapes the public HTML page, and only here can ok be false, when no row
        // is found.
        val rows = runCatching { parseMissionHtml(callUrl("https://app.example/products.html")) }.getOrNull().orEmpty()
        return MissionsResponse(rows.isNotEmpty(), rows)
    }

    private fun parseMissionHtml(raw: String): List<MissionRow> {
        // Captures the digits of data-mission-num and the text of the next av-mission__title up to
        // '<'; the lazy match looks at most 2500 characters ahead, so each number pairs with its
        // nearest title.
        val regex = Regex(
            """data-mission-num=["'](\d+)["'][\s\S]{0,2500}?av-mission__title">([^<]+)"""
        )
        // distinctBy keeps the first row found for each mission number.
        return regex.findAll(raw).mapNotNull { match -> toMissionRow(match) }.distinctBy { missionNumberOf(it) }.toList()
    }

    private fun parseMissionPayload(raw: String): List<MissionRow> {
        // A reply that is not a JSON object, or has no "missions" array, yields an empty list.
        val obj = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull() ?: return emptyList()
        return (obj["missions"] as? JsonArray)?.mapNotNull { item ->
            runCatching {
                val mission = item.jsonObject
                val missionNumber = mission.jsonInt("missionNumber", "mission_number")
                val title = mission.jsonText("title")
                // A row needs a positive number and a non-blank title; missionNumber "0" or a
                // missing title drops the item. Keys are read in camelCase or snake_case.
                if (missionNumber > 0 && title.isNotBlank()) {
                    // Falls back to "domain" when "category" is blank.
                    val category = mission.jsonText("category")
                        .ifBlank { mission.jsonText("domain") }
                    // Zero or negative hours and points become null, so an absent number reads as
                    // null rather than 0.
                    MissionRow(
                        missionNumber = missionNumber,
                        title = title,
                        category = category.ifBlank { null },
                        hours = (mission.jsonDouble("hours")).takeIf { it > 0 },
                        basePoints = (mission.jsonDouble("basePoints", "base_points")).takeIf { it > 0.0 },
                        illustrationUrl = mission.jsonText("illustrationUrl", "illustration_url").ifBlank { null },
                        taskAddress = mission.jsonText("taskAddress", "task_address").ifBlank { null }
                    )
                } else {
                    null
                }
            }.getOrNull()
        }.orEmpty()
    }

    fun mission(missionNumber: Int): MissionDetailResponse =
        json.decodeFromString(call("/api/mobile/missions/$missionNumber"))

    fun missionNumberFromHref(href: String?): Int? {
        // Takes the first /missions/<digits> run; e.g. "/x/missions/42?y=1" gives 42, while a null
        // href, no match or a number too large for Int gives null.
        val number = Regex("""/missions/(\d+)""").find(href.orEmpty())?.groupValues?.get(1)
        return number?.toIntOrNull()
    }

    fun applications(): ApplicationsResponse =
        json.decodeFromString(call("/api/mobile/mission-applications"))

    fun apply(missionNumber: Int): OkMessage {
        val body = """{"missionNumber":$missionNumber}"""
        return json.decodeFromString(postJson("/api/mobile/mission-applications", body))
    }

    /**
     * The POST claims the day's reward, while dailyLogin below reads the same path with GET.
     */
    fun claimDailyLogin(): DailyLoginResponse =
        json.decodeFromString(postJson("/api/mobile/daily-login", "{}"))

    fun dailyLogin(): DailyLoginResponse =
        json.decodeFromString(call("/api/mobile/daily-login"))

    fun prizes(): PrizesResponse =
        json.decodeFromString(call("/api/mobile/prizes"))

    fun lottery(): LotteryResponse {
        val raw = call("/api/mobile/lottery")
        // A failed strict decode becomes an ok=false placeholder, which the raw-JSON pass below
        // may still fill in.
        val decoded = runCatching { json.decodeFromString<LotteryResponse>(raw) }.getOrNull()
            ?: LotteryResponse(ok = false)
        // If the body is not a JSON object there is nothing to rebuild, so the strict result is
        // returned as is.
        val root = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull() ?: return decoded
        // Rebuilds history directly from the JSON, accepting camelCase or snake_case keys; a draw
        // that fails to parse is dropped.
        val draws = (root["history"] as? JsonArray)?.mapNotNull { item ->
            runCatching {
                val obj = item.jsonObject
                // Winners are ordered by place; a missing place reads as 0 and sorts first.
                val winners = (obj["winners"] as? JsonArray)?.map { entry ->
                    val winner = entry.jsonObject
                    LotteryDrawWinner(
                        place = winner.jsonInt("place"),
                        ticketCode = winner.jsonText("ticketCode", "ticket_code"),
                        participantNumber = winner.jsonText("participantNumber", "participant_number")
                    )
                }.orEmpty().sortedBy { it.place }
                LotteryDraw(
                    periodId = obj.jsonText("periodId", "period_id"),
                    title = obj.jsonText("title"),
                    yearMonth = obj.jsonText("yearMonth", "year_month"),
                    drawnAt = obj.jsonText("drawnAt", "drawn_at").takeIf { it.isNotBlank() },
                    winners = winners
                )
            }.getOrNull()
        }.orEmpty()
        // Each period field prefers the raw JSON, then the strict decode, then null when both are
        // blank; a cycleNumber of 0 or absent also falls back.
        val p = root["period"] as? JsonObject
        val periodFromRoot = if (p != null) {
            LotteryPeriod(
                id = p.jsonText("id").ifBlank { decoded.period?.id.orEmpty() }.ifBlank { null },
                title = p.jsonText("title").ifBlank { decoded.period?.title.orEmpty() }.ifBlank { null },
                status = p.jsonText("status").ifBlank { decoded.period?.status.orEmpty() }.ifBlank { null },
                yearMonth = p.jsonText("yearMonth", "year_month").ifBlank { decoded.period?.yearMonth.orEmpty() }.ifBlank { null },
                cycleNumber = p.jsonInt("cycleNumber", "cycle_number").takeIf { it > 0 } ?: decoded.period?.cycleNumber,
                startedAt = p.jsonText("startedAt", "started_at").ifBlank { decoded.period?.startedAt.orEmpty() }.ifBlank { null },
                scheduledStartAt = p.jsonText("scheduledStartAt", "scheduled_start_at")
                    .ifBlank { decoded.period?.scheduledStartAt.orEmpty() }.ifBlank { null },
                scheduledCloseAt = p.jsonText("scheduledCloseAt", "scheduled_close_at")
                    .ifBlank { decoded.period?.scheduledCloseAt.orEmpty() }.ifBlank { null }
            )
        } else {
            decoded.period
        }
        // ok is forced true once the body has parsed. The rebuilt history replaces the strict one
        // only when some draw has winners; otherwise the strict history is kept unless it is
        // empty.
        return when {
            draws.any { it.winners.isNotEmpty() } ->
                decoded.copy(ok = true, history = draws, period = periodFromRoot)
            else -> decoded.copy(
                ok = true,
                history = decoded.history.ifEmpty { draws },
                period = periodFromRoot
            )
        }
    }

    fun referral(): ReferralResponse =
        json.decodeFromString(call("/api/mobile/referral"))

    fun cabinet(): CabinetResponse {
        val raw = call("/api/mobile/cabinet")
        // Uses the same two-way decode as me(), but only the extra block is merged.
        val modeled = runCatching { json.decodeFromString<CabinetResponse>(raw) }.getOrNull()
        val soft = runCatching { parseCabinetSoft(raw) }.getOrNull()
        // The strict result wins, and the soft extra fills its gaps or stands in for a missing
        // extra; with no strict result, the soft one is used alone.
        val merged = when {
            modeled == null -> soft
            soft?.extra == null -> modeled
            modeled.extra == null -> modeled.copy(extra = soft.extra)
            else -> modeled.copy(extra = mergeExtra(modeled.extra, soft.extra))
        }
        // Logs only the lengths of two extra fields, or -1 when a field is absent.
        AppUtils.logMessage(
            "ParticipantMe",
            "cabinet ok=${merged?.ok == true} extraDept=${merged?.extra?.department?.length ?: -1} rank=${merged?.extra?.rankName?.length ?: -1}",
            false
        )
        return merged ?: throw IllegalStateException("Cabinet illisible")
    }

    private fun parseCabinetSoft(raw: String): CabinetResponse? {
        val root = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull() ?: return null
        // contentOrNull gives "false" for both a JSON false and the string "false", so either one
        // marks a failed reply.
        if (root["ok"]?.jsonPrimitive?.contentOrNull == "false") {
            return CabinetResponse(
                ok = false,
                message = root.jsonText("message").ifBlank { null }
            )
        }
        // Without an "extra" object the reply still counts as ok, just with no extra data.
        val extra = root["extra"] as? JsonObject ?: return CabinetResponse(ok = true)
        return CabinetResponse(
            ok = true,
            extra = profileExtraFrom(extra)
        )
    }

    private fun parseMeSoft(raw: String): MeResponse {
        // Unlike parseCabinetSoft, this throws on a body that is not an object; me() catches it
        // through runCatching.
        val root = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull()
            ?: throw IllegalStateException("Profil illisible")
        if (root["ok"]?.jsonPrimitive?.contentOrNull == "false") {
            // A failed reply with no message reports "AUTH".
            return MeResponse(ok = false, message = root.jsonText("message").ifBlank { "AUTH" })
        }
        // A "profile" that is present but not an object makes jsonObject throw, which me() also
        // catches. Coefficients of 0 or absent become null. Absent hours and missionsDone read as
        // 0.0 and are kept by the >= 0 test, so only negative values become null.
        val profile = root["profile"]?.jsonObject?.let { obj ->
            ProfilePayload(
                participantNumber = obj.jsonText("participantNumber", "participant_number").ifBlank { null },
                fullName = obj.jsonText("fullName", "full_name").ifBlank { null },
                rankName = obj.jsonText("rankName").ifBlank { null },
                statusName = obj.jsonText("statusName").ifBlank { null },
                additionalStatus = obj.jsonText("additionalStatus").ifBlank { null },
                hqNumber = obj.jsonText("hqNumber").ifBlank { null },
                coefficient = obj.jsonDouble("coefficient").takeIf { it > 0 },
                rankCoefficient = obj.jsonDouble("rankCoefficient").takeIf { it > 0 },
                hours = obj.jsonDouble("hours").takeIf { it >= 0 },
                missionsDone = obj.jsonDouble("missionsDone").takeIf { it >= 0 },
                department = obj.jsonText("department").ifBlank { null },
                nearestCenter = obj.jsonText("nearestCenter").ifBlank { null },
                phone = obj.jsonText("phone").ifBlank { null },
                whatsapp = obj.jsonText("whatsapp").ifBlank { null },
                avatarUrl = obj.jsonText("avatarUrl").ifBlank { null }
            )
        }
        // The top-level number and name fall back to the profile's number and full name.
        return MeResponse(
            ok = true,
            participantNumber = root.jsonText("participantNumber").ifBlank { profile?.participantNumber },
            participantName = root.jsonText("participantName").ifBlank { profile?.fullName },
            csrf = root.jsonText("csrf").ifBlank { null },
            profile = profile
        )
    }

    /**
     * Texts become null when blank and coefficients when not positive, but the four counters keep
     * 0.0 for absent keys, so a soft-parsed extra reports 0.0 rather than null for them.
     */
    private fun profileExtraFrom(extra: JsonObject): ProfileExtra = ProfileExtra(
        additionalStatus = extra.jsonText("additionalStatus").ifBlank { null },
        rankName = extra.jsonText("rankName").ifBlank { null },
        statusName = extra.jsonText("statusName").ifBlank { null },
        coefficient = extra.jsonDouble("coefficient").takeIf { it > 0 },
        rankCoefficient = extra.jsonDouble("rankCoefficient").takeIf { it > 0 },
        hqNumber = extra.jsonText("hqNumber").ifBlank { null },
        department = extra.jsonText("department").ifBlank { null },
        nearestCenter = extra.jsonText("nearestCenter").ifBlank { null },
        registeredAt = extra.jsonText("registeredAt").ifBlank { null },
        issueDate = extra.jsonText("issueDate").ifBlank { null },
        hours = extra.jsonDouble("hours"),
        missionsDone = extra.jsonDouble("missionsDone"),
        prizePointsSpent = extra.jsonDouble("prizePointsSpent"),
        prizesUsd = extra.jsonDouble("prizesUsd"),
        phone = extra.jsonText("phone").ifBlank { null },
        whatsapp = extra.jsonText("whatsapp").ifBlank { null }
    )

    /**
     * Null, blank or non-object input gives an empty ok list with the flag false.
     */
    private fun parseNewsComments(raw: String?): ParsedNewsComments {
        val empty = NewsCommentsResponse(true, emptyList())
        if (raw != null && raw.isNotBlank()) {
            val obj = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull()
                ?: return ParsedNewsComments(empty, false)
            val me = obj.jsonText("me")
            val myName = obj.jsonText("myName")
            // A reply without a "comments" key still supplies me and myName, but reports false so
            // the caller tries the other endpoint.
            if (!obj.containsKey("comments")) {
                return ParsedNewsComments(NewsCommentsResponse(true, emptyList(), me, myName), false)
            }
            // With the key present, a failed strict decode still counts as having comments and
            // returns an empty list.
            val decoded = runCatching { json.decodeFromString<NewsCommentsResponse>(raw) }.getOrNull()
                ?: NewsCommentsResponse(true, emptyList(), me, myName)
            // ok is forced true, and a blank decoded me falls back to the raw "me" text.
            return ParsedNewsComments(decoded.copy(ok = true, me = decoded.me.ifBlank { me }), true)
        }
        return ParsedNewsComments(empty, false)
    }

    /** Premier texte non vide parmi les clés, sans espaces ni guillemets autour. */
    private fun JsonObject.jsonText(vararg keys: String): String {
        // Keys are tried in order, and a missing key, nested object, array or blank value moves
        // on; e.g. {"a":"  ","b":" x "} with ("a","b") gives "x", and no usable key gives "".
        for (k in keys) {
            val el = this[k] ?: continue
            val raw = runCatching { el.jsonPrimitive.content }.getOrNull().orEmpty().trim().trim('"')
            if (raw.isNotBlank()) return raw
        }
        return ""
    }

    private fun JsonObject.jsonInt(vararg keys: String): Int {
        // The first key that yields a number wins, and doubles are truncated, e.g. 3.7 or "3.7"
        // gives 3; with no usable key the result is 0, so absent and zero look the same.
        for (k in keys) {
            val el = this[k] ?: continue
            runCatching { el.jsonPrimitive.intOrNull }.getOrNull()?.let { return it }
            runCatching { el.jsonPrimitive.contentOrNull?.toDoubleOrNull()?.toInt() }.getOrNull()?.let { return it }
            runCatching { el.jsonPrimitive.contentOrNull?.toIntOrNull() }.getOrNull()?.let { return it }
        }
        return 0
    }

    /**
     * Parses the primitive's text, so both 12 and "12" give 12.0; absent or non-numeric keys fall
     * through to the next key, and the default is 0.0.
     */
    private fun JsonObject.jsonDouble(vararg keys: String): Double {
        for (k in keys) {
            val el = this[k] ?: continue
            runCatching { el.jsonPrimitive.contentOrNull?.toDoubleOrNull() }.getOrNull()?.let { return it }
            runCatching { el.jsonPrimitive.intOrNull?.toDouble() }.getOrNull()?.let { return it }
        }
        return 0.0
    }

    fun archives(): ArchivesResponse =
        json.decodeFromString(call("/api/mobile/archives"))

    // ---- Surveys ----
    fun choisisSurvey(): ChoisisSurveyResponse =
        json.decodeFromString(call("/api/mobile/surveys/choisis"))

    fun activisteSurvey(): ActivisteSurveyResponse =
        json.decodeFromString(call("/api/mobile/surveys/activiste"))

    fun formationSurvey(): FormationSurveyResponse =
        json.decodeFromString(call("/api/mobile/surveys/formation"))

    fun submitChoisis(answersJson: String): ChoisisSurveyResponse =
        json.decodeFromString(postJson("/api/mobile/surveys/choisis", """{"answers":$answersJson}"""))

    fun submitActiviste(answersJson: String): ActivisteSurveyResponse =
        json.decodeFromString(postJson("/api/mobile/surveys/activiste", """{"answers":$answersJson}"""))

    fun submitFormation(answersJson: String): FormationSurveyResponse =
        json.decodeFromString(postJson("/api/mobile/surveys/formation", """{"answers":$answersJson}"""))

    fun joinHq(
        number: String,
        label: String,
        phone: String
    ): OkMessage {
        // The number, label and phone are each escaped through json() before being spliced in.
        val body = "{\"headquartersNumber\":${json(number)},\"headquartersLabel\":${
            json(label)
        },\"phone\":${json(phone)}}"
        return json.decodeFromString(postJson("/api/mobile/hq", body))
    }

    // ---- News ----
    fun news(tag: String = ""): NewsResponse {
        // A blank tag fetches every post; any other tag is URL-encoded into the query.
        val q = if (tag.isBlank()) "" else "?tag=${enc(tag)}"
        return json.decodeFromString(call("/api/mobile/news$q"))
    }

    /**
     * Never throws on network or status errors: both requests are wrapped in runCatching, and a
     * failed request parses as empty.
     */
    fun newsComments(postId: String, sort: String = "popular_desc"): NewsCommentsResponse {
        val q = "postId=${enc(postId)}&sort=${enc(sort)}"
        // The first source is the mobile news endpoint queried by postId; its reply is used only
        // if it carries a "comments" key.
        val primary = runCatching { call("/api/mobile/news?$q") }.getOrNull()
        val primaryParsed = parseNewsComments(primary)
        if (primaryParsed.hasCommentsKey) return primaryParsed.response
        val fallback = runCatching { call("/api/public/news/comments?$q") }.getOrNull()
        val fallbackParsed = parseNewsComments(fallback)
        // The public endpoint supplies the comments, while me and myName fall back to the primary
        // reply's values; if neither reply has the key, the primary result, possibly empty, is
        // returned.
        return if (fallbackParsed.hasCommentsKey) fallbackParsed.response
            .copy(
                ok = true,
                me = fallbackParsed.response.me.ifBlank { primaryParsed.response.me },
                myName = fallbackParsed.response.myName.ifBlank { primaryParsed.response.myName }
            ) else primaryParsed.response.copy(ok = true)
    }

    fun newsReact(postId: String, reaction: String): NewsReactResponse {
        val raw = postJson("/api/mobile/news", "{\"action\":\"react\",\"postId\":${json(postId)},\"reaction\":${json(reaction)}}")
        // A reply without "reactions" becomes ok=false with a fixed message instead of being
        // decoded; a reply that is not an object throws from jsonObject.
        if (!json.parseToJsonElement(raw).jsonObject.containsKey("reactions")) return NewsReactResponse(
            ok = false,
            message = "Réactions bientôt disponibles."
        )
        return json.decodeFromString(raw)
    }

    fun newsShare(postId: String): NewsShareResponse {
        val raw = postJson("/api/mobile/news", "{\"action\":\"share\",\"postId\":${json(postId)}}")
        // Follows the same pattern as newsReact, keyed on "shareCount".
        if (!json.parseToJsonElement(raw).jsonObject.containsKey("shareCount")) return NewsShareResponse(
            ok = false,
            message = "Partage bientôt disponible."
        )
        return json.decodeFromString(raw)
    }

    fun newsCreateComment(
        postId: String,
        body: String,
        parentId: String? = null
    ): OkMessage {
        // A null or blank parent is sent as JSON null rather than as an empty string.
        val parent = parentId?.takeIf { it.isNotBlank() }?.let { json(it) } ?: "null"
        val payload = "{\"action\":\"create\",\"postId\":${json(postId)},\"parentId\":$parent,\"body\":${json(body)}}"
        // Errors are captured instead of thrown, so the caller always gets an OkMessage.
        val runResult = runCatching { postJson("/api/mobile/news", payload) }
        val response = runResult.getOrNull()
        if (!response.isNullOrBlank()) {
            // A non-blank reply that fails to decode is still reported as success.
            return runCatching { json.decodeFromString<OkMessage>(response) }.getOrNull() ?: OkMessage(ok = true)
        }
        val failure = runResult.exceptionOrNull()
        // A failed request reports its exception message; a blank body with no exception gives the
        // generic text.
        val fallback = failure?.message ?: "Envoi impossible."
        return OkMessage(ok = false, message = fallback)
    }

    fun newsLikeComment(commentId: String): NewsLikeResponse =
        json.decodeFromString(postJson("/api/mobile/news", "{\"action\":\"like\",\"commentId\":${json(commentId)}}"))

    fun newsDeleteComment(commentId: String): OkMessage =
        json.decodeFromString(postJson("/api/mobile/news", "{\"action\":\"delete\",\"commentId\":${json(commentId)}}"))

    fun recordNewsView(postId: String): NewsViewResponse =
        json.decodeFromString(postJson("/api/mobile/news", "{\"action\":\"view-post\",\"postId\":${json(postId)}}"))

    // ---- Avatar ----
    @Throws(IOException::class)
    fun uploadAvatar(file: FileSnapshot, mime: String, name: String): AvatarUploadResponse {
        // Reads the whole file into memory and sends it as one multipart part named "file" on the
        // upload client.
        val multipart = multipartBody(fileField = "file", fileName = name, mimeType = mime, fileBytes = file.readBytes())
        return json.decodeFromString(call("/api/mobile/avatar", "POST", body = multipart, multipart = true))
    }

    fun registerAndroidDevice(token: String): OkMessage {
        val body = "{\"platform\":\"android\",\"token\":${json(token)}}"
        return json.decodeFromString(postJson("/api/mobile/push-devices", body))
    }

    fun askAssist(question: String): AssistResponse =
        json.decodeFromString(postJson("/api/mobile/assist", """{"question":${json(question)}}"""))

    fun pointsHistory(): PointsHistoryResponse =
        json.decodeFromString(call("/api/mobile/points-history"))

    fun chatHub(): ChatHubResponse =
        json.decodeFromString(call("/api/mobile/messenger?hub=1"))

    fun sendChat(
        body: String,
        thread: String = "support",
        attachments: List<ChatAttachment> = emptyList()
    ): ChatResponse {
        // A missing mime type is sent as "" and a missing size as 0.
        val att = attachments.joinToString(",") { item ->
            "{\"bucket\":${json(item.bucket)},\"path\":${json(item.path)},\"name\":${json(item.name)},\"mimeType\":${
                json(item.mimeType ?: "")
            },\"size\":${item.size ?: 0L}}"
        }
        val request = "{\"body\":${json(body)},\"thread\":${json(thread)},\"attachments\":[$att]}"
        return json.decodeFromString(postJson("/api/mobile/messenger", request))
    }

    fun sendGuestSupport(body: String, participantId: String, guestToken: String): GuestSupportResponse {
        val request = StringBuilder()
        // context is always "cabinet"; participantId and guestToken are added only when non-blank.
        request.append("{\"body\":").append(json(body)).append(",\"context\":\"cabinet\"")
        if (participantId.isNotBlank()) request.append(",\"participantId\":").append(json(participantId))
        if (guestToken.isNotBlank()) request.append(",\"guestToken\":").append(json(guestToken))
        request.append("}")
        return json.decodeFromString(postJson("/api/public/support", request.toString()))
    }

    /**
     * Mutations de messages (action, messageId, body, reaction) via le POST du messenger.
     */
    fun mutateChat(
        action: String,
        messageId: String,
        body: String = "",
        reaction: String = ""
    ): OkMessage {
        // All four fields are always sent, with unused ones as empty strings.
        val req = """{"action":${json(action)},"messageId":${json(messageId)},"body":${json(body)},"reaction":${json(reaction)}}"""
        return json.decodeFromString(postJson("/api/mobile/messenger", req))
    }

    @Throws(IOException::class)
    fun uploadChatFile(file: FileSnapshot, mime: String, name: String): ChatUploadResponse {
        val multipart = multipartBody(fileField = "file", fileName = name, mimeType = mime, fileBytes = file.readBytes())
        return json.decodeFromString(call("/api/mobile/messenger/upload", "POST", body = multipart, multipart = true))
    }

    private fun multipartBody(
        parts: List<Pair<String, String>> = emptyList(),
        fileField: String,
        fileName: String,
        mimeType: String,
        fileBytes: ByteArray
    ): ByteArrayContent {
        // Two random hex values make it unlikely that the boundary occurs inside the file bytes.
        val boundary = buildString {
            append("ParticipantForm")
            append(Random.nextLong().toString(16))
            append(Random.nextLong().toString(16))
        }
        val crlf = "\r\n".toByteArray(Charsets.UTF_8)
        // Each line and each CRLF is kept as a separate array and joined once at the end, so the
        // total size is known before copying.
        val payloadChunks = ArrayList<ByteArray>(parts.size * 4 + 8)
        fun line(text: String) {
            payloadChunks.add(text.toByteArray(Charsets.UTF_8))
        }
        // Text fields come first: boundary, disposition, blank line, then the value with CR and LF
        // replaced by spaces, so a value cannot end its part early.
        for ((key, value) in parts) {
            line("--$boundary"); payloadChunks.add(crlf)
            line("Content-Disposition: form-data; name=\"${headerToken(key)}\""); payloadChunks.add(crlf)
            payloadChunks.add(crlf)
            line(value.replace("\r", " ").replace("\n", " ")); payloadChunks.add(crlf)
        }
        // A file name that cleans to blank is sent as "file".
        val safeName = headerToken(fileName).ifBlank { "file" }
        // Drops parameters, e.g. "image/jpeg; charset=x" becomes "image/jpeg"; a blank type
        // becomes application/octet-stream.
        val safeMime = mimeType.substringBefore(';').trim().ifBlank { "application/octet-stream" }
        line("--$boundary"); payloadChunks.add(crlf)
        line("Content-Disposition: form-data; name=\"${headerToken(fileField)}\"; filename=\"$safeName\""); payloadChunks.add(crlf)
        line("Content-Type: $safeMime"); payloadChunks.add(crlf)
        payloadChunks.add(crlf)
        payloadChunks.add(fileBytes)
        payloadChunks.add(crlf)
        // The closing delimiter with its trailing "--" ends the body.
        line("--$boundary--"); payloadChunks.add(crlf)
        val total = payloadChunks.sumOf { it.size }
        val output = ByteArray(total)
        var offset = 0
        for (chunk in payloadChunks) {
            chunk.copyInto(output, offset)
            offset += chunk.size
        }
        // The boundary goes in the Content-Type parameter so the server can split the parts.
        return ByteArrayContent(output, ContentType.parse("multipart/form-data").withParameter("boundary", boundary))
    }

    /**
     * Sends only references to files already uploaded, as JSON arrays of path, name, type and
     * size, together with the participant's text.
     */
    fun submitProof(applicationId: String, photos: List<MediaFile>, videos: List<MediaFile>, text: String): OkMessage {
        val photoFiles = photos.joinToString(",") {
            "{\"path\":${json(it.path)},\"name\":${json(it.name)},\"type\":${json(it.type ?: "image/jpeg")},\"size\":${it.size}}"
        }
        val vidFiles = videos.joinToString(",") {
            "{\"path\":${json(it.path)},\"name\":${json(it.name)},\"type\":${json(it.type ?: "image/jpeg")},\"size\":${it.size}}"
        }
        val body = "{\"applicationId\":${json(applicationId)},\"photoFiles\":[$photoFiles],\"videoFiles\":[$vidFiles],\"participantText\":${json(text)}}"
        return json.decodeFromString(postJson("/api/mobile/mission-applications/proof", body))
    }

    @Throws(IOException::class)
    fun uploadProofFile(
        applicationId: String,
        file: FileSnapshot,
        contentType: String,
        folder: String
    ): UploadResponse {
        val sourceFile = file.file
        val totalBytes = sourceFile.length()
        // Files above 4 MiB go through the chunk endpoint; a file of exactly 4 MiB still uses the
        // single request below.
        val CHUNK_LIMIT = 4 * 1024 * 1024L
        if (totalBytes > CHUNK_LIMIT) {
            // Uses ceiling division, e.g. 10 MiB gives (10 + 4 - 1) / 4 = 3 chunks of 4, 4 and 2
            // MiB.
            val count = ((sourceFile.length() + CHUNK_LIMIT - 1) / CHUNK_LIMIT).toInt()
            // One random id is shared by every chunk of this file, so the server can group the
            // chunks.
            val transferId = run {
                val first = Random.nextLong().toString(16)
                val second = Random.nextLong().toString(16)
                "$first$second"
            }
            var finalPath = ""
            for (index in 0 until count) {
                // The offset stays a Long because CHUNK_LIMIT is a Long.
                val start = index * CHUNK_LIMIT
                val sizeInt = minOf(CHUNK_LIMIT, sourceFile.length() - start).toInt()
                var raw = ByteArray(sizeInt)
                // Reopens the file for each chunk and skips to its offset, so only one chunk is
                // held in memory at a time.
                FileInputStream(sourceFile).use { fis ->
                    var skipped = 0L
                    while (skipped < start) {
                        val s = fis.skip(start - skipped)
                        // skip can return 0, for example at end of file; breaking here avoids an
                        // endless loop.
                        if (s <= 0) break
                        skipped += s
                    }
                    var read = 0
                    while (read < sizeInt) {
                        val r = fis.read(raw, read, sizeInt - read)
                        if (r < 0) break
                        read += r
                    }
                    // After a short read, e.g. if the file shrank, the array is trimmed so no
                    // trailing zeros are sent.
                    if (read != sizeInt) raw = raw.copyOf(read)
                }
                val multipart = multipartBody(
                    parts = listOf(
                        "applicationId" to applicationId,
                        "folder" to folder,
                        "uploadId" to transferId,
                        "fileName" to file.fileName,
                        "contentType" to contentType,
                        "finalPath" to finalPath,
                        "chunkIndex" to index.toString(),
                        "totalChunks" to count.toString()
                    ),
                    fileField = "chunk",
                    fileName = "chunk-$index",
                    mimeType = contentType,
                    fileBytes = raw
                )
                val resp = call(
                    "/api/mobile/mission-applications/proof/upload-chunk",
                    "POST",
                    body = multipart,
                    multipart = true
                )
                val chunk = json.decodeFromString<ChunkUploadResponse>(resp)
                // The first rejected chunk ends the upload with the server's message.
                if (!chunk.ok) return UploadResponse(ok = false, message = chunk.message)
                // The server may return a final path, which is echoed in every later chunk; it
                // starts empty.
                finalPath = chunk.finalPath ?: finalPath
                // Success is returned as soon as the server reports done with a file, even before
                // the last index.
                if (chunk.done && chunk.file != null) return UploadResponse(ok = true, file = chunk.file)
            }
            // Sending every chunk without getting a done reply counts as failure.
            return UploadResponse(ok = false, message = "Téléversement incomplet.")
        }

        val multipart = multipartBody(
            parts = listOf(
                "applicationId" to applicationId,
                "folder" to folder
            ),
            fileField = "file",
            fileName = file.fileName,
            mimeType = contentType,
            fileBytes = file.readBytes()
        )
        // Small files go in a single request, read whole into memory.
        val legacyResp = call("/api/mobile/mission-applications/proof/upload", "POST", body = multipart, multipart = true)
        return json.decodeFromString(legacyResp)
    }

    fun markNoticesRead(ids: List<String>): OkMessage {
        // Blank ids are dropped; an empty list still sends {"ids":[]}.
        val cleanIds = ids.filter { it.isNotBlank() }
        val req = "{\"ids\":[${cleanIds.joinToString(",") { json(it) }}]}"
        return json.decodeFromString(postJson("/api/mobile/notifications", req))
    }

    fun redeemPrize(slug: String): OkMessage {
        val body = """{"prizeSlug":${json(slug)}}"""
        return json.decodeFromString(postJson("/api/mobile/prizes", body))
    }

    fun cancelPrize(requestId: String): OkMessage {
        val body = "{\"requestId\":${json(requestId)}}"
        // The DELETE carries a JSON body and goes through call, so it also gets root fallback.
        return json.decodeFromString(call("/api/mobile/prizes", "DELETE", TextContent(body, ContentType.Application.Json)))
    }

    fun changePassword(currentPassword: String, newPassword: String): OkMessage {
        val body = buildString {
            append("{\"currentPassword\":")
            append(json(currentPassword))
            append(",\"newPassword\":")
            append(json(newPassword))
            append(",\"newPasswordConfirm\":")
            // The confirmation field is always the new password itself.
            append(json(newPassword))
            append("}")
        }
        return json.decodeFromString(postJson("/api/mobile/auth/change-password", body))
    }

    /**
     * Dismiss and appeal post to the same endpoint; only dismiss carries an action field.
     */
    fun dismissWarning(sanctionId: String): OkMessage =
        json.decodeFromString(postJson("/api/mobile/sanctions", "{\"action\":\"dismiss\",\"sanctionId\":${json(sanctionId)}}"))

    fun appealSanction(sanctionId: String, text: String): OkMessage {
        val body = "{\"sanctionId\":${json(sanctionId)},\"appealText\":${json(text)}}"
        return json.decodeFromString(postJson("/api/mobile/sanctions", body))
    }

    fun getAuthToken(): String? = session.token
    fun getSessionParticipantName(): String? = session.participantName
    fun getSessionParticipantNumber(): String? = session.participantNumber
    /**
     * Returns the configured first root, which is not necessarily the root used last.
     */
    fun getBase(): String = base

    /** Résout une URL de média : locale vers l’émulateur, relative vers la racine préférée. */
    fun mediaUrl(raw: String?): String? {
        // Null or blank input gives null.
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        val normalized = trimmed
            .replace("http://127.0.0.1", "http://10.0.2.2")
            .replace("http://localhost", "http://10.0.2.2")
        // Any absolute URL, http or https, is returned as is.
        if (normalized.startsWith("http")) return normalized
        if (normalized.startsWith("/")) {
            val origin = preferredRoot()?.trimEnd('/')?.ifBlank { null } ?: orderedRoots().first()
            return "$origin$normalized"
        }
        // Anything else, such as "a.png", is returned unchanged.
        return normalized
    }
}

@Throws(IOException::class)
fun inviteShareText(code: String?, fullUrl: String? = null): String {
    // The link is appended on its own line only when referralRegisterUrl returns one.
    val url = referralRegisterUrl(code, fullUrl)
    return buildString {
        append("Rejoins Le Collectif Nova dans l’application Nova.")
        if (url.isNotEmpty()) append("\n").append(url)
    }
}

/**
 * Lien d'inscription : l'URL explicite si elle est fournie, sinon un lien
 * construit à partir des seuls chiffres du code (vide s'il n'y en a aucun).
 */
@Throws(IOException::class)
fun referralRegisterUrl(code: String?, fullUrl: String? = null): String {
    // An explicit URL wins once trimmed.
    val explicit = fullUrl?.trim().orEmpty()
    if (explicit.isNotBlank()) return explicit
    // Keeps only the digits, e.g. "AB-12 34" gives "1234"; a code with no digits gives "".
    val digits = code.orEmpty().filter { it.isDigit() }
    if (digits.isEmpty()) return ""
    return "https://id.app.example/register?ref=$digits"
}
