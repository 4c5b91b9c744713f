package cg.avenir.participant.pulse

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.participant.PrefsSessionStore
import app.participant.ui.PlatformPulseState
import cg.avenir.participant.AvenirApplication
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The scheduled Pulse sync: reads points, rank, next step and notices from the panel and stores them for the widget. */
class PulseSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        try {
            sync(applicationContext)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }

    companion object {
        /** One sync with the stored session; false, with nothing sent, when no one is signed in. */
        suspend fun sync(context: Context): Boolean {
            val session = PrefsSessionStore(context)
            if (!session.isSignedIn) return false
            val state = withContext(Dispatchers.IO) {
                val api = AvenirApi(session)
                val profile = api.me().profile
                val notices = api.notices().notifications
                val unread = notices.filter { it.readAt.isNullOrBlank() }
                PlatformPulseState(
                    points = profile?.balance?.available?.toInt() ?: 0,
                    rank = profile?.rankName?.takeIf { it.isNotBlank() } ?: "Participant",
                    nextTitle = api.now().title?.takeIf { it.isNotBlank() } ?: "Ouvrez Horizon pour le prochain geste.",
                    unread = unread.size,
                    noticeIds = (notices - unread).map { it.id }.filterNot { it.isBlank() }.toSet(),
                    linked = true,
                )
            }
            AvenirApplication.pulseSink(state)
            return true
        }
    }
}
