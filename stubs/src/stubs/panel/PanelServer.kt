// Part of the test stand-in for the panel server (not the real server): the HTTP server, routing,
// authentication, JSON and multipart helpers, media serving and main().
// Run alone: java -cp <classpath> stubs.panel.PanelServerKt [port]   (default port 3000, 127.0.0.1 only)
package stubs.panel

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.Json
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PanelServer private constructor(private val http: HttpServer, private val pool: ExecutorService, val state: PanelState) {
    val port: Int get() = http.address.port
    val url: String = "http://127.0.0.1:${http.address.port}"

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    companion object {
        /** Starts the stand-in on 127.0.0.1 (port 0 picks a free port), by default with the seed data. */
        fun start(port: Int = 0, state: PanelState = PanelState()): PanelServer {
            val routes = Routes().apply {
                accountRoutes(state)
                cabinetRoutes(state)
                missionRoutes(state)
                rewardRoutes(state)
                formRoutes(state)
                messengerRoutes(state)
                newsRoutes(state)
                get("/media/*", Auth.NONE) { r -> serveMedia(state, r.rest) }
            }
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 64)
            val pool = Executors.newFixedThreadPool(8) { task -> Thread(task, "panel-stand-in").apply { isDaemon = true } }
            http.executor = pool
            http.createContext("/") { ex -> handle(ex, state, routes) }
            http.start()
            return PanelServer(http, pool, state)
        }

        private fun handle(ex: HttpExchange, state: PanelState, routes: Routes) {
            val resp = try {
                val rawQuery = ex.requestURI.rawQuery.orEmpty()
                val req = Req(ex.requestMethod.uppercase(), ex.requestURI.path, parseQuery(rawQuery),
                    ex.requestHeaders.getFirst("Content-Type").orEmpty(), ex.requestBody.readAllBytes())
                req.token = ex.requestHeaders.getFirst("Authorization")?.trim()
                    ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()?.ifBlank { null }
                    ?: ex.requestHeaders.getFirst("X-Session-Token")?.trim()?.ifBlank { null }
                dispatch(req, state, routes).also { state.beforeSend(req) }
            } catch (e: BadRequest) {
                fail(e.message ?: "Requête invalide.", status = 400)
            } catch (e: Exception) {
                e.printStackTrace()
                fail("Le serveur rencontre un problème. Réessayez.", status = 500)
            }
            ex.responseHeaders.add("Content-Type", resp.type)
            ex.responseHeaders.add("Cache-Control", "no-store")
            ex.sendResponseHeaders(resp.status, if (resp.bytes.isEmpty()) -1 else resp.bytes.size.toLong())
            ex.responseBody.use { it.write(resp.bytes) }
        }

        private fun dispatch(req: Req, state: PanelState, routes: Routes): Resp {
            val samePath = routes.list.filter { it.matches(req.path) }
            val route = samePath.firstOrNull { it.method == req.method }
                ?: return if (samePath.isEmpty()) fail("Introuvable.", status = 404) else fail("Méthode non autorisée.", status = 405)
            if (route.path.endsWith("/*")) req.rest = req.path.removePrefix(route.path.dropLast(1))
            synchronized(state) {
                req.user = req.token?.let { state.sessions[it] }?.let { state.participants[it] }
                if (route.auth == Auth.USER && req.user == null) return fail(SESSION_EXPIRED, status = 401)
                return route.handler(req)
            }
        }
    }
}

const val SESSION_EXPIRED = "Session expirée. Reconnectez-vous."

fun main(args: Array<String>) {
    val server = PanelServer.start(args.getOrNull(0)?.toIntOrNull() ?: 3000)
    println(server.url)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}

// ---- Routing ----

enum class Auth { NONE, OPTIONAL, USER }

class Route(val method: String, val path: String, val auth: Auth, val handler: (Req) -> Resp) {
    fun matches(p: String) = if (path.endsWith("/*")) p.startsWith(path.dropLast(1)) && p.length > path.length - 1 else p == path
}

class Routes {
    val list = mutableListOf<Route>()
    fun get(path: String, auth: Auth = Auth.USER, h: (Req) -> Resp) { list += Route("GET", path, auth, h) }
    fun post(path: String, auth: Auth = Auth.USER, h: (Req) -> Resp) { list += Route("POST", path, auth, h) }
    fun delete(path: String, auth: Auth = Auth.USER, h: (Req) -> Resp) { list += Route("DELETE", path, auth, h) }
}

class BadRequest(message: String) : Exception(message)

class Req(val method: String, val path: String, val query: Map<String, String>, val contentType: String, val body: ByteArray) {
    var token: String? = null
    var user: Participant? = null
    /** The part of the path after the prefix of a wildcard route. */
    var rest: String = ""
    val me: Participant get() = user ?: throw IllegalStateException("no user")

    val json: JsonObject by lazy {
        val text = String(body, Charsets.UTF_8).trim()
        if (text.isEmpty()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(text) as JsonObject }.getOrElse { throw BadRequest("Requête invalide.") }
    }
    val parts: List<Part> by lazy { parseMultipart(contentType, body) }

    fun q(key: String): String = query[key].orEmpty()
    fun str(key: String): String = json.text(key)
    fun part(name: String): Part? = parts.firstOrNull { it.name == name }
    fun field(name: String): String = part(name)?.text?.trim().orEmpty()
    /** A per-session value for the `csrf` fields the client reads but never sends back. */
    fun csrf(): String? = token?.let { Integer.toHexString(it.hashCode()) }
}

class Resp(val status: Int, val type: String, val bytes: ByteArray)

// ---- JSON helpers ----

/** Converts plain Kotlin values (String, Number, Boolean, Map, Iterable, JsonElement) to JSON. */
fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map { j(it) })
    else -> JsonPrimitive(v.toString())
}

/** A JSON object; null values are left out (the client's hand parsers would read JSON null as the text "null"). */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { it.first to j(it.second) })

fun json(status: Int, o: JsonObject) = Resp(status, "application/json; charset=utf-8", o.toString().toByteArray())
fun ok(vararg pairs: Pair<String, Any?>) = json(200, obj("ok" to true, *pairs))
/** A refusal: HTTP 200 with ok=false unless a status is given (the UI only reads business refusals from 200). */
fun fail(message: String, vararg extra: Pair<String, Any?>, status: Int = 200) =
    json(status, obj("ok" to false, "message" to message, *extra))

/** The object with some keys replaced or added. */
fun JsonObject.with(vararg pairs: Pair<String, Any?>) = JsonObject(this + obj(*pairs))
fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull?.trim().orEmpty()
fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.contentOrNull?.trim()?.toDoubleOrNull()?.toInt()
fun JsonObject.objects(key: String): List<JsonObject> = (this[key] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
fun JsonObject.strings(key: String): List<String> =
    (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull?.trim() }?.filter { it.isNotEmpty() }.orEmpty()

private fun parseQuery(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
}

// ---- Multipart ----

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

fun parseMultipart(contentType: String, body: ByteArray): List<Part> {
    val boundary = contentType.substringAfter("boundary=", "").substringBefore(';').trim().trim('"')
    if (boundary.isEmpty()) return emptyList()
    val delim = "--$boundary".toByteArray()
    val out = mutableListOf<Part>()
    var pos = indexOf(body, delim, 0)
    while (pos >= 0) {
        var start = pos + delim.size
        if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
        start += 2
        val next = indexOf(body, delim, start)
        if (next < 0) break
        val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
        if (headerEnd in start until next) {
            val headers = String(body, start, headerEnd - start, Charsets.UTF_8).split("\r\n")
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty()
            val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            out += Part(name, filename, type, body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, next - 2)))
        }
        pos = next
    }
    return out
}

private fun indexOf(data: ByteArray, needle: ByteArray, from: Int): Int {
    var i = from
    val last = data.size - needle.size
    outer@ while (i <= last) {
        for (k in needle.indices) if (data[i + k] != needle[k]) { i++; continue@outer }
        return i
    }
    return -1
}

// ---- Media ----

fun serveMedia(state: PanelState, key: String): Resp {
    val blob = state.media[key] ?: return fail("Fichier introuvable.", status = 404)
    return Resp(200, blob.mimeType, blob.bytes)
}

fun extensionFor(mime: String, name: String): String {
    val fromName = name.substringAfterLast('.', "").lowercase().filter { it.isLetterOrDigit() }.take(5)
    if (fromName.isNotEmpty()) return fromName
    return when (mime.lowercase()) {
        "image/png" -> "png"; "image/webp" -> "webp"; "image/jpeg" -> "jpg"
        "video/mp4" -> "mp4"; "video/webm" -> "webm"; "video/quicktime" -> "mov"
        else -> "bin"
    }
}

fun safeName(name: String): String = name.replace(Regex("[^A-Za-z0-9._-]"), "_").take(80).ifBlank { "file" }
