/*
 * A coroutine body that takes its receiver from the value passed to invoke and calls r.Y0_2.d with
 * a P1_2 and an L1_2 built from target. It suspends for as long as that call does. label steps
 * from 0 to 1 across the suspension, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import J.L1_2
import J.P1_2
import J.U1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class GestureHandler(val target: U1_2, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var receiver: Any? = null
    /**
     * Each invoke builds a fresh instance through create, so receiver and label start clean for
     * every call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as GestureHandler).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val p0 = receiver as q0.D_2
                val handlerTarget = target
                val onPress = P1_2(handlerTarget, null)
                val onTap = L1_2(handlerTarget, 2)
                // label is set before the call, so resuming enters branch 1, which only rethrows a
                // failure and then returns Unit.
                label = 1
                if (r.Y0_2.d(p0, onPress, onTap, this, 3) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
    /**
     * The new instance keeps target and stores value as its receiver, which the first step then
     * casts to q0.D_2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = GestureHandler(target, completion as Continuation<Any?>).also { it.receiver = value }
}
