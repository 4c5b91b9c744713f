/*
 * Builds a Ktor client on the OkHttp engine and hands both the engine setup and the HttpTimeout
 * setup to ConfigLambda, kinds 0 and 1, each told whether the client is for uploads.
 */
package app.net

import app.participant.ConfigLambda
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout

/**
 * Ktor clients on OkHttp; upload picks the long timeouts of ConfigLambda.
 */
object HttpClientFactory {
    fun create(upload: Boolean): HttpClient = HttpClient(OkHttp) {
        engine { ConfigLambda(0, upload).invoke(this) }
        install(HttpTimeout) { ConfigLambda(1, upload).invoke(this) }
    }
}
