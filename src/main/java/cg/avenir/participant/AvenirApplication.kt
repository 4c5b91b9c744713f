/*
 * Sets up the application in a fixed order: WorkManager first, then the three Pulse hooks in the
 * companion, then the start-up action. The hooks are lateinit, so any code that reads them before
 * onCreate assigns them throws UninitializedPropertyAccessException.
 */
package cg.avenir.participant

import android.app.Application
import app.participant.AppInitAction
import app.participant.DispatchLambda
import app.startup.AppStartup
import app.widget.WidgetRefresher

/**
 * The application: initialises WorkManager (library manifests are not merged, so its startup
 * provider does not run), holds the Pulse hooks, then runs the start-up action.
 */
class AvenirApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppStartup.initialize(this)
        pulseSink = DispatchLambda(this, 0)
        signedOutReset = AppInitAction(this, 1)
        pulseRefresh = { WidgetRefresher.refresh(this) }
        // This runs last, after all three hooks are assigned, so the start-up action can already
        // use them.
        AppInitAction(this, 0).invoke()
    }

    companion object {
        /** Stores a PlatformPulseState for the widget and refreshes it. */
        lateinit var pulseSink: (Any?) -> Any?

        /** Resets the stored Pulse to the signed-out values. */
        lateinit var signedOutReset: () -> Unit

        /** Redraws the widget from the stored values. */
        lateinit var pulseRefresh: () -> Unit
    }
}
