package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi

/**
 * Keyboard action callback that forwards every step field unchanged to the shared sign-in action,
 * so the keyboard and the button take the same path.
 */
class KeyboardActionsHandler(
    private val isFinal: Boolean,
    private val onDone: d0.g_2,
    private val stepFormState: G3.D_2,
    private val answerState: MutableState<*>,
    private val draftState: MutableState<*>,
    private val api: AvenirApi,
    private val questionState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val onSubmit: () -> Unit,
    private val scrollState: o.c_2,
) : (A.v0_2) -> Unit {
    override fun invoke(scope: A.v0_2) {
        ScreenActions.signIn(
            isFinal, onDone, stepFormState, answerState, draftState, api,
            questionState, errorState, onSubmit, scrollState
        )
    }
}
