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

/**
 * Startup action selected by kind: 0 sets up notifications and sync work, any other value resets
 * the stored Pulse widget data.
 */
class AppInitAction(
    val application: AvenirApplication,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val app = application
        when (kind) {
            0 -> {
                val ctx = app
                val manager = ctx.getSystemService(NotificationManager::class.java)
                if (manager != null) {
                    // Creating a channel with an existing id does not add a duplicate, so this can
                    // run on every start.
                    val alerts = NotificationChannel(
                        "avenir-cabinet", "Cabinet Avenir", NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        description = "Validations, prix et rappels de mission"
                        enableVibration(true)
                    }
                    manager.createNotificationChannel(alerts)
                }
                val fgConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
                // Fifteen minutes is the shortest interval WorkManager allows for periodic work;
                // syncing only runs with a network connection.
                val periodBuilder = PeriodicWorkRequest.Builder(PulseSyncWorker::class.java, 15L, TimeUnit.MINUTES).setConstraints(fgConstraints)
                // UPDATE keeps the existing schedule under this name and applies the new request
                // to it, instead of restarting it on every launch.
                WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("avenir-pulse-sync", ExistingPeriodicWorkPolicy.UPDATE, periodBuilder.build())
                // One immediate sync on startup; REPLACE cancels a pending run so only the latest
                // is queued.
                val pulseWorkBuilder = OneTimeWorkRequest.Builder(PulseSyncWorker::class.java).setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                WorkManager.getInstance(ctx).enqueueUniqueWork("avenir-pulse-sync-now", ExistingWorkPolicy.REPLACE, pulseWorkBuilder.build())
                AppStartup.initialize(ctx)
                // The notification permission exists only from API 33, so earlier versions skip
                // the check.
                if (Build.VERSION.SDK_INT >= 33) {
                    ContextCompat.checkSelfPermission(ctx, "android.permission.POST_NOTIFICATIONS")
                }
                return
            }
            else -> {
                val ctx = app
                // Signed-out defaults: zero points and unread, not linked, and a prompt to sign in
                // as the next step.
                ctx.getSharedPreferences("avenir.pulse", Context.MODE_PRIVATE).edit()
                    .putInt("points", 0).putString("rank", "Participant")
                    .putString("next", "Connectez-vous pour voir votre Pulse.").putInt("unread", 0)
                    .putBoolean("linked", false).apply()
                // Refresh the widget so it shows the reset values at once.
                WidgetRefresher.refresh(ctx)
                return
            }
        }
    }
}
