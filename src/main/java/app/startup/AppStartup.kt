/*
 * Starts WorkManager through AppInitializer. AppInitializer remembers which components it has
 * initialised, so calling this again in the same process does not initialise WorkManager twice.
 */
package app.startup

import android.content.Context
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer

/**
 * Initialises WorkManager through androidx.startup, as work-runtime's manifest provider would
 * (library manifests are not merged); AppInitializer runs it once per process.
 */
object AppStartup {
    fun initialize(context: Context) {
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
    }
}
