/*
 * Keeps the state of a suspending retry routine across suspension points. The fields hold its
 * working values and label tracks the current step. On resume, invokeSuspend stores the result and
 * re-enters RetryPolicy.intercept with this object as the continuation.
 */
package app.coroutine

import app.client.ClientInstance
import app.coroutines.SuspendContinuation
import app.coroutines.impl.ResumableBase
import app.request.RequestBuilder
import app.response.ResponseCall
import kotlin.jvm.internal.E_2

class ResumeContinuation(completion: SuspendContinuation?) : ResumableBase(completion) {

    var policy: RetryPolicy? = null
    var config: RetryConfig? = null
    var request: RequestBuilder? = null
    var client: ClientInstance? = null
    var callRef: E_2? = null
    var causeRef: E_2? = null
    var response: ResponseCall? = null
    var key: String? = null
    var eventRef: E_2? = null
    var shouldRetry: Boolean = false
    var resultValue: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        resultValue = value
        // Setting the sign bit marks this entry as a resumption, while the lower bits still give
        // the step reached.
        label = label or Int.MIN_VALUE
        val a = ContextElement.instance
        // The other arguments are null because the state is read back from this object's fields.
        return RetryPolicy.intercept(null, null, null, null, this)
    }
}
