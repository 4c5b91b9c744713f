/*
 * Implements SessionStore on top of SharedPreferences opened through PrefsStore. The token and
 * participant id are also mirrored into PrefsStore.tokenRef and idRef. The init block loads the
 * refs from disk, the token and id setters keep refs and disk in step, and clear empties both.
 */
package app.participant

import android.content.Context
import android.content.SharedPreferences
import cg.avenir.participant.data.SessionStore

class PrefsSessionStore(context: Context) : SessionStore {
    val prefs: SharedPreferences = PrefsStore.open(context.applicationContext)

    init {
        // A missing key yields an empty string; the refs always hold trimmed values.
        PrefsStore.tokenRef.set(prefs.getString("token", "")?.trim().orEmpty())
        PrefsStore.idRef.set(prefs.getString("id", "")?.trim().orEmpty())
    }

    /**
     * The ref gets the trimmed value but the preference keeps the raw one, so " abc " is stored
     * with its spaces while tokenRef holds "abc".
     */
    override var token: String
        get() = prefs.getString("token", "").orEmpty()
        set(value) { PrefsStore.tokenRef.set(value.trim()); putString("token", value) }

    override var participantNumber: String
        get() = prefs.getString("id", "").orEmpty()
        set(value) { PrefsStore.idRef.set(value.trim()); putString("id", value) }

    override var participantName: String
        get() = prefs.getString("name", "").orEmpty()
        set(value) = putString("name", value)

    override var guestToken: String
        get() = prefs.getString("guestToken", "").orEmpty()
        set(value) = putString("guestToken", value)

    override var guestOwner: String
        get() = prefs.getString("guestOwner", "").orEmpty()
        set(value) = putString("guestOwner", value)

    /**
     * The getter never returns null, so a blank or whitespace-only token counts as signed out.
     */
    override val isSignedIn: Boolean get() = !token.isNullOrBlank()

    fun putString(key: String, value: String) { prefs.edit().putString(key, value).apply() }
    /**
     * Removes every key in this file, including the name and guest fields, not just the two
     * mirrored values.
     */
    override fun clear() { PrefsStore.tokenRef.set(""); PrefsStore.idRef.set(""); prefs.edit().clear().apply() }
}
