/*
 * Lays out one survey question inside a composer-managed node. The node holds an optional
 * headline, a "Question N" label, the prompt, one OptionButton per option, an optional footnote
 * and a trailing element. The node is first set up from a modifier and a measure policy, then its
 * children are emitted, and the closing p(true) ends it. Answers are read from the answers map by
 * question id.
 */
package app.participant.ui

import app.participant.theme.ThemeColors
import app.participant.util.ComposeNodeHelper
import cg.avenir.participant.data.SurveyOption
import cg.avenir.participant.data.SurveyQuestion

class SurveyQuestionContent(
    val headline: String,
    val question: SurveyQuestion,
    val footnote: String,
    val showFeedback: Boolean,
    val progress: M.i0_2,
    val answers: W.w_2
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        state: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val composer1 = composer as M.n_2
        val modifier = androidx.compose.foundation.layout.a_2.i(
            i1.d_2.o(
                androidx.compose.foundation.layout.c_2.c,
                i1.d_2.m(composer1)
            ),
            20,
            16
        )
        val measurePolicy = u.r_2.a(
            u.g_2(14),
            Y.b_2.p,
            composer1,
            6
        )
        // composer is cast both to M.n_2 and to M.r_2, and both names refer to the same object.
        val composerImpl = composer as M.r_2
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = Y.a_2.d(composer1, modifier)
        val composeNode = w0.j_2.b
        composerImpl.a0()
        // Whether l(composeNode) or j0() runs depends on the O flag. Either way, the measure
        // policy, locals and modifier are then applied in this order through M.c1_2.a.
        if (composerImpl.O) {
            composerImpl.l(composeNode)
        } else {
            composerImpl.j0()
        }
        M.c1_2.a(composer1, measurePolicy, w0.j_2.f)
        M.c1_2.a(composer1, localMap, w0.j_2.e)
        val setCompositeKeyHash = w0.j_2.g
        // The key hash is written only when O is set or when L() differs from the hash read from P
        // at the start.
        if (composerImpl.O
            || composerImpl.L() != compositeKeyHash
        ) {
            ComposeNodeHelper.updateCompositeKeyHash(
                compositeKeyHash,
                composerImpl,
                compositeKeyHash,
                setCompositeKeyHash
            )
        }
        M.c1_2.a(composer1, materializedModifier, w0.j_2.d)
        composerImpl.W(-1733747151)
        val state1 = progress
        // The headline shows only while progress.g() is 0. The label adds 1, so a g() of 0 shows
        // "Question 1" and a g() of 2 shows "Question 3".
        if (state1.g() == 0) {
            J.e2_2.b(
                headline, null, ThemeColors.accent, a.a_2.u(14), null, null, null, 0L, null, null,
                a.a_2.u(20), 0, false, 0, 0, null, null, composer1, 3456, 6, 130034
            )
        }
        composerImpl.p(false)
        val boldWeight = K0.k_2.j
        J.e2_2.b(
            "Question ${state1.g() + 1}", null, ThemeColors.secondaryText, a.a_2.u(11), null, boldWeight, null,
            a.a_2.t(1.1), null, null, 0L, 0, false, 0, 0, null, null, composer1, 12782976, 0, 130898
        )
        J.e2_2.b(
            question.prompt, null, ThemeColors.primaryText, a.a_2.u(24), null, boldWeight, null,
            a.a_2.t(-0.4), null, null, a.a_2.u(30), 0, false, 0, 0, null, null, composer1, 200064, 6, 129874
        )
        composerImpl.W(-1733718024)
        for (option: SurveyOption in question.options) {
            val label = option.label
            val questionId = question.id
            // An option is selected when the stored answer for this question id equals the
            // option's id.
            val selected = answers.get(questionId) == option.id
            composerImpl.W(-699145526)
            // The SurveyAnswerAction is rebuilt when answers, question or this option changed, or
            // when L returns M.m_2.a. Each option gets its own W and p(false) pair inside the
            // loop.
            val optionChanged = composerImpl.h(answers) or composerImpl.h(question) or composerImpl.f(option)
            var onSelect = composerImpl.L()
            if (optionChanged || onSelect === M.m_2.a) {
                onSelect = SurveyAnswerAction(
                    answers,
                    question,
                    option,
                    4
                )
                composerImpl.g0(onSelect)
            }
            composerImpl.p(false)
            ProfileScreen.OptionButton(
                label,
                selected,
                false,
                onSelect as Function0<*>,
                composer1,
                0,
                4
            )
        }
        composerImpl.p(false)
        composerImpl.W(-1733709332)
        // The footnote needs both non-blank text and showFeedback, so a blank footnote stays
        // hidden even with feedback on.
        if (!footnote.isBlank() && showFeedback) {
            J.e2_2.b(
                footnote, null, ThemeColors.errorText, a.a_2.u(13), null, K0.k_2.i, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer1, 200064, 0, 131026
            )
        }
        composerImpl.p(false)
        u.c_2.a(composer1, androidx.compose.foundation.layout.c_2.e(Y.n_2.a, 8))
        composerImpl.p(true)
        return Unit
    }
}
