/*
 * Runs the API client against a panel server started afresh for each test, whose address reaches
 * the client through the "avenir.panel.base" system property, set before the client is built.
 * Tests that need an account first register one through registerJean. That helper then empties the
 * stored session, so any sign-in a test sees comes from its own login call. The tests check what
 * login, a refused password and an unknown token leave in the session, and which roots a client
 * built without the property tries.
 */
package cg.avenir.participant.data

import androidx.test.core.app.ApplicationProvider
import app.participant.PrefsSessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.panel.PanelServer

/** The data layer against the panel stand-in: register, log in, read the profile. */
@RunWith(RobolectricTestRunner::class)
class AvenirApiTest {
    private lateinit var panel: PanelServer
    private lateinit var session: PrefsSessionStore
    private lateinit var api: AvenirApi

    @Before
    fun start() {
        panel = PanelServer.start()
        System.setProperty("avenir.panel.base", panel.url)
        session = PrefsSessionStore(ApplicationProvider.getApplicationContext())
        api = AvenirApi(session)
    }


    private fun registerJean(): String {
        val auth = api.register(
            "Jean Mba", "01.02.1990", "M", "Pointe-Noire", "Pointe-Noire",
            "+242 06 111 22 33", "+242 06 111 22 33", "secret-pass", ""
        )
        assertTrue(auth.message, auth.ok)
        // Clearing here means assertions on token and number after login cannot pass on anything
        // register stored.
        session.clear()
        // The !! fails the test at once if a successful registration carries no participant
        // number.
        return auth.participantNumber!!
    }

    @Test
    fun loginStoresTheTokenAndMeReturnsTheParticipant() {
        val number = registerJean()
        val auth = api.login(number, "secret-pass")
        assertTrue(auth.ok)
        assertEquals(auth.sessionToken, session.token)
        assertEquals(number, session.participantNumber)
        assertTrue(session.isSignedIn)
        val me = api.me()
        assertTrue(me.ok)
        assertEquals("Jean Mba", me.profile?.fullName)
        assertEquals(number, me.participantNumber)
    }

    @Test
    fun aWrongPasswordIsRefusedAndStoresNothing() {
        val number = registerJean()
        val auth = api.login(number, "not-the-password")
        assertFalse(auth.ok)
        assertFalse(session.isSignedIn)
        // A refused login leaves the number as an empty string, not null.
        assertEquals("", session.participantNumber)
    }

    @Test
    fun aRefusedSessionRaisesTheSessionExpiredStatus() {
        session.token = "unknown-token"
        // If me() returns instead of throwing, the cast of the null exception fails the test.
        val error = runCatching { api.me() }.exceptionOrNull() as AvenirApiException
        assertEquals(401, error.statusCode)
    }

    @Test
    fun aReleaseBuildTriesNoRootOverPlainHttp() {
        // Cleared so this client is built without the panel override.
        System.clearProperty("avenir.panel.base")
        val roots = AvenirApi(session).orderedRoots()
        assertTrue(roots.toString(), roots.isNotEmpty() && roots.all { it.startsWith("https://") })
    }
}
