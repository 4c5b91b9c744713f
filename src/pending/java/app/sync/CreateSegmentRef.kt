/*
 * Works like CreateSegmentFn: a function reference to createSegment that turns a Long id and the
 * previous SemaphoreSegment into a new segment, shared through FACTORY.
 */
package app.sync

import app.coroutine.SyncCoroutines
import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
  FunctionReferenceImpl(arity, owner, name, signature, flags), SyncCoroutines {
  override fun invoke(p1: Any?, p2: Any?): Any {
    // The arguments must be a Number and a SemaphoreSegment, or the casts throw.
    val longValue = (p1 as Number).toLong()
    val k_ = p2 as SemaphoreSegment
    val a = SemaphoreSegments.segmentSize
    // The id and previous segment pass straight through, with 0 as the third argument.
    return SemaphoreSegment(longValue, k_, 0)
  }

  companion object {
    val FACTORY: CreateSegmentRef =
      CreateSegmentRef(2, SemaphoreSegments::class.java, "createSegment",
        "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
        1)
  }
}
