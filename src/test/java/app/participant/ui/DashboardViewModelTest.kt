package app.participant.ui

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.participant.PrefsSessionStore
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelServer

/** DashboardViewModel.refresh() against the panel stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private lateinit var panel: PanelServer
    private lateinit var session: PrefsSessionStore
    private lateinit var api: AvenirApi

    @Before
    fun start() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        panel = PanelServer.start()
        System.setProperty("avenir.panel.base", panel.url)
        session = PrefsSessionStore(ApplicationProvider.getApplicationContext())
        api = AvenirApi(session)
    }

    @After
    fun resetMain() = Dispatchers.resetMain()

    /** Waits for every coroutine the view model has launched. */
    private fun DashboardViewModel.settle() = runBlocking {
        while (true) {
            val running = viewModelScope.coroutineContext[Job]!!.children.filter { it.isActive }.toList()
            if (running.isEmpty()) break
            running.forEach { it.join() }
        }
    }

    @Test
    fun refreshLoadsProfileNowAndCabinet() {
        assertTrue(api.login("100001", "avenir2024").ok)
        val balance = api.me().profile?.balance?.available
        assertNotNull(balance)
        val vm = DashboardViewModel(api)
        assertFalse(vm.loaded.value)
        vm.refresh()
        vm.settle()
        assertTrue(vm.loaded.value)
        assertFalse(vm.sessionExpired.value)
        assertFalse(vm.refreshingState.value)
        assertNotNull(vm.me)
        assertNotNull(vm.now)
        assertNotNull(vm.cabinet)
        assertEquals(balance!!.toInt(), vm.points)
    }

    @Test
    fun refusedSessionSetsSessionExpired() {
        session.token = "unknown-token"
        val vm = DashboardViewModel(api)
        vm.refresh()
        vm.settle()
        assertTrue(vm.sessionExpired.value)
        assertFalse(vm.loaded.value)
        assertEquals("Session expirée. Reconnectez-vous.", vm.sessionExpiredNotice())
        assertFalse(vm.sessionExpired.value)
    }
}
