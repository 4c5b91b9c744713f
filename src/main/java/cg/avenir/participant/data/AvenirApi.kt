package cg.avenir.participant.data

import java.io.IOException

@Throws(IOException::class)
fun inviteShareText(code: String?, fullUrl: String? = null): String {
    val url = referralRegisterUrl(code, fullUrl)
    return buildString {
        append("Rejoins Le Collectif Nova dans l’application Nova.")
        // When there is no link, only the sentence is returned, with no trailing line break.
        if (url.isNotEmpty()) append("\n").append(url)
    }
}

/**
 * Lien d'inscription : l'URL explicite si elle est fournie, sinon un lien
 * construit à partir des seuls chiffres du code (vide s'il n'y en a aucun).
 */
@Throws(IOException::class)
fun referralRegisterUrl(code: String?, fullUrl: String? = null): String {
    val explicit = fullUrl?.trim().orEmpty()
    if (explicit.isNotBlank()) return explicit
    // Non-digits are dropped, so "AB-12 3" gives ref=123, and a null code or one without digits
    // gives an empty link.
    val digits = code.orEmpty().filter { it.isDigit() }
    if (digits.isEmpty()) return ""
    return "https://id.app.example/register?ref=$digits"
}
