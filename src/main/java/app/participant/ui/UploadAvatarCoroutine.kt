/*
 * Uploads an avatar off the main thread while the uploading flag is set, then reports the outcome
 * through Compose states. A successful response sets successState to false, bumps the shared
 * avatar counter, stamps the update time and asks the view model to refresh. A failure only sets
 * the message.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import app.participant.FileSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadAvatarCoroutine(
    uploadingState: MutableState<Boolean>,
    messageState: MutableState<String>,
    file: FileSnapshot,
    viewModel: DashboardViewModel,
    successState: MutableState<Boolean>,
    updatedAtState: MutableState<Long?>
) {
    uploadingState.value = true
    messageState.value = ""
    
    val result = withContext(Dispatchers.IO) { runCatching { viewModel.uploadAvatar(file) } }
    uploadingState.value = false
    result
        .onSuccess { response ->
            val points = response.pointsAwarded ?: 0
            // For example, an ok response with pointsAwarded 5 shows "+5 pts". If the response is
            // ok but has null or 0 points, the server message is shown, or "Avatar enregistré."
            // when there is none.
            messageState.value = if (!response.ok) {
                response.message ?: "Impossible."
            } else if (points > 0) {
                "Avatar enregistré · +$points pts"
            } else {
                response.message ?: "Avatar enregistré."
            }
            if (response.ok) {
                successState.value = false
                AppUtils.avatarCounter.incrementAndGet()
                updatedAtState.value = System.currentTimeMillis()
                viewModel.requestRefresh(false)
            }
        }
        .onFailure {
            messageState.value = it.message ?: "Impossible d’envoyer l’avatar."
        }
}
