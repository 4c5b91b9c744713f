/*
 * Draws the Pulse home-screen widget only from the prefs file `avenir.pulse`, which other code
 * fills; nothing here calls the panel. The system's onUpdate passes straight to the companion's
 * update, which builds one RemoteViews and pushes it to every widget id it is given.
 */
package cg.avenir.participant.pulse

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import cg.avenir.participant.R

/** The Pulse home-screen widget: shows the values stored in prefs `avenir.pulse`. */
class PulseWidgetProvider : AppWidgetProvider() {
    /**
     * The system calls this for the widget ids that need a refresh; the work is in the companion's
     * update, which can also be called directly with any ids.
     */
    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) = update(context, manager, ids)

    companion object {
        fun update(context: Context, manager: AppWidgetManager, ids: IntArray) {
            // Before any sync has written these keys, the widget shows "0 pts", "Participant", the
            // sign-in prompt and "0 non lue(s)".
            val prefs = context.getSharedPreferences("avenir.pulse", Context.MODE_PRIVATE)
            val views = RemoteViews(context.packageName, R.layout.pulse_widget)
            views.setTextViewText(R.id.pulse_points, "${prefs.getInt("points", 0)} pts")
            views.setTextViewText(R.id.pulse_rank, prefs.getString("rank", "Participant"))
            views.setTextViewText(R.id.pulse_next, prefs.getString("next", "Connectez-vous pour voir votre Pulse."))
            views.setTextViewText(R.id.pulse_unread, "${prefs.getInt("unread", 0)} non lue(s)")
            // The same views go to every id, so all placed copies of the widget show the same
            // values.
            manager.updateAppWidget(ids, views)
        }
    }
}
