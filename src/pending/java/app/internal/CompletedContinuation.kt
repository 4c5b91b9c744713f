/*
 * Bundles a result with an optional cancel handler, cancellation callback, idempotentResume marker
 * and cancel cause, each null by default.
 */
package app.internal

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: Function3<Any?, Any?, Any?, Any?>? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
