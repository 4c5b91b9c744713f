package app.participant

import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import io.ktor.client.engine.okhttp.OkHttpConfig as EngineBuilder
import io.ktor.client.plugins.HttpTimeoutConfig as TimeoutConfig
import okhttp3.OkHttpClient.Builder as ClientBuilder
import okhttp3.Protocol as HttpProtocol
import java.util.concurrent.TimeUnit

/**
 * Action1 chosen by kind; enabled picks between a long-running and a short profile in each branch.
 */
class ConfigLambda(val kind: Int, val enabled: Boolean) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val small = enabled
        when (kind) {
            0 -> {
                val engine = arg as EngineBuilder
                val modifierBlock = ConfigLambda(2, small)
                // config wraps the engine's existing config block so that block still runs together
                // with the kind 2 client settings.
                engine.config { modifierBlock(this) }
                return Unit
            }
            1 -> {
                val arg = arg as TimeoutConfig
                // Long profile, in ms: 12 minutes idle, 20 s connect and 10 minutes per call.
                if (small) {
                    val e = 720000L
                    arg.socketTimeoutMillis = e
                    val value = 20000L
                    arg.connectTimeoutMillis = value
                    val value1 = 600000L
                    arg.requestTimeoutMillis = value1
                    // TimeoutConfig(idleTimeout=720000, connectTimeout=20000, callTimeout=600000)
                } else {
                    val value2 = 30000L
                    arg.socketTimeoutMillis = value2
                    val value3 = 7000L
                    arg.connectTimeoutMillis = value3
                    val value4 = 25000L
                    arg.requestTimeoutMillis = value4
                    // TimeoutConfig(idleTimeout=30000, connectTimeout=7000, callTimeout=25000)
                }
                return Unit
            }
            2 -> {
                val u = arg as ClientBuilder
                // Only HTTP/1.1 is offered, and failed connections are retried.
                u.protocols(listOf(HttpProtocol.HTTP_1_1))
                u.retryOnConnectionFailure(true)
                if (small) {
                    // Long profile: 20 s connect, 10 min read and write, 12 min per call, so the
                    // call limit outlasts a full read.
                    u.connectTimeout(20L, TimeUnit.SECONDS)
                    val int = TimeUnit.MINUTES
                    u.readTimeout(10L, int)
                    u.writeTimeout(10L, int)
                    u.callTimeout(12L, int)
                } else {
                    // Short profile: 7 s connect, 25 s read and write, 30 s per call.
                    u.connectTimeout(7L, TimeUnit.SECONDS)
                    val s = TimeUnit.SECONDS
                    u.readTimeout(25L, s)
                    u.writeTimeout(25L, s)
                    u.callTimeout(30L, s)
                }
                return Unit
            }
            3 -> {
                val scope = arg as LayerScope
                // Kinds 3 and 5 dim when enabled; kind 4 dims when not enabled.
                val scoreZ = if (small) 0.42f else 1f
                scope.alpha = scoreZ
                return Unit
            }
            4 -> {
                val scope = arg as LayerScope
                val half = if (small) 1f else 0.28f
                scope.alpha = half
                return Unit
            }
            5 -> {
                val scope = arg as LayerScope
                val alpha = if (small) 0.32f else 1f
                scope.alpha = alpha
                return Unit
            }
            6 -> {
                // A quarter of the delta, with the sign flipped when not enabled; 10 gives -2,
                // since integer division truncates toward zero.
                val delta = arg as Int
                var dp = delta
                if (!small) {
                    dp = -dp
                }
                return dp / 4
            }
            else -> {
                // Mirror of kind 6: the sign is flipped when enabled; 10 gives -2.
                val delta = arg as Int
                var dp = delta
                if (small) {
                    dp = -dp
                }
                return dp / 4
            }
        }
    }
}
