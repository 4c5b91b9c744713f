/*
 * A coroutine that calls flow.d with itself as the continuation, returns Unit once d completes,
 * and suspends while d does. label steps from 0 to 1 across that suspension, and any other value
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import J.z1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendRunner(val flow: z1_2, preload: Continuation<Any?>?) : SuspendLambda(2, preload), Function2<Any?, Any?, Any?> {
    var label = 0
    /**
     * The value argument is dropped, so the new instance carries only flow and the completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SuspendRunner(flow, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as SuspendRunner).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // label is set before the call, so resuming enters branch 1, which only rethrows a
                // failure.
                label = 1
                if (flow.d(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
