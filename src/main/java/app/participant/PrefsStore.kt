/*
 * Keeps the session preferences file and three atomic values shared by the whole process. Call
 * open before appContext, because only open stores the application context. Until open has run,
 * appContext throws IllegalStateException with the given message.
 */
package app.participant

import android.content.Context
import android.content.SharedPreferences
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicReference

/**
 * The session preferences and the process-wide mirrors of token, id and application context.
 */
object PrefsStore {
    val tokenRef = AtomicReference("")
    val idRef = AtomicReference("")
    val contextRef = AtomicReference<Context?>(null)

    fun open(context: Context): SharedPreferences {
        contextRef.set(context.applicationContext)
        return context.getSharedPreferences("avenir.session", Context.MODE_PRIVATE)
    }

    fun appContext(): Context = checkNotNull(contextRef.get()) { "PrefsStore.open was not called" }

    /**
     * URLEncoder encodes the way form data does, so a space becomes a plus. A literal plus is
     * already encoded as %2B, so this replace only turns spaces into %20.
     */
    fun urlEncode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name()).replace("+", "%20")
}
