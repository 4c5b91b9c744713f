/*
 * Wraps the sign-in inputs as a (KeyboardActionScope) -> Unit for use where a keyboard action is
 * expected. Each invocation ignores the scope and passes the stored fields to signIn in
 * constructor order.
 */
package app.participant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import cg.avenir.participant.data.AvenirApi
import kotlinx.coroutines.CoroutineScope

class KeyboardActionsHandler(
    private val isEnabled: Boolean,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val api: AvenirApi,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
    private val onSignedIn: () -> Unit,
    private val shake: Animatable<Float, AnimationVector1D>,
) : (KeyboardActionScope) -> Unit {
    /**
     * The MutableState fields are held by reference, so signIn sees their values at invocation
     * time, while isEnabled is fixed when the handler is built.
     */
    override fun invoke(actionScope: KeyboardActionScope) {
        signIn(
            isEnabled, focusManager, scope, loading, errorMessage, api,
            username, password, onSignedIn, shake
        )
    }
}
