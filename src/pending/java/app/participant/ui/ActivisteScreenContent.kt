/*
 * Draws the Activiste survey screen as a column: a header from showTitledCard with a back action
 * and step label, an optional progress section, and then one of three bodies. A finished survey
 * shows a confirmation wired to onBack. A missing response shows a waiting text. Otherwise the
 * step content and a button appear, and the button runs a CardTemplate built from the same state
 * holders. All drawing goes through calls on composer cast to M.r_2.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import app.compose.MutedTextColor
import cg.avenir.participant.data.ActivisteSurveyResponse
import cg.avenir.participant.data.AvenirApi

class ActivisteScreenContent(
    private val isCompleted: Boolean,
    private val onBack: () -> Unit,
    private val totalSteps: Int,
    private val applicationId: String,
    private val stepCounter: M.i0_2,
    private val responseState: MutableState<ActivisteSurveyResponse?>,
    private val isLastStep: Boolean,
    private val questionState: MutableState<Any?>,
    private val formState: W.w_2<*>,
    private val answerState: MutableState<String?>,
    private val stepIndexState: MutableState<Int>,
    private val errorState: MutableState<String?>,
    private val draftState: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>,
    private val submitState: MutableState<Boolean>,
    private val canSubmit: Boolean,
    private val stepViewModel: L3.c_2,
    private val api: AvenirApi,
    private val onSubmit: () -> Unit,
    private val nextLabelState: MutableState<Boolean>
) : (androidx.compose.foundation.layout.b_2, M.n_2, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.b_2, composer: M.n_2, changed: Int) {
        // The body is skipped only when changed masked with 0x11 equals exactly 16 and C() returns
        // true, in which case P() runs instead. For example, changed 16 gives 16 xor 16 = 0 and
        // defers to C(), while changed 17 gives 1 and always draws.
        if ((((changed) and (0x11)) xor (16)) != 0 || !((composer as M.r_2)).C()) {
            // modifier is the base for the placeholder text's padding and the button column's
            // padding; screenModifier is used only on the outer column.
            val modifier = Y.n_2.a
            val screenModifier = u.c_2.h(
                u.c_2.j(
                    u.c_2.k(
                        androidx.compose.foundation.layout.c_2.c
                    )
                )
            )
            val verticalArrangement = u.j_2.c
            val horizontalAlignment = Y.b_2.p
            val columnPolicy = u.r_2.a(
                verticalArrangement, horizontalAlignment, composer, 0
            )
            val composerImpl = composer as M.r_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = Y.a_2.d(composer, screenModifier)
            val nodeFactory = w0.j_2.b
            // Every child node follows this sequence: a0, then l(nodeFactory) when O is true or j0
            // otherwise, then the policy, local map, key hash and modifier setters. The box and
            // button column below repeat it, and each a0 is closed by a later p(true).
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy = w0.j_2.f
            M.c1_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = w0.j_2.e
            M.c1_2.a(composer, localMap, setLocalMap)
            val setKeyHash = w0.j_2.g
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                c.j_2.u(
                    compositeKeyHash,
                    composerImpl,
                    compositeKeyHash,
                    setKeyHash
                )
            }
            val setModifier = w0.j_2.d
            M.c1_2.a(composer, materialized, setModifier)
            // Each W(key) is closed by a p(false) in the same branch, nested inside the a0/p(true)
            // pairs, and any new branch must keep this pairing.
            composerImpl.W(-1294962279)
            val completed = isCompleted
            val backChanged = (composerImpl.g(completed)) or (composerImpl.f(onBack))
            var backAction = composerImpl.L()
            val empty = M.m_2.a
            // The lambda from L() is reused unless completed or onBack report a change or the
            // stored value is the empty marker M.m_2.a; in that case a new HeaderBackAction is
            // built and stored with g0.
            if (backChanged || (backAction === empty)) {
                backAction = HeaderBackAction(completed, onBack, stepCounter, 1)
                composerImpl.g0(backAction)
            }
            val headerBack = backAction as () -> Unit
            composerImpl.p(false)
            val stepCount = totalSteps
            // The label appears only while not completed and a response exists, with nextStep
            // capped at the total: g() 2 of 5 gives 3 / 5, and g() 5 of 5 gives 5 / 5.
            val stepLabel = if ((!completed) && (responseState.value != null)) {
                val nextStep = stepCounter.g() + 1
                val shownStep = (if (((nextStep) > (stepCount))) stepCount else nextStep)
                (("" + (shownStep)) + " / ") + (stepCount)
            } else {
                null
            }
            showTitledCard(
                6,
                composer,
                "Activiste",
                stepLabel,
                headerBack
            )
            composerImpl.W(-1294955790)
            // Progress is the one-based step over the total: g() 1 with 5 steps gives (1 + 1) / 5
            // = 0.4.
            val showProgress = !(completed) && (responseState.value != null)
            if (showProgress) {
                val progress = (((stepCounter.g()).toFloat()) + 1.0f) / stepCount
                showProgressSection(
                    progress,
                    composer,
                    0
                )
            }
            composerImpl.p(false)
            // Three exclusive bodies follow. Completed wins even when a response exists, then a
            // null response, then the step form.
            if (completed) {
                composerImpl.W(-1488760423)
                val fillModifier = u.t_2.c()
                // The confirmation sits in a box whose policy comes from u.o_2.e with Y.b_2.h and
                // false, built with the same node sequence as the outer column.
                val boxPolicy = u.o_2.e(Y.b_2.h, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.m()
                val boxMaterialized = Y.a_2.d(composer, fillModifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                M.c1_2.a(composer, boxPolicy, setMeasurePolicy)
                M.c1_2.a(composer, boxLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                    c.j_2.u(
                        boxKeyHash, composerImpl, boxKeyHash, setKeyHash
                    )
                }
                M.c1_2.a(composer, boxMaterialized, setModifier)
                // showContinueScreen gets onBack directly, not the HeaderBackAction wrapper used
                // by the header.
                showContinueScreen(
                    54, composer, "Fiche enregistrée", "Tes compétences sont notées · +30 pts.", onBack
                )
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                // While responseState is null, only the waiting text shows, padded 24 from
                // modifier in MutedTextColor, and neither step content nor a button is drawn.
                if (((responseState.value) == null)) {
                    composerImpl.W(-1488499341)
                    J.e2_2.b(
                        "On prépare\u2026",
                        androidx.compose.foundation.layout.a_2.h(
                            modifier,
                            24
                        ),
                        MutedTextColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        438,
                        0,
                        131064
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.W(-1488193960)
                    val contentModifier = u.t_2.c()
                    // The key lambda from G3.x_2(27) is built only when L() returns the empty
                    // marker, since no input is checked; after that the stored one is reused.
                    composerImpl.W(-1294933819)
                    var contentKeyAction = composerImpl.L()
                    if (contentKeyAction === (empty)) {
                        contentKeyAction = G3.x_2(27)
                        composerImpl.g0(contentKeyAction)
                    }
                    val contentKey = contentKeyAction as (Any?) -> Any?
                    composerImpl.p(false)
                    // i3.n_2.a receives applicationId first and the label activiste-step, along
                    // with an ActivisteStepContent holding the step states, wrapped by U.c_2.c
                    // under its own key.
                    i3.n_2.a(
                        applicationId,
                        contentModifier,
                        contentKey,
                        null,
                        "activiste-step",
                        null,
                        U.c_2.c(
                            1613767318, ActivisteStepContent(
                                isLastStep,
                                stepCounter,
                                responseState,
                                questionState,
                                formState,
                                answerState,
                                stepIndexState,
                                errorState,
                                draftState,
                                loadingState,
                                submitState
                            ), composer
                        ),
                        composer,
                        1597824
                    )
                    // The button column is padded 20 and 12 from modifier and gets a policy from
                    // the same arrangement and alignment as the outer column.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.i(
                        modifier,
                        20,
                        12
                    )
                    val buttonPolicy = u.r_2.a(
                        verticalArrangement, horizontalAlignment, composer, 0
                    )
                    val buttonKeyHash = composerImpl.P
                    val buttonLocalMap = composerImpl.m()
                    val buttonMaterialized = Y.a_2.d(composer, buttonModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    M.c1_2.a(composer, buttonPolicy, setMeasurePolicy)
                    M.c1_2.a(composer, buttonLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.L() != buttonKeyHash) {
                        c.j_2.u(
                            buttonKeyHash,
                            composerImpl,
                            buttonKeyHash,
                            setKeyHash
                        )
                    }
                    M.c1_2.a(composer, buttonMaterialized, setModifier)
                    // Shows an ellipsis while nextLabelState is true; otherwise it shows Envoyer
                    // on the last step and Continuer before it.
                    val value = if (!(nextLabelState.value as Boolean)) {
                        if (isLastStep) {
                            "Envoyer"
                        } else {
                            "Continuer"
                        }
                    } else {
                        "\u2026"
                    }
                    // Enabled only when canSubmit holds and nextLabelState is false, so the button
                    // is disabled whenever the ellipsis shows.
                    val buttonEnabled = (canSubmit) && !(nextLabelState.value as Boolean)
                    composerImpl.W(1621251574)
                    // The button lambda is rebuilt when isLastStep, stepViewModel, api or onSubmit
                    // report a change, or when nothing is stored yet.
                    val actionChanged = (((composerImpl.g(isLastStep)) or (composerImpl.h(
                        stepViewModel
                    ))) or (composerImpl.h(
                        api
                    ))) or (composerImpl.f(onSubmit))
                    var nextAction = composerImpl.L()
                    if ((actionChanged) || (nextAction === (empty))) {
                        // CardTemplate receives the same state holders this screen reads, plus
                        // api, onSubmit and stepCounter.
                        nextAction = CardTemplate(
                            isLastStep,
                            formState,
                            stepViewModel,
                            nextLabelState,
                            questionState,
                            answerState,
                            stepIndexState,
                            draftState,
                            loadingState,
                            submitState,
                            errorState,
                            api,
                            onSubmit,
                            stepCounter
                        )
                        composerImpl.g0(nextAction)
                    }
                    val buttonAction = nextAction as () -> Unit
                    composerImpl.p(false)
                    ActionButton(
                        value,
                        null,
                        buttonEnabled,
                        buttonAction,
                        composer,
                        0,
                        2
                    )
                    // p(true) closes the button column node, and p(false) closes the
                    // W(-1488193960) call opened for the form branch.
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
            }
            // Closes the outer column node; when the body is skipped, only P() runs.
            composerImpl.p(true)
        } else {
            (composer as M.r_2).P()
        }
    }
}
