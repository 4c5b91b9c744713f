package app.participant

import app.coroutine.TimeoutConfig
import app.engine.EngineBuilder
import app.functions.Action1
import app.graphics.LayerScope
import app.http.ClientBuilder
import app.http.HttpProtocol
import app.http.util.TimeUnitsKt
import app.lambdas.SwitchLambda
import app.util.ProtocolUtilsKt
import java.util.concurrent.TimeUnit

/**
 * Action1 chosen by kind; enabled picks between a long-running and a short profile in each branch.
 */
class ConfigLambda(val kind: Int, val enabled: Boolean) : Action1 {

    override fun invoke(arg: Any?): Any? {
        val small = enabled
        when (kind) {
            0 -> {
                val engine = arg as EngineBuilder
                val modifierBlock = ConfigLambda(2, small)
                val e = engine.configBlock
                // Wraps the engine's existing config block so that block still runs together with
                // the kind 2 client settings.
                engine.configBlock = SwitchLambda(e as Action1, modifierBlock, 0.toByte())
                return Unit
            }
            1 -> {
                val arg = arg as TimeoutConfig
                // Long profile, in ms: 12 minutes idle, 20 s connect and 10 minutes per call.
                if (small) {
                    val e = 720000L
                    TimeoutConfig.checkTimeout(e)
                    arg.idleTimeout = e
                    val value = 20000L
                    TimeoutConfig.checkTimeout(value)
                    arg.connectTimeout = value
                    val value1 = 600000L
                    TimeoutConfig.checkTimeout(value1)
                    arg.callTimeout = value1
                    // TimeoutConfig(idleTimeout=720000, connectTimeout=20000, callTimeout=600000)
                } else {
                    val value2 = 30000L
                    TimeoutConfig.checkTimeout(value2)
                    arg.idleTimeout = value2
                    val value3 = 7000L
                    TimeoutConfig.checkTimeout(value3)
                    arg.connectTimeout = value3
                    val value4 = 25000L
                    TimeoutConfig.checkTimeout(value4)
                    arg.callTimeout = value4
                    // TimeoutConfig(idleTimeout=30000, connectTimeout=7000, callTimeout=25000)
                }
                return Unit
            }
            2 -> {
                val u = arg as ClientBuilder
                // Only HTTP/1.1 is offered, and failed connections are retried.
                u.protocols(ProtocolUtilsKt.singletonList(HttpProtocol.HTTP_1_1))
                u.retryOnConnectionFailure = true
                if (small) {
                    // Long profile: 20 s connect, 10 min read and write, 12 min per call, so the
                    // call limit outlasts a full read.
                    u.connectTimeout(20L, TimeUnit.SECONDS)
                    val int = TimeUnit.MINUTES
                    u.readTimeout(10L, int)
                    u.writeTimeoutMillis = TimeUnitsKt.durationMillis(10L, int)
                    u.callTimeoutMillis = TimeUnitsKt.durationMillis(12L, int)
                } else {
                    // Short profile: 7 s connect, 25 s read and write, 30 s per call.
                    u.connectTimeout(7L, TimeUnit.SECONDS)
                    val s = TimeUnit.SECONDS
                    u.readTimeout(25L, s)
                    u.writeTimeoutMillis = TimeUnitsKt.durationMillis(25L, s)
                    u.callTimeoutMillis = TimeUnitsKt.durationMillis(30L, s)
                }
                return Unit
            }
            3 -> {
                val scope = arg as LayerScope
                // Kinds 3 and 5 dim when enabled; kind 4 dims when not enabled.
                val scoreZ = if (small) 0.42f else 1f
                scope.setAlpha(scoreZ)
                return Unit
            }
            4 -> {
                val scope = arg as LayerScope
                val half = if (small) 1f else 0.28f
                scope.setAlpha(half)
                return Unit
            }
            5 -> {
                val scope = arg as LayerScope
                val alpha = if (small) 0.32f else 1f
                scope.setAlpha(alpha)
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
