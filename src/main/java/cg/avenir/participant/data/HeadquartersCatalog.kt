/*
 * Maps headquarters numbers to display numbers and to department and city names, and builds list
 * lines, search matches and sort keys from a HeadquartersRow. City and department come from the
 * row's own text when it holds a real value, else from the built-in table keyed by the trimmed
 * number. Display numbers feed line, matches and sortKey, so each one shows and orders rows by the
 * same "major-minor" form.
 */
package cg.avenir.participant.data

object HeadquartersCatalog {
    data class Place(val department: String, val city: String)

    /** Internal headquarters number → displayed number. */
    private val displayByInternal: Map<String, String> = mapOf(
        "27" to "15-2",
        "28" to "15-3",
        "29" to "15-4",
        "30" to "15-5",
        "31" to "15-6",
        "32" to "24-2",
        "33" to "24-3",
        "34" to "26-2",
        "35" to "24-4",
        "36" to "26-5",
        "37" to "26-4",
        "38" to "26-3",
        "39" to "22-2",
        "40" to "23-2",
        "41" to "26-6",
        "42" to "15-7",
        "43" to "26-7",
        "44" to "26-8",
    )

    /**
     * Keyed by internal number; several keys share one place, so a place does not identify a
     * single number.
     */
    private val places: Map<String, Place> = mapOf(
        "1" to Place("Likouala", "Impfondo"),
        "2" to Place("Likouala", "Dongou"),
        "3" to Place("Likouala", "Betou"),
        "4" to Place("Sangha", "Ouesso"),
        "5" to Place("Cuvette", "Oyo"),
        "6" to Place("Cuvette", "Owando"),
        "7" to Place("Cuvette-Ouest", "Ewo"),
        "8" to Place("Nkeni-Alima", "Gamboma"),
        "9" to Place("Nkeni-Alima", "Ollombo"),
        "10" to Place("Plateaux", "Djambala"),
        "11" to Place("Plateaux", "Lekana"),
        "12" to Place("Djoué-Léfin", "Ignie"),
        "13" to Place("Djoué-Léfin", "Odziba"),
        "14" to Place("Kouilou", "Loango"),
        "15" to Place("Pointe-Noire", "Pointe-Noire"),
        "16" to Place("Pool", "Boko"),
        "17" to Place("Pool", "Kinkala"),
        "18" to Place("Sangha", "Pokola"),
        "19" to Place("Niari", "Dolisie"),
        "20" to Place("Bouenza", "Nkayi"),
        "21" to Place("Congo-Oubangui", "Mossaka"),
        "22" to Place("Lekoumou", "Sibiti"),
        "23" to Place("Bouenza", "Madingou"),
        "24" to Place("Brazzaville", "Brazzaville Sud"),
        "25" to Place("Kouilou", "Hinda"),
        "26" to Place("Brazzaville", "Brazzaville Nord"),
        "27" to Place("Pointe-Noire", "Pointe-Noire"),
        "28" to Place("Pointe-Noire", "Pointe-Noire"),
        "29" to Place("Pointe-Noire", "Pointe-Noire"),
        "30" to Place("Pointe-Noire", "Pointe-Noire"),
        "31" to Place("Pointe-Noire", "Pointe-Noire"),
        "32" to Place("Brazzaville", "Brazzaville Mfilou"),
        "33" to Place("Brazzaville", "Brazzaville Bacongo"),
        "34" to Place("Brazzaville", "Brazzaville Talangaï"),
        "35" to Place("Brazzaville", "Brazzaville Madibou"),
        "36" to Place("Brazzaville", "Brazzaville Poto-Poto"),
        "37" to Place("Brazzaville", "Brazzaville Ouenzé"),
        "38" to Place("Brazzaville", "Brazzaville Moungali"),
        "39" to Place("Lekoumou", "Sibiti"),
        "40" to Place("Bouenza", "Madingou"),
        "41" to Place("Brazzaville", "Brazzaville"),
        "42" to Place("Pointe-Noire", "Loandjili"),
        "43" to Place("Brazzaville", "Brazzaville Nord"),
        "44" to Place("Brazzaville", "Brazzaville Nord"),
    )

    /**
     * Returns the trimmed input, or null when it is empty or is one of the listed "not given"
     * markers, so callers fall back to the table.
     */
    private fun usablePlace(raw: String?): String? {
        val s = raw?.trim().orEmpty()
        if (s.isEmpty()) return null
        // Normalizing only for the test lets spelling variants match, e.g. "Non spécifié" becomes
        // "nonspecifie", which contains "nonspec".
        val norm = s.lowercase()
            .replace("é", "e").replace("è", "e").replace("ê", "e")
            .replace("-", " ").replace("_", " ")
            .replace(Regex("\\s+"), "")
        if (norm.contains("nonspec") ||
            norm.contains("nonindiqu") ||
            norm == "неуказано"
        ) return null
        // The trimmed original is returned, not the normalized form, so accents and hyphens stay
        // visible.
        return s
    }

    /**
     * When the row text is unusable and the number is not in the table, the result is "".
     */
    fun city(row: HeadquartersRow): String =
        usablePlace(row.city) ?: places[row.number.trim()]?.city.orEmpty()

    fun department(row: HeadquartersRow): String =
        usablePlace(row.department) ?: places[row.number.trim()]?.department.orEmpty()

    /**
     * Blank or null input gives "", e.g. "27" gives "15-2", and unlisted numbers come back
     * trimmed.
     */
    fun displayNumber(raw: String?): String {
        val num = raw?.trim().orEmpty()
        if (num.isEmpty()) return ""
        displayByInternal[num]?.let { return it }
        // Text that is not an integer is returned unchanged.
        val asInt = num.toIntOrNull() ?: return num
        if (asInt in 1..26) return num
        return displayByInternal[num] ?: num
    }

    /**
     * Blank parts are dropped, e.g. number "27" with no usable text gives "15-2 - Pointe-Noire -
     * Pointe-Noire".
     */
    fun line(row: HeadquartersRow): String {
        val parts = listOf(displayNumber(row.number), department(row), city(row))
            .filter { it.isNotBlank() }
        return parts.joinToString(" - ")
    }

    fun matches(row: HeadquartersRow, query: String): Boolean {
        val q = query.trim()
        // An empty or all-space query matches every row.
        if (q.isEmpty()) return true
        // Both the display and raw numbers are checked, so "15-2" and "27" both find the same row.
        return displayNumber(row.number).contains(q, ignoreCase = true) ||
            department(row).contains(q, ignoreCase = true) ||
            city(row).contains(q, ignoreCase = true) ||
            row.number.contains(q, ignoreCase = true) ||
            (row.name ?: "").contains(q, ignoreCase = true) ||
            row.label.contains(q, ignoreCase = true)
    }

    /**
     * Rows whose display number is not "N" or "N-M" sort last with Int.MAX_VALUE.
     */
    fun sortKey(raw: String?): Int {
        val num = displayNumber(raw)
        val match = Regex("""^(\d+)(?:-(\d+))?$""").find(num) ?: return Int.MAX_VALUE
        val major = match.groupValues[1].toIntOrNull() ?: return Int.MAX_VALUE
        val minor = match.groups[2]?.value?.toIntOrNull() ?: 0
        // "27" shows as "15-2" and gives 15002, so it sorts right after "15" at 15000.
        return major * 1000 + minor
    }
}
