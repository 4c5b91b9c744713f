@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import J.U1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

// Suspend lambda shared by two call sites; [kind] selects which body runs
class LaunchedCallback(
    val origin: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(3, completion),
    Function3<Any?, Any?, Any?, Any?>
{
    /**
     * The third argument is always the continuation, and the two earlier arguments are ignored, so
     * a fresh instance is built only to carry the captured origin into invokeSuspend.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val c = p3 as Continuation<Any?>
        when (kind) {
            // called with (scope, velocity, continuation)
            0 -> LaunchedCallback(origin, c, 0).invokeSuspend(Result.success(Unit))
            // called with (collector, cause, continuation)
            else -> LaunchedCallback(origin, c, 1).invokeSuspend(Result.success(Unit))
        }
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed resume before any side effect, so a cancelled start never runs either
        // body.
        result.throwOnFailure()
        when (kind) {
            0 -> {
                (origin as U1_2).o.invoke()
            }
            else -> {
                // marks the shared flag as set
                (origin as Ref.BooleanRef).element = true
            }
        }
        return Unit
    }
}
