/*
 * Runs one suspending request over the root list, like AvenirApi.call, but adds no-cache and app
 * headers and sends the token both as a bearer header and as X-Session-Token. Exceptions move on
 * to the next root. An error status becomes an AvenirApiException with the server's message or a
 * status-based French text, and is not retried.
 */
package cg.avenir.participant.data

import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders

/**
 * Exécute UNE requête sur la meilleure base disponible, avec repli sur les
 * autres bases en cas d'erreur de transport.
 *
 * Les erreurs serveur (4xx/5xx) ne se rejouent PAS sur une autre base.
 */
internal suspend fun AvenirApi.callOnce(
    upload: Boolean, path: String, method: String, body: Any?,
): String {
    val http = if (upload) uploadClient else client
    var lastError: Exception? = null
    for (root in orderedRoots()) {
        try {
            val response: HttpResponse = http.request(root + path) {
                this.method = httpMethodOf(method)
                header(HttpHeaders.Accept, "application/json")
                // Désactive tout cache intermédiaire.
                header("Cache-Control", "no-cache")
                header("Pragma", "no-cache")
                header("X-Avenir-App", "participant-android/0.9.29")
                // On envoie le jeton dans DEUX en-têtes.
                if (session.token.isNotBlank()) {
                    header(HttpHeaders.Authorization, "Bearer ${session.token}")
                    header("X-Session-Token", session.token)
                }
                if (body != null) setBody(body)
            }
            val text = response.bodyAsText()
            val status = response.status.value
            if (status !in 200..299) {
                val parsed = runCatching {
                    json.decodeFromString<OkMessage>(text).message
                }.getOrNull().orEmpty().trim()
                // Used only when the body has no message; e.g. 413 gives the file-too-large text
                // and 502 the server-problem text.
                val fallback = when (status) {
                    401, 403 -> "Session expirée. Reconnectez-vous."
                    413 -> "Fichier trop volumineux pour le serveur."
                    in 500..599 -> "Le serveur rencontre un problème. Réessayez."
                    else -> "Requête refusée par le serveur ($status)."
                }
                throw AvenirApiException(status, parsed.ifBlank { fallback })
            }
            // A root is remembered only after it has answered, for success and error statuses
            // alike.
            rememberWorkingRoot(root)
            return text
        } catch (server: AvenirApiException) {
            rememberWorkingRoot(root)
            throw server
        } catch (e: Exception) {
            lastError = e
        }
    }
    throw lastError ?: IllegalStateException("Aucun serveur")
}
