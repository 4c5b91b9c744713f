package app.participant.ui

internal object WriteSupportAction : () -> Unit {
    /** Ouvre un e-mail au support au sujet de la confidentialité. */
    override fun invoke() {
        val shape = PrivacyContent.cardShape
        // The subject goes through PrefsStore2 before it is put into the mailto URL.
        AppUtils.openUrl("mailto:support@participant.example?subject=${"Confidentialité — Espace Participant".PrefsStore2()}")
    }
}
