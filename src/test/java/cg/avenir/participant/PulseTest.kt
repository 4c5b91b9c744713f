/*
 * Checks application start-up (the notification channel and the two unique Pulse works), then runs
 * one Pulse sync directly against a started PanelServer and checks the saved preferences and the
 * home-screen widget. It ends with a signed-out report, which must reset the stored pulse and the
 * widget text. The panel base URL is set through a system property before the api client is built,
 * so that client talks to that server.
 */
package cg.avenir.participant

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.participant.PrefsSessionStore
import app.participant.ui.reportSignedIn
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.pulse.PulseSyncWorker
import cg.avenir.participant.pulse.PulseWidgetProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.panel.PanelServer

/** The application's start-up (channel, sync work), one Pulse sync against the stand-in, the widget, and signing out. */
@RunWith(RobolectricTestRunner::class)
class PulseTest {
    @Test
    fun startupSyncWidgetAndSignOut() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<AvenirApplication>()
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("avenir-cabinet"))
        val work = WorkManager.getInstance(app)
        // The periodic sync is registered exactly once at start-up.
        assertEquals(1, work.getWorkInfosForUniqueWork("avenir-pulse-sync").get().size)
        // Held by its network constraint under Robolectric: only this test runs the sync.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("avenir-pulse-sync-now").get().single().state)

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widget = widgets.createWidget(PulseWidgetProvider::class.java, R.layout.pulse_widget)
        // Reads the text the widget currently shows in a given view, from the shadow's rendered
        // layout.
        fun shown(id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id)!!.text.toString()

        val panel = PanelServer.start()
        System.setProperty("avenir.panel.base", panel.url)
        val api = AvenirApi(PrefsSessionStore(app))
        assertTrue(api.login("100001", "avenir2024").ok)
        // The available balance read through the api is what the sync should store and show.
        val points = api.me().profile!!.balance!!.available!!.toInt()
        // The sync runs inline and returns true on success; it then stores "linked" and the
        // points, and marks the seen store as seeded.
        assertTrue(PulseSyncWorker.sync(app))
        val pulse = app.getSharedPreferences("avenir.pulse", Context.MODE_PRIVATE)
        assertTrue(pulse.getBoolean("linked", false))
        assertEquals(points, pulse.getInt("points", -1))
        assertEquals("$points pts", shown(R.id.pulse_points))
        assertEquals(pulse.getString("next", null), shown(R.id.pulse_next))
        assertTrue(app.getSharedPreferences("avenir.pulse.seen", Context.MODE_PRIVATE).getBoolean("seeded", false))

        // Reporting signed out sets linked to false and points to 0, and rewrites the widget to
        // invite a sign-in.
        reportSignedIn(false)
        assertFalse(pulse.getBoolean("linked", true))
        assertEquals(0, pulse.getInt("points", -1))
        assertEquals("0 pts", shown(R.id.pulse_points))
        assertEquals("Connectez-vous pour voir votre Pulse.", shown(R.id.pulse_next))
    }
}
