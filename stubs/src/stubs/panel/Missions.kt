// Part of the test stand-in for the panel server (not the real server): missions, applications,
// proof uploads (whole or in chunks), proof submission and archives.
package stubs.panel

import kotlinx.serialization.json.JsonObject

internal fun Routes.missionRoutes(s: PanelState) {
    get("/api/public/active-missions", Auth.OPTIONAL) {
        ok("missions" to s.missions.values.filter { it.acceptingApplications }.map(::missionRow))
    }

    get("/api/mobile/missions") { ok("missions" to s.missions.values.map(::missionRow)) }

    get("/api/mobile/missions/*") { r ->
        val m = r.rest.toIntOrNull()?.let { s.missions[it] } ?: return@get fail("Mission introuvable.", status = 404)
        val app = s.applications.lastOrNull { it.participant == r.me.number && it.missionNumber == m.number }
        ok("csrf" to r.csrf(), "acceptingApplications" to m.acceptingApplications, "mission" to missionDetail(m),
            "application" to app?.let { s.brief(it) })
    }

    get("/api/mobile/mission-applications") { r ->
        ok("applications" to s.applications.filter { it.participant == r.me.number }.asReversed().map { s.brief(it) },
            "csrf" to r.csrf())
    }

    post("/api/mobile/mission-applications") { r ->
        val p = r.me
        val m = r.json.int("missionNumber")?.let { s.missions[it] } ?: return@post fail("Mission introuvable.")
        val mine = s.applications.filter { it.participant == p.number && it.missionNumber == m.number }
        val open = mine.lastOrNull { it.proofStatus != "approved" && it.proofStatus != "expired" }
        when {
            !m.acceptingApplications -> fail("Cette mission ne prend plus de candidatures.")
            open != null -> fail("Tu as déjà une candidature ouverte pour cette mission.", "applicationId" to open.id)
            mine.any { it.proofStatus == "approved" } && !m.repeatable -> fail("Tu as déjà réalisé cette mission.")
            else -> {
                val app = Application(s.nextId("app_"), p.number, m.number, s.now())
                s.applications += app
                ok("applicationId" to app.id, "message" to "Candidature enregistrée.")
            }
        }
    }

    post("/api/mobile/mission-applications/proof/upload") { r ->
        val app = s.ownApplication(r.me, r.field("applicationId")) ?: return@post fail("Candidature introuvable.")
        val folder = r.field("folder")
        val file = r.part("file")
        val mime = file?.contentType?.substringBefore(';')?.trim()?.lowercase().orEmpty()
        uploadProblem(app, folder, mime, file?.bytes?.size ?: 0)?.let { return@post fail(it) }
        val key = "proofs/${app.id}/$folder/${s.randomHex(8)}.${extensionFor(mime, file!!.filename.orEmpty())}"
        s.media[key] = MediaBlob(mime, file.bytes, r.me.number)
        ok("file" to mediaFile(key, file.filename ?: "file", mime, file.bytes.size.toLong()))
    }

    post("/api/mobile/mission-applications/proof/upload-chunk") { r ->
        val app = s.ownApplication(r.me, r.field("applicationId")) ?: return@post fail("Candidature introuvable.")
        val folder = r.field("folder")
        val mime = r.field("contentType").substringBefore(';').lowercase()
        val chunk = r.part("chunk")
        val index = r.field("chunkIndex").toIntOrNull() ?: -1
        val total = r.field("totalChunks").toIntOrNull() ?: 0
        val uploadId = r.field("uploadId")
        uploadProblem(app, folder, mime, chunk?.bytes?.size ?: 0)?.let { return@post fail(it) }
        if (uploadId.isBlank() || total !in 1..200 || index !in 0 until total) return@post fail("Morceau invalide.")
        val fileName = r.field("fileName").ifBlank { "video" }
        val up = s.uploads.getOrPut(uploadId) {
            ChunkUpload(uploadId, r.me.number, app.id, folder, fileName, mime, total,
                "proofs/${app.id}/$folder/${s.randomHex(8)}.${extensionFor(mime, fileName)}")
        }
        if (up.participant != r.me.number || up.applicationId != app.id || up.totalChunks != total) return@post fail("Envoi incohérent.")
        up.chunks[index] = chunk!!.bytes
        if (up.chunks.size < total) {
            return@post if (index == total - 1) fail("Morceaux manquants : ${(0 until total).filter { it !in up.chunks }.joinToString()}.")
            else ok("done" to false, "finalPath" to up.finalPath)
        }
        val bytes = java.io.ByteArrayOutputStream().apply { (0 until total).forEach { write(up.chunks.getValue(it)) } }.toByteArray()
        s.media[up.finalPath] = MediaBlob(mime, bytes, r.me.number)
        s.uploads.remove(uploadId)
        ok("done" to true, "finalPath" to up.finalPath, "file" to mediaFile(up.finalPath, fileName, mime, bytes.size.toLong()))
    }

    post("/api/mobile/mission-applications/proof") { r ->
        val app = s.ownApplication(r.me, r.str("applicationId")) ?: return@post fail("Candidature introuvable.")
        when (app.proofStatus) {
            "pending", "qg_recommended" -> return@post fail("Ta preuve est déjà en examen.")
            "approved" -> return@post fail("Cette mission est déjà validée.")
        }
        fun files(key: String) = r.json.objects(key).map {
            StoredFile(it.text("path"), it.text("name"), it.text("type").ifBlank { "application/octet-stream" }, it.int("size")?.toLong() ?: 0)
        }
        val photos = files("photoFiles")
        val videos = files("videoFiles")
        if (photos.isEmpty() && videos.isEmpty()) return@post fail("Ajoute au moins une photo ou une vidéo.")
        (photos + videos).firstOrNull { !it.path.startsWith("proofs/${app.id}/") || it.path !in s.media }
            ?.let { return@post fail("Fichier introuvable : ${it.name.ifBlank { it.path }}.") }
        app.photos = photos
        app.videos = videos
        app.participantText = r.str("participantText")
        app.proofStatus = "pending"
        app.requestStatus = "proof_submitted"
        app.reviewComment = null
        app.nationalComment = null
        app.submittedAt = s.now()
        ok("message" to "Preuve envoyée. Ton QG va l’examiner.", "applicationId" to app.id)
    }

    get("/api/mobile/archives") { r ->
        ok("tasks" to s.approvedApplications(r.me.number).asReversed().map { a ->
            val m = s.missions[a.missionNumber]
            obj("missionNumber" to a.missionNumber, "title" to (m?.title ?: "Mission ${a.missionNumber}"), "kind" to "mission",
                "completedAt" to iso(a.reviewedAt), "hours" to (m?.hours ?: 0.0), "points" to a.pointsAwarded, "illustrationUrl" to m?.illustrationUrl)
        })
    }
}

fun PanelState.ownApplication(p: Participant, id: String): Application? =
    applications.firstOrNull { it.id == id && it.participant == p.number }

private fun uploadProblem(app: Application, folder: String, mime: String, size: Int): String? = when {
    app.proofStatus in setOf("pending", "qg_recommended", "approved") -> "La preuve de cette mission est déjà envoyée."
    folder != "photos" && folder != "videos" -> "Dossier inconnu."
    size == 0 -> "Fichier vide."
    folder == "photos" && !mime.startsWith("image/") -> "Seules les photos sont acceptées ici."
    folder == "videos" && !mime.startsWith("video/") -> "Seules les vidéos sont acceptées ici."
    else -> null
}

fun mediaFile(path: String, name: String, type: String, size: Long) =
    obj("path" to path, "name" to name, "type" to type, "size" to size, "url" to "/media/$path")

fun missionRow(m: Mission): JsonObject = obj("missionNumber" to m.number, "title" to m.title, "category" to m.category,
    "domain" to m.category, "hours" to m.hours, "basePoints" to m.basePoints, "illustrationUrl" to m.illustrationUrl,
    "taskAddress" to m.address, "repeatable" to m.repeatable, "acceptingApplications" to m.acceptingApplications)

fun missionDetail(m: Mission): JsonObject = obj("missionNumber" to m.number, "repeatable" to m.repeatable, "title" to m.title,
    "category" to m.category, "hours" to m.hours, "basePoints" to m.basePoints, "illustrationUrl" to m.illustrationUrl,
    "taskDescription" to m.description, "taskAddress" to m.address, "steps" to m.steps, "validation" to m.validation)

/** ApplicationBrief: snake_case keys, as the client's @SerialName say. */
fun PanelState.brief(a: Application): JsonObject = obj("id" to a.id, "mission_number" to a.missionNumber,
    "mission_title" to missions[a.missionNumber]?.title, "request_status" to a.requestStatus, "proof_status" to a.proofStatus,
    "proof_review_comment" to a.reviewComment, "national_comment" to a.nationalComment)
