package app.participant.ui

import app.participant.PrefsStore

internal object WriteSupportAction : () -> Unit {
    /** Ouvre un e-mail au support au sujet de la confidentialité. */
    override fun invoke() {
        // The subject is URL-encoded (PrefsStore.urlEncode) before it is put into the mailto URL.
        AppUtils.openUrl("mailto:support@participant.example?subject=${PrefsStore.urlEncode("Confidentialité — Espace Participant")}")
    }
}
