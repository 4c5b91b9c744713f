/*
 * Bundles several configuration blocks into one function object, chosen by kind and tuned by
 * enabled. Kinds 0–2 configure the HTTP stack: kind 0 puts kind 2 into a Ktor OkHttp engine, kind
 * 1 sets Ktor timeouts and kind 2 sets the OkHttp builder. The enabled flag picks long timeouts
 * (minutes) or short ones (seconds). Kinds 3–5 set a graphics layer's alpha. Kind 6 and every
 * other kind return a signed quarter of an Int.
 */
package app.participant

import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import io.ktor.client.engine.okhttp.OkHttpConfig as EngineBuilder
import io.ktor.client.plugins.HttpTimeoutConfig as TimeoutConfig
import okhttp3.OkHttpClient.Builder as ClientBuilder
import okhttp3.Protocol as HttpProtocol
import java.util.concurrent.TimeUnit

class ConfigLambda(val kind: Int, val enabled: Boolean) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val engine = arg as EngineBuilder
                // The nested instance reuses the same enabled flag, so OkHttp's limits match the
                // Ktor timeouts that kind 1 sets for the same mode.
                val modifierBlock = ConfigLambda(2, enabled)
                // config wraps the engine's existing config block so that block still runs together
                // with the kind 2 client settings.
                engine.config { modifierBlock(this) }
                return Unit
            }
            1 -> {
                val timeouts = arg as TimeoutConfig
                // Ktor's request limit stays below OkHttp's call timeout from kind 2 (10 min
                // against 12 min when enabled, 25 s against 30 s when not), so Ktor's timeout
                // fires first.
                if (enabled) {
                    timeouts.socketTimeoutMillis = 720000L
                    timeouts.connectTimeoutMillis = 20000L
                    timeouts.requestTimeoutMillis = 600000L
                    // TimeoutConfig(idleTimeout=720000, connectTimeout=20000, callTimeout=600000)
                } else {
                    timeouts.socketTimeoutMillis = 30000L
                    timeouts.connectTimeoutMillis = 7000L
                    timeouts.requestTimeoutMillis = 25000L
                    // TimeoutConfig(idleTimeout=30000, connectTimeout=7000, callTimeout=25000)
                }
                return Unit
            }
            2 -> {
                val builder = arg as ClientBuilder
                // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated; failed connections are
                // retried on another route.
                builder.protocols(listOf(HttpProtocol.HTTP_1_1))
                builder.retryOnConnectionFailure(true)
                if (enabled) {
                    builder.connectTimeout(20L, TimeUnit.SECONDS)
                    builder.readTimeout(10L, TimeUnit.MINUTES)
                    builder.writeTimeout(10L, TimeUnit.MINUTES)
                    // The call timeout bounds the whole exchange, so it is set above the 10-minute
                    // read and write limits.
                    builder.callTimeout(12L, TimeUnit.MINUTES)
                } else {
                    builder.connectTimeout(7L, TimeUnit.SECONDS)
                    builder.readTimeout(25L, TimeUnit.SECONDS)
                    builder.writeTimeout(25L, TimeUnit.SECONDS)
                    builder.callTimeout(30L, TimeUnit.SECONDS)
                }
                return Unit
            }
            3 -> {
                val scope = arg as LayerScope
                // Kinds 3 and 5 dim the layer when enabled (0.42 and 0.32). Kind 4 does the
                // opposite and fades to 0.28 when not enabled.
                scope.alpha = if (enabled) 0.42f else 1f
                return Unit
            }
            4 -> {
                val scope = arg as LayerScope
                scope.alpha = if (enabled) 1f else 0.28f
                return Unit
            }
            5 -> {
                val scope = arg as LayerScope
                scope.alpha = if (enabled) 0.32f else 1f
                return Unit
            }
            6 -> {
                // A non-Int argument throws ClassCastException. Integer division truncates toward
                // zero: 10 gives 2 when enabled and -2 when not, while 3 gives 0.
                val delta = arg as Int
                var dp = delta
                if (!enabled) {
                    dp = -dp
                }
                return dp / 4
            }
            else -> {
                // Mirror of kind 6, negating when enabled. It also catches every kind above 6.
                val delta = arg as Int
                var dp = delta
                if (enabled) {
                    dp = -dp
                }
                return dp / 4
            }
        }
    }
}
