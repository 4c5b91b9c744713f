package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope

/**
 * Keyboard action callback that forwards every step field unchanged to the shared sign-in action,
 * so the keyboard and the button take the same path.
 */
class KeyboardActionsHandler(
    private val isFinal: Boolean,
    private val onDone: FocusManager,
    private val stepFormState: CoroutineScope,
    private val answerState: MutableState<Boolean>,
    private val draftState: MutableState<String>,
    private val api: AvenirApi,
    private val questionState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val onSubmit: () -> Unit,
    private val scrollState: Animatable<Float, AnimationVector1D>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        signIn(
            isFinal, onDone, stepFormState, answerState, draftState, api,
            questionState, errorState, onSubmit, scrollState
        )
    }
}
