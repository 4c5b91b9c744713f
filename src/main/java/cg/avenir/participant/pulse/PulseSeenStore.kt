package cg.avenir.participant.pulse

import android.content.Context

/** The notice ids the Pulse has already seen, in prefs `avenir.pulse.seen`; `seeded` is set by the first save. */
object PulseSeenStore {
    private fun prefs(context: Context) = context.getSharedPreferences("avenir.pulse.seen", Context.MODE_PRIVATE)

    fun loadSeenIds(context: Context): Set<String> = prefs(context).getStringSet("ids", null).orEmpty().toSet()

    fun saveSeenIds(context: Context, ids: Set<String>) {
        prefs(context).edit().putStringSet("ids", ids.toSet()).putBoolean("seeded", true).apply()
    }
}
