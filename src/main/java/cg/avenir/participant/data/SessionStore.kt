package cg.avenir.participant.data

/**
 * Where the signed-in participant's session is kept (PrefsSessionStore on the device).
 */
interface SessionStore {
    var token: String
    var participantNumber: String
    var participantName: String
    var guestToken: String
    var guestOwner: String
    val isSignedIn: Boolean
    fun clear()
}
