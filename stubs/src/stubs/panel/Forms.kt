// Part of the test stand-in for the panel server (not the real server): the three surveys
// (choisis, activiste, formation quiz): questions, submission, alreadyCompleted, formation score and points.
package stubs.panel

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

const val SURVEY_POINTS = 20
/** The Activiste form says "+30 pts" (FormPages, "Fiche enregistrée"). */
const val ACTIVISTE_POINTS = 30
const val FORMATION_POINTS_PER_ANSWER = 10

class Question(val id: String, val prompt: String, val options: List<Pair<String, String>>, val correct: String? = null)

val CHOISIS_QUESTIONS = listOf(
    Question("motivation", "Qu’est-ce qui te motive le plus ?", listOf("aider" to "Aider mon quartier", "apprendre" to "Apprendre et me former",
        "organiser" to "Organiser des actions", "communiquer" to "Communiquer et informer")),
    Question("temps", "Combien de temps peux-tu donner par semaine ?", listOf("1-2h" to "1 à 2 heures", "3-5h" to "3 à 5 heures", "6h+" to "6 heures ou plus")),
    Question("terrain", "Quel type de mission préfères-tu ?", listOf("terrain" to "Sur le terrain", "education" to "Éducation", "numerique" to "Numérique")),
)
private val TRAJECTORIES = mapOf("aider" to "Solidarité", "apprendre" to "Formation", "organiser" to "Organisation", "communiquer" to "Communication")

val FORMATION_QUIZ = listOf(
    Question("f1", "Combien d’avertissements entraînent une suspension ?", listOf("1" to "Un", "2" to "Deux", "3" to "Trois"), "3"),
    Question("f2", "Que doit montrer une preuve de mission ?", listOf("reel" to "La mission réellement accomplie", "selfie" to "Un selfie",
        "autre" to "N’importe quelle photo"), "reel"),
    Question("f3", "Comment gagner un ticket de loterie ?", listOf("mission" to "Avec une mission validée", "payer" to "En payant",
        "ami" to "En invitant un ami"), "mission"),
    Question("f4", "Où contester une sanction ?", listOf("cabinet" to "Dans le cabinet", "reseaux" to "Sur les réseaux sociaux",
        "nulle" to "Nulle part"), "cabinet"),
)

private val TENURE = listOf("lt1" to "Moins d’un an", "1to3" to "1 à 3 ans", "gt3" to "Plus de 3 ans")
private val SKILL_GROUPS = listOf(
    "Communication" to listOf("redaction" to "Rédaction", "photo" to "Photo", "video" to "Vidéo"),
    "Organisation" to listOf("logistique" to "Logistique", "animation" to "Animation de groupe"),
    "Technique" to listOf("informatique" to "Informatique", "bricolage" to "Bricolage"),
)
private val WILLINGNESS = listOf("yes" to "Oui", "maybe" to "Peut-être", "no" to "Non")

internal fun Routes.formRoutes(s: PanelState) {
    get("/api/mobile/surveys/choisis") { r -> json(200, choisisJson(r.me)) }
    get("/api/mobile/surveys/activiste") { r -> json(200, activisteJson(r.me)) }
    get("/api/mobile/surveys/formation") { r -> json(200, formationJson(r.me)) }

    post("/api/mobile/surveys/choisis") { r ->
        val p = r.me
        if ("choisis" in p.forms) return@post json(200, choisisJson(p).with("message" to "Formulaire déjà rempli."))
        val answers = answersOf(r)
        if (CHOISIS_QUESTIONS.any { q -> q.options.none { it.first == answers[q.id] } }) return@post fail("Réponds à toutes les questions.")
        p.forms["choisis"] = FormResult(answers, s.now(), pointsAwarded = SURVEY_POINTS)
        s.addPoints(p.number, SURVEY_POINTS.toDouble(), "Formulaire Choisis", "form")
        json(200, choisisJson(p).with("alreadyCompleted" to false, "pointsAwarded" to SURVEY_POINTS, "message" to "Merci ! +$SURVEY_POINTS pts"))
    }

    post("/api/mobile/surveys/activiste") { r ->
        val p = r.me
        if ("activiste" in p.forms) return@post json(200, activisteJson(p).with("message" to "Formulaire déjà rempli."))
        val a = r.json["answers"] as? JsonObject ?: JsonObject(emptyMap())
        val skills = a.strings("skills")
        val allSkills = SKILL_GROUPS.flatMap { g -> g.second.map { it.first } }
        val problem = when {
            TENURE.none { it.first == a.text("tenure") } -> "Indique depuis quand tu es dans le mouvement."
            skills.isEmpty() && a.text("skillsOther").isBlank() -> "Choisis au moins une compétence."
            skills.any { it !in allSkills } -> "Compétence inconnue."
            a.text("teachingExperience") !in setOf("yes", "no") -> "Dis-nous si tu as déjà enseigné."
            WILLINGNESS.none { it.first == a.text("willingToTeach") } -> "Dis-nous si tu veux transmettre tes compétences."
            else -> null
        }
        if (problem != null) return@post fail(problem)
        p.forms["activiste"] = FormResult(a.mapValues { (it.value as? JsonPrimitive)?.contentOrNull ?: it.value.toString() }, s.now(),
            pointsAwarded = ACTIVISTE_POINTS)
        s.addPoints(p.number, ACTIVISTE_POINTS.toDouble(), "Formulaire Activiste", "form")
        json(200, activisteJson(p).with("alreadyCompleted" to false, "pointsAwarded" to ACTIVISTE_POINTS, "message" to "Merci ! +$ACTIVISTE_POINTS pts"))
    }

    post("/api/mobile/surveys/formation") { r ->
        val p = r.me
        if ("formation" in p.forms) return@post json(200, formationJson(p).with("pointsAwarded" to 0, "message" to "Quiz déjà terminé."))
        val answers = answersOf(r)
        if (FORMATION_QUIZ.any { q -> q.options.none { it.first == answers[q.id] } }) return@post fail("Réponds à toutes les questions.")
        val correct = FORMATION_QUIZ.count { answers[it.id] == it.correct }
        val points = correct * FORMATION_POINTS_PER_ANSWER
        p.forms["formation"] = FormResult(answers, s.now(), correct, points)
        if (points > 0) s.addPoints(p.number, points.toDouble(), "Quiz de formation ($correct/${FORMATION_QUIZ.size})", "form")
        json(200, formationJson(p).with("alreadyCompleted" to false, "message" to "$correct bonne(s) réponse(s) sur ${FORMATION_QUIZ.size} : +$points pts"))
    }
}

private fun answersOf(r: Req): Map<String, String> =
    (r.json["answers"] as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.contentOrNull?.trim().orEmpty() }.orEmpty()

private fun options(list: List<Pair<String, String>>) = list.map { (id, label) -> obj("id" to id, "label" to label) }
private fun questions(list: List<Question>) = list.map { obj("id" to it.id, "prompt" to it.prompt, "options" to options(it.options)) }

private fun choisisJson(p: Participant): JsonObject {
    val done = p.forms["choisis"]
    return obj("ok" to true, "completed" to (done != null), "alreadyCompleted" to (done != null),
        "intro" to "Trois questions pour choisir la trajectoire qui te ressemble.", "questions" to questions(CHOISIS_QUESTIONS),
        "trajectoryPrimary" to done?.let { TRAJECTORIES[it.answers["motivation"]] })
}

private fun activisteJson(p: Participant): JsonObject {
    val done = "activiste" in p.forms
    return obj("ok" to true, "completed" to done, "alreadyCompleted" to done,
        "intro" to "Parle-nous de ton expérience et de ce que tu sais faire.", "tenure" to options(TENURE),
        "skillGroups" to SKILL_GROUPS.map { (title, skills) -> obj("title" to title, "skills" to options(skills)) },
        "willingness" to options(WILLINGNESS))
}

private fun formationJson(p: Participant): JsonObject {
    val done = p.forms["formation"]
    return obj("ok" to true, "completed" to (done != null), "alreadyCompleted" to (done != null),
        "pointsAwarded" to (done?.pointsAwarded ?: 0), "questions" to questions(FORMATION_QUIZ), "correctCount" to (done?.correctCount ?: 0),
        "totalPoints" to FORMATION_QUIZ.size * FORMATION_POINTS_PER_ANSWER)
}
