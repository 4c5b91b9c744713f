/*
 * Looks up the ids of every placed Pulse widget and redraws them through
 * PulseWidgetProvider.update. When no widget is placed, update is skipped entirely.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import cg.avenir.participant.pulse.PulseWidgetProvider

/** Pushes the stored Pulse values to every placed Pulse widget. */
object WidgetRefresher {
    fun refresh(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, PulseWidgetProvider::class.java))
        if (ids.isNotEmpty()) PulseWidgetProvider.update(context, manager, ids)
    }
}
