package app.participant.ui

/**
 * Represents list count coroutine.
 */
class ListCountCoroutine(
    val repository: v.y_2,
    val items: ArrayList<*>,
    completion: l3.d_2?,
) : n3.i_2(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /**
     * Each invocation gets a fresh instance, so label starts at 0.
     */
    override fun create(value: Any?, completion: l3.d_2): l3.d_2 {
        val items = this.items
        return ListCountCoroutine(repository, items, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as G3.D_2, p2 as l3.d_2) as ListCountCoroutine).invokeSuspend(Unit)
    }

    /**
     * label 0 runs the body, 1 means resumed after v.y_2.f suspended, and any other value is an
     * illegal resume.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = m3.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.google.crypto.tink.shaded.protobuf.q0_2.i0(result)
        } else {
            com.google.crypto.tink.shaded.protobuf.q0_2.i0(result)
            val index = i3.p_2.r(items)
            this.label = 1
            if (v.y_2.f(repository, index, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
