// Part of the test stand-in for the panel server (not the real server): notifications, the messenger
// (hub, support and read-only group threads, read markers, send, reactions, delete, attachments) and guest support.
package stubs.panel

import kotlinx.serialization.json.JsonObject

val REACTIONS = setOf("green", "congo", "fire", "hands", "star", "force", "joy", "thanks")

internal fun Routes.messengerRoutes(s: PanelState) {
    get("/api/mobile/notifications") { r ->
        val mine = s.notices.filter { it.participant == r.me.number }.asReversed()
        ok("notifications" to mine.map {
            obj("id" to it.id, "title" to it.title, "body" to it.body, "eventType" to it.eventType, "missionNumber" to it.missionNumber,
                "createdAt" to iso(it.createdAt), "readAt" to iso(it.readAt))
        }, "unread" to mine.count { it.readAt == null })
    }

    post("/api/mobile/notifications") { r ->
        val ids = r.json.strings("ids").toSet()
        val marked = s.notices.filter { it.participant == r.me.number && it.id in ids && it.readAt == null }
        marked.forEach { it.readAt = s.now() }
        ok("message" to "${marked.size} notification(s) lue(s).")
    }

    get("/api/mobile/messenger") { r ->
        val p = r.me
        if (r.q("hub").isNotEmpty() && r.q("thread").isEmpty()) {
            val threads = listOf(
                Triple("support", "Support QG", "Pose tes questions à l’équipe"),
                Triple("group", "Groupe", "Annonces du QG national · lecture seule"),
            ).map { (id, title, subtitle) ->
                val key = s.threadKey(p, id)!!
                obj("id" to id, "title" to title, "subtitle" to subtitle,
                    "lastBody" to s.chat.lastOrNull { it.threadKey == key }?.let { it.body.ifBlank { "📎 Pièce jointe" } }.orEmpty(),
                    "unread" to s.unread(p, key))
            }
            return@get ok("threads" to threads, "unread" to threads.sumOf { it.int("unread") ?: 0 })
        }
        val thread = r.q("thread").ifBlank { "support" }
        val key = s.threadKey(p, thread) ?: return@get fail("Conversation introuvable.")
        if (r.q("peek") != "1") s.markRead(p, key)
        json(200, s.threadJson(p, thread, key))
    }

    post("/api/mobile/messenger") { r ->
        val p = r.me
        val action = r.str("action")
        if (action.isNotEmpty()) return@post mutate(s, p, action, r.str("messageId"), r.str("reaction"))
        val thread = r.str("thread").ifBlank { "support" }
        val key = s.threadKey(p, thread) ?: return@post fail("Conversation introuvable.")
        if (thread == "group") return@post fail("Ce canal est en lecture seule.")
        val body = r.str("body")
        val attachments = r.json.objects("attachments").map {
            val path = it.text("path")
            val blob = s.media[path]
            if (blob == null || blob.owner != p.number) return@post fail("Pièce jointe introuvable : ${it.text("name").ifBlank { path }}.")
            ChatAttachment(it.text("bucket").ifBlank { "chat" }, path, it.text("name").ifBlank { path.substringAfterLast('/') },
                it.text("mimeType").ifBlank { blob.mimeType }, blob.bytes.size.toLong(), "/media/$path")
        }
        when {
            body.isBlank() && attachments.isEmpty() -> return@post fail("Écris un message.")
            body.length > 4000 -> return@post fail("Message trop long.")
            attachments.size > 6 -> return@post fail("Six pièces jointes au plus.")
        }
        s.chat += ChatMsg(s.nextId("m"), s.nextSeq(), key, "participant", p.number, p.fullName, body, s.now(), attachments)
        s.markRead(p, key)
        json(200, s.threadJson(p, thread, key))
    }

    post("/api/mobile/messenger/upload") { r ->
        val file = r.part("file")
        if (file == null || file.bytes.isEmpty()) return@post fail("Fichier vide.")
        val name = file.filename?.ifBlank { null } ?: "file"
        val mime = file.contentType?.substringBefore(';')?.trim()?.ifBlank { null } ?: "application/octet-stream"
        val path = "chat/${r.me.number}/${s.randomHex(6)}-${safeName(name)}"
        s.media[path] = MediaBlob(mime, file.bytes, r.me.number)
        ok("attachment" to obj("bucket" to "chat", "path" to path, "name" to name, "mimeType" to mime,
            "size" to file.bytes.size, "url" to "/media/$path"))
    }

    post("/api/public/support", Auth.NONE) { r ->
        val body = r.str("body")
        if (body.isBlank()) return@post fail("Écris un message.")
        val token = r.str("guestToken")
        val conv = s.guestChats.values.firstOrNull { token.isNotEmpty() && it.guestToken == token }
            ?: GuestChat("guest-" + s.randomHex(6), s.randomHex()).also { s.guestChats[it.owner] = it }
        conv.messages += ChatMsg(s.nextId("g"), s.nextSeq(), conv.owner, "guest", null, "Toi", body, s.now())
        ok("owner" to conv.owner, "guestToken" to conv.guestToken, "messages" to conv.messages.map(::guestMessage))
    }

    get("/api/public/support", Auth.OPTIONAL) { r ->
        val conv = s.guestChats[r.q("owner")] ?: return@get fail("Conversation introuvable.")
        ok("owner" to conv.owner, "messages" to conv.messages.map(::guestMessage))
    }
}

/** support = the caller's own thread with the QG, group = the shared read-only channel. */
fun PanelState.threadKey(p: Participant, thread: String): String? = when (thread) {
    "support" -> supportKey(p.number)
    "group" -> "group"
    else -> null
}

fun PanelState.unread(p: Participant, key: String): Int {
    val seen = chatRead["${p.number}|$key"] ?: 0L
    return chat.count { it.threadKey == key && it.seq > seen && it.senderNumber != p.number }
}

fun PanelState.markRead(p: Participant, key: String) {
    val msgs = chat.filter { it.threadKey == key }
    msgs.forEach { it.viewers += p.number }
    chatRead["${p.number}|$key"] = msgs.maxOfOrNull { it.seq } ?: 0L
}

private fun PanelState.threadJson(p: Participant, thread: String, key: String): JsonObject =
    obj("ok" to true, "messages" to chat.filter { it.threadKey == key }.map { chatMessage(it, p) }, "unread" to unread(p, key),
        "threadKey" to thread, "readonly" to (thread == "group"))

fun chatMessage(m: ChatMsg, viewer: Participant) = obj("id" to m.id, "senderKind" to m.senderKind, "senderLabel" to m.senderLabel,
    "body" to m.body, "createdAt" to iso(m.createdAt), "mine" to (m.senderNumber == viewer.number),
    "attachments" to m.attachments.map {
        obj("bucket" to it.bucket, "path" to it.path, "name" to it.name, "mimeType" to it.mimeType, "size" to it.size, "url" to it.url)
    },
    "reactions" to m.reactions.mapValues { it.value.toList() }, "viewCount" to m.viewers.size)

private fun mutate(s: PanelState, p: Participant, action: String, messageId: String, reaction: String): Resp {
    val visible = setOf(s.supportKey(p.number), "group")
    val msg = s.chat.firstOrNull { it.id == messageId && it.threadKey in visible } ?: return fail("Message introuvable.")
    return when (action) {
        "react" -> {
            if (reaction !in REACTIONS) return fail("Réaction inconnue.")
            val who = msg.reactions.getOrPut(reaction) { linkedSetOf() }
            if (!who.remove(p.number)) who += p.number      // toggle the caller's id
            msg.reactions.values.removeAll { it.isEmpty() }
            ok()
        }
        "delete" -> if (msg.senderNumber != p.number) fail("Tu ne peux supprimer que tes messages.")
            else { s.chat.remove(msg); ok("message" to "Message supprimé.") }
        else -> fail("Action inconnue.")
    }
}

private fun guestMessage(m: ChatMsg) = obj("id" to m.id, "body" to m.body, "createdAt" to iso(m.createdAt), "senderKind" to m.senderKind,
    "senderLabel" to m.senderLabel, "mine" to (m.senderKind == "guest"))
