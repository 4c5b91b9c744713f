/*
 * Fetches the geography options off the main thread and publishes the result into three Compose
 * states. The loading flag is cleared first, then either the options are stored or an error
 * message is set. The class holds those states so the load can run as a suspend block that takes a
 * CoroutineScope.
 */
package app.participant.ui

import androidx.compose.runtime.MutableState
import cg.avenir.participant.data.AvenirApi
import cg.avenir.participant.data.GeographyOption
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadGeographyCoroutine(
    api: AvenirApi,
    loadingState: MutableState<Boolean>,
    optionsState: MutableState<List<GeographyOption>>,
    errorState: MutableState<String>
) {
    // Any exception from the call becomes null, so it falls into the error branch with the default
    // message.
    val response = withContext(Dispatchers.IO) { runCatching { api.geography() }.getOrNull() }
    loadingState.value = false
    if (response?.ok == true) {
        optionsState.value = response.options
        // Clears only the error text left by an earlier failed load and keeps any other error.
        if (errorState.value.contains("Impossible de charger")) errorState.value = ""
    } else {
        errorState.value = response?.message ?: "Impossible de charger les départements."
    }
}

/** The geography load as a coroutine block (AuthFormResetAction kind 2 launches it). */
class LoadGeographyCoroutine(
    private val api: AvenirApi,
    private val loadingState: MutableState<Boolean>,
    private val optionsState: MutableState<List<GeographyOption>>,
    private val errorState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadGeographyCoroutine(api, loadingState, optionsState, errorState)
}
