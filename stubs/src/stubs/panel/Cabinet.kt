// Part of the test stand-in for the panel server (not the real server): the cabinet (rules, forms,
// headquarters and join requests, sanctions, weekly pack, profile extra), geography, HQ join, sanctions actions.
package stubs.panel

import kotlinx.serialization.json.JsonObject

internal fun Routes.cabinetRoutes(s: PanelState) {
    get("/api/mobile/geography", Auth.NONE) {
        val pairs = s.headquarters.map { it.department to it.city }.distinct()
        ok("options" to pairs.map { (d, c) -> obj("department" to d, "nearestCenter" to c) })
    }

    get("/api/mobile/cabinet") { r ->
        val p = r.me
        ok("links" to obj("support" to "/messenger?thread=support", "group" to "/messenger?thread=group"),
            "rules" to s.rules.map { obj("code" to it.code, "title" to it.title, "body" to it.body, "text" to it.body) },
            "forms" to obj(*FORMS.map { it to obj("completed" to (it in p.forms)) }.toTypedArray()),
            "headquarters" to s.headquarters.map {
                obj("number" to it.number, "name" to it.name, "label" to "${hqDisplayNumber(it.number)} - ${it.department} - ${it.city}",
                    "city" to it.city, "department" to it.department)
            },
            "hqRequests" to s.hqRequests.filter { it.participant == p.number }.asReversed().map {
                obj("id" to it.id, "headquartersNumber" to it.headquartersNumber, "headquartersLabel" to it.label,
                    "status" to it.status, "createdAt" to iso(it.createdAt))
            },
            "sanctions" to s.sanctionsJson(p.number),
            "weeklyPack" to weeklyPack(p),
            "extra" to s.profileJson(p).filterKeys { it in EXTRA_KEYS })
    }

    post("/api/mobile/hq") { r ->
        val p = r.me
        val number = r.str("headquartersNumber")
        val hq = s.headquarters.firstOrNull { it.number == number || hqDisplayNumber(it.number) == number }
        when {
            hq == null -> fail("QG introuvable.")
            digits(r.str("phone")).length < 8 -> fail("Numéro de téléphone invalide.")
            p.hqNumber == hq.number -> fail("Tu es déjà membre de ce QG.")
            s.hqRequests.any { it.participant == p.number && it.status == "pending" } -> fail("Une demande est déjà en cours.")
            else -> {
                val label = r.str("headquartersLabel").ifBlank { "${hqDisplayNumber(hq.number)} - ${hq.department} - ${hq.city}" }
                s.hqRequests += HqRequest(s.nextId("hq"), p.number, hq.number, label, r.str("phone"), "pending", s.now())
                ok("message" to "Demande envoyée au QG.")
            }
        }
    }

    post("/api/mobile/sanctions") { r ->
        val sanction = s.sanctions.firstOrNull { it.id == r.str("sanctionId") && it.participant == r.me.number }
            ?: return@post fail("Sanction introuvable.")
        if (r.str("action") == "dismiss") {
            sanction.dismissed = true
            return@post ok("message" to "Avertissement lu.")
        }
        val text = r.str("appealText")
        when {
            r.str("action").isNotEmpty() -> fail("Action inconnue.")
            text.length < 10 -> fail("Explique ta contestation en quelques phrases.")
            sanction.appealText != null -> fail("Une contestation est déjà en cours pour cette sanction.")
            else -> {
                sanction.appealText = text
                sanction.status = "appealed"
                ok("message" to "Contestation envoyée. Le QG national te répondra.")
            }
        }
    }
}

val FORMS = listOf("choisis", "activiste", "formation")
private val EXTRA_KEYS = setOf("additionalStatus", "rankName", "statusName", "coefficient", "rankCoefficient", "hqNumber", "department",
    "nearestCenter", "registeredAt", "issueDate", "hours", "missionsDone", "prizePointsSpent", "prizesUsd", "phone", "whatsapp")

fun PanelState.sanctionsJson(number: String): JsonObject {
    val mine = sanctions.filter { it.participant == number }
    fun row(x: Sanction) = obj("id" to x.id, "kind" to x.kind, "reason" to x.reason, "status" to x.status, "sourceSlug" to x.sourceSlug,
        "createdAt" to iso(x.createdAt), "appealText" to x.appealText)
    return obj("warningCount" to mine.count { it.kind == "warning" },
        "activeBan" to activeBan(number)?.let(::row),
        "undismissedWarning" to mine.firstOrNull { it.kind == "warning" && !it.dismissed }?.let(::row),
        "items" to mine.asReversed().map(::row))
}

/** This week's small tasks: the avatar and the three forms not done yet. */
private fun weeklyPack(p: Participant): List<JsonObject> = buildList {
    if (p.avatarPath == null) add(obj("title" to "Ajoute ta photo de profil", "pointsLabel" to "+${PanelState.AVATAR_POINTS} pts", "kind" to "avatar", "route" to "/avatar"))
    if ("choisis" !in p.forms) add(obj("title" to "Choisis ta trajectoire", "pointsLabel" to "+$SURVEY_POINTS pts", "kind" to "choisis", "route" to "/forms/choisis"))
    if ("activiste" !in p.forms) add(obj("title" to "Questionnaire activiste", "pointsLabel" to "+$ACTIVISTE_POINTS pts", "kind" to "activiste", "route" to "/forms/activiste"))
    if ("formation" !in p.forms) add(obj("title" to "Quiz de formation", "pointsLabel" to "jusqu’à +${FORMATION_QUIZ.size * FORMATION_POINTS_PER_ANSWER} pts", "kind" to "formation", "route" to "/forms/formation"))
}
