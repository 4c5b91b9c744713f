package app.participant.common

/** List keys of support messages. */
object MessageKeys {
    /** A message without id is keyed by its time and text (as the guest thread's list does). */
    fun fallbackKey(body: String, createdAt: String): String = createdAt + body
}
