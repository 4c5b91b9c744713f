/*
 * Sets up or resets app-wide state, chosen by kind. Kind 0 creates the alert notification channel,
 * schedules pulse syncing on WorkManager (every 15 minutes plus one immediate run, both waiting
 * for a network) and then runs AppStartup. Any other kind overwrites the stored pulse values with
 * a signed-out default and redraws the widgets.
 */
package app.participant

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.core.content.ContextCompat
import app.startup.AppStartup
import app.widget.WidgetRefresher
import cg.avenir.participant.AvenirApplication
import cg.avenir.participant.pulse.PulseSyncWorker
import java.util.concurrent.TimeUnit

class AppInitAction(
    val application: AvenirApplication,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val manager = application.getSystemService(NotificationManager::class.java)
                // getSystemService may return null; then only channel creation is skipped and the
                // sync scheduling below still runs.
                if (manager != null) {
                    val alerts = NotificationChannel(
                        "avenir-cabinet", "Cabinet Avenir", NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        description = "Validations, prix et rappels de mission"
                        enableVibration(true)
                    }
                    // Calling this again with the same channel id does not create a second
                    // channel.
                    manager.createNotificationChannel(alerts)
                }
                val networkConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
                val periodBuilder = PeriodicWorkRequest.Builder(PulseSyncWorker::class.java, 15L, TimeUnit.MINUTES).setConstraints(networkConstraints)
                // UPDATE keeps an existing periodic job with this name and applies this request's
                // settings to it, so calling this on every start never stacks several 15-minute
                // workers.
                WorkManager.getInstance(application).enqueueUniquePeriodicWork("avenir-pulse-sync", ExistingPeriodicWorkPolicy.UPDATE, periodBuilder.build())
                val pulseWorkBuilder = OneTimeWorkRequest.Builder(PulseSyncWorker::class.java).setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                // REPLACE cancels a pending one-time sync of the same name, so at most one
                // immediate sync waits for the network.
                WorkManager.getInstance(application).enqueueUniqueWork("avenir-pulse-sync-now", ExistingWorkPolicy.REPLACE, pulseWorkBuilder.build())
                AppStartup.initialize(application)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(application, "android.permission.POST_NOTIFICATIONS")
                }
                return
            }
            else -> {
                // These keys match the ones DispatchLambda kind 0 writes, so widgets reading
                // "avenir.pulse" show 0 points, rank "Participant" and an unlinked state; apply
                // writes to disk later but updates the in-memory values at once.
                application.getSharedPreferences("avenir.pulse", Context.MODE_PRIVATE).edit()
                    .putInt("points", 0).putString("rank", "Participant")
                    .putString("next", "Connectez-vous pour voir votre Pulse.").putInt("unread", 0)
                    .putBoolean("linked", false).apply()
                // Runs after the edit so the widgets redraw from the reset values.
                WidgetRefresher.refresh(application)
                return
            }
        }
    }
}
