/*
 * Runs one of several single-argument functions chosen by caseIndex. These narrow an Element,
 * supply screen transitions, scale slide offsets, build list keys and match role titles in two
 * languages. Each branch casts its argument first, so a value of the wrong type throws. The else
 * branch accepts a String and returns Unit.
 */
package app.internal

import app.animation.EnterExitTransitions
import app.animation.TransitionScope
import app.context.Element
import app.participant.ui.MainScreenKt
import app.participant.ui.StatusBadge
import app.transition.TransitionPairs
import cg.avenir.participant.data.ArchiveTask
import cg.avenir.participant.data.CabinetRule
import cg.avenir.participant.data.HeadquartersCatalog
import cg.avenir.participant.data.HeadquartersRow
import cg.avenir.participant.data.HqRequestRow
import cg.avenir.participant.data.SanctionRow
import java.util.regex.Pattern

/** Single-argument lambdas grouped by case index: transitions, keys and role matchers. */
internal class ValueSelector(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // A null input, or one that is not a ContextElement, yields null.
                val element = value as Element?
                element as? ContextElement
            }
            1 -> {
                val scope = value as TransitionScope
                // Combines the enter and exit transitions, each built with null and 3. Case 27
                // returns the same pair.
                TransitionPairs.combine(EnterExitTransitions.enter(null, 3), EnterExitTransitions.exit(null, 3))
            }
            2 -> {
                val scope = value as TransitionScope
                // Cases 2 to 5 ignore the scope and return transitions stored in MainScreenKt.
                MainScreenKt.enterTransition
            }
            3 -> {
                val scope = value as TransitionScope
                MainScreenKt.exitTransition
            }
            4 -> {
                val scope = value as TransitionScope
                MainScreenKt.tabEnterTransition
            }
            5 -> {
                val scope = value as TransitionScope
                MainScreenKt.tabExitTransition
            }
            6 -> {
                val it = value as Int
                // Integer division truncates toward zero: 100 gives 12, and 7 gives 0. Case 9
                // repeats this.
                it / 8
            }
            7 -> {
                // The value is negated before dividing: 100 gives -8, and inputs from 0 to 11 give
                // 0.
                val it = value as Int
                -it / 12
            }
            8 -> {
                // Same formula as case 7.
                val it = value as Int
                -it / 12
            }
            9 -> {
                val it = value as Int
                it / 8
            }
            10 -> {
                val it = value as Int
                it
            }
            11 -> {
                // The key joins kind, missionNumber and completedAt with hyphens, so tasks sharing
                // all three get equal keys.
                val task = value as ArchiveTask
                "${task.kind}-${task.missionNumber}-${task.completedAt}"
            }
            12 -> {
                val it = value as CabinetRule
                // A blank code falls back to the title.
                it.code.ifBlank { it.title }
            }
            13 -> {
                val it = value as SanctionRow
                // A blank id falls back to reason and status joined by a pipe, so rows sharing
                // both get equal keys.
                it.id.ifBlank { "${it.reason}|${it.status}" }
            }
            14 -> {
                val it = value as String
                // Both alternatives are anchored only at the start, so trailing text is allowed.
                // Case is ignored for non-ASCII letters too. The pattern is compiled on every
                // call.
                Pattern.compile("^Старший\\s+штаб|^Responsable\\s+(?:de|du)\\s+QG", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
            }
            15 -> {
                val it = value as StatusBadge
                it.label
            }
            16 -> {
                val it = value as String
                // A title containing either substring anywhere, in any case, returns false before
                // the second pattern is tried. For example, the case 18 title is rejected here.
                if (Pattern.compile("НШ|national", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
                    ) {
                    false
                } else {
                    // The first alternative allows an optional comma and any spacing between its
                    // two words.
                    Pattern.compile("^Активист\\s*,?\\s*штаб|^Activiste(?:\\s+de)?\\s+QG|^Activiste\\s*,\\s*QG", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
                }
            }
            17 -> {
                val it = value as String
                // Cases 17 to 24 share this shape. The Russian title must equal the string
                // exactly, including case. The French pattern ignores case and is anchored at both
                // ends, so extra text fails.
                it == "Медиаспециалист" || Pattern.compile("^Sp[eé]cialiste\\s+m[eé]dias$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
            }
            18 -> {
                val it = value as String
                it == "Активист НШ" || Pattern.compile("^Activiste\\s+du\\s+QG\\s+national$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
            }
            19 -> {
                val it = value as String
                it == "Национальный координатор" || Pattern.compile("^Coordinateur\\s+national$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
            }
            20 -> {
                val it = value as String
                it == "Координатор Север" || Pattern.compile("^Coordinateur\\s+Nord$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
            }
            21 -> {
                val it = value as String
                it == "Координатор Центр" || Pattern.compile("^Coordinateur\\s+Centre$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
            }
            22 -> {
                val it = value as String
                it == "Координатор Бразза" || Pattern.compile("^Coordinateur\\s+Brazzaville$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
            }
            23 -> {
                val it = value as String
                it == "Координатор Океан" || Pattern.compile("^Coordinateur\\s+Oc[eé]an$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
            }
            24 -> {
                val it = value as String
                it == "Координатор Запад" || Pattern.compile("^Coordinateur\\s+Ouest$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(it).find()
            }
            25 -> {
                val row = value as HeadquartersRow
                // Derives the key from row.number through HeadquartersCatalog.sortKey. Case 26
                // passes the same number to displayNumber instead.
                HeadquartersCatalog.sortKey(row.number)
            }
            26 -> {
                val row = value as HeadquartersRow
                HeadquartersCatalog.displayNumber(row.number)
            }
            27 -> {
                val scope = value as TransitionScope
                // Same transition pair as case 1.
                TransitionPairs.combine(EnterExitTransitions.enter(null, 3), EnterExitTransitions.exit(null, 3))
            }
            28 -> {
                val it = value as HqRequestRow
                // A blank id falls back to headquartersNumber, status and createdAt joined by
                // hyphens.
                it.id.ifBlank { "${it.headquartersNumber}-${it.status}-${it.createdAt}" }
            }
            else -> {
                // Any caseIndex outside 0 to 28 lands here. The String cast still runs, so a
                // non-String value throws before Unit is returned.
                val it = value as String
                Unit
            }
        }
    }
}
