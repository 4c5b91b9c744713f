/*
 * Builds a canned French help answer for an assistant chat. After a short pause it clears the
 * typing flag, matches the trimmed question against keyword patterns in a fixed order, and appends
 * the chosen answer to the shared message list. Both arguments are Compose state, so the UI
 * redraws after each write.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.delay

/**
 * Suspends, so it must run in a coroutine, and it writes to state owned by the caller.
 */
suspend fun assistantReply(messages: SnapshotStateList<AssistLine>, text: String, typing: MutableState<Boolean>) {
    // If the coroutine is cancelled during this pause, the typing flag stays set and no reply is
    // added.
    delay(280)
    typing.value = false
    // Trimming makes a whitespace-only question count as empty.
    val t = text.trim().toString()
    // The first topic whose keywords appear in the question (ignoring case) picks the reply.
    val reply = when {
        t.isEmpty() -> "Demande-moi une mission, une preuve, le parrainage ou un prix."
        // Patterns match anywhere inside words, so "famille" contains "ami" and gets the referral
        // answer before later topics are checked.
        Regex("parrain|referral|invite|ami|filleul", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Invite un ami avec ton lien (Profil → Parrainage). Tu gagnes 5 % de ses points validés."
        Regex("prix|récompens|recompens|boutique|commander", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Onglet Prix → un objet → Commander. Le solde libre sert aux commandes."
        Regex("loter|ticket|билет", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Chaque mission validée pendant la période ouverte donne un billet. Prix → Loterie."
        Regex("mission|preuve|candidat|postul", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Missions → choisis → Je prends cette mission → photo + texte. Le QG national valide, puis les points arrivent."
        Regex("message|messager|support|groupe|écri", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Messager → Support pour écrire au QG. Le canal est en lecture seule."
        Regex("point|solde|carotte|морков", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Les points arrivent quand une mission est validée. Le solde libre paie les prix — vois Profil."
        Regex("choisis|activiste|formation|formulaire|anket", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Menu → Formulaires : Choisis, Activiste, Test de formation. Réponds à tout, puis envoie."
        Regex("profil|série|quotidien|daily|login", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Menu → Profil : tes points, la série quotidienne et tes infos."
        Regex("règlement|regle|sanction|avert", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Menu → Règles : avertissements F1–F5, sanctions et recours."
        Regex("guide|comment|utiliser|appli", RegexOption.IGNORE_CASE).containsMatchIn(t) ->
            "Sur Accueil, touche Guide pour un parcours pas à pas."
        else -> "Je peux t’aider sur les missions, le parrainage, les prix et les formulaires. Ou ouvre Guide."
    }
    // The reply is added only after the typing flag has been cleared.
    messages += AssistLine(false, reply)
}
