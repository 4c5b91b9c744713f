package app.participant.ui

import android.content.Context
import app.participant.PrefsStore
import cg.avenir.participant.data.AvenirApi
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Image requests to the panel's /api/mobile/ paths, on its own server, carry the session, as the API client's do.
 */
class ContextInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = PrefsStore.tokenRef.get().ifBlank { PrefsStore.open(context).getString("token", "").orEmpty() }
        if (!request.url.encodedPath.contains("/api/mobile/") || !AvenirApi.isOwnUrl(request.url.toString()) || token.isBlank() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Authorization", "Bearer $token").header("X-Session-Token", token).build()
        )
    }
}
