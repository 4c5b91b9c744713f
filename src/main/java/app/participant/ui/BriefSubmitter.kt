/*
 * Runs the proof upload for an application on the IO dispatcher, then folds the outcome into the
 * Compose state it is given. Loading is cleared first. An accepted reply marks the brief
 * submitted, sent and pending, and a refused or failed upload stores an error message. The class
 * wraps the same call as a suspend lambda over a CoroutineScope.
 */
package app.participant.ui

import app.participant.FileSnapshot
import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.AvenirApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * withContext returns the upload's Result once the upload has finished, and .also then runs on the
 * caller's context, so every state write below follows the upload and the same Result is returned
 * to the caller.
 */
internal suspend fun BriefSubmitter(
    api: AvenirApi,
    applicationId: String,
    story: String,
    photos: MutableState<List<FileSnapshot>>,
    videos: MutableState<List<FileSnapshot>>,
    loading: MutableState<Boolean>,
    viewModel: DashboardViewModel,
    submitted: MutableState<Boolean>,
    sent: MutableState<Boolean>,
    briefState: MutableState<ApplicationBrief?>,
    errorMessage: MutableState<String>
) = withContext(Dispatchers.IO) {
    uploadProofFilesJob(api, applicationId, story, photos, videos)
}.also {
    // Clearing loading before the Result is inspected means the flag drops for accepted, refused
    // and thrown outcomes alike.
    loading.value = false
    it.onSuccess {
        // A successful Result can still carry a refusal. When ok is false, only errorMessage is
        // set, with the reply's message or a default, and submitted, sent and the brief stay
        // untouched.
        if (it.ok) {
            submitted.value = true
            sent.value = true
            // With no brief in state yet, a new ApplicationBrief holding only applicationId
            // becomes the base of the copy.
            val base = briefState.value ?: ApplicationBrief(id = applicationId)
            // A resubmitted brief goes back to review, so earlier comments are cleared.
            val updated = base.copy(proofStatus = "pending", nationalComment = null, reviewComment = null)
            briefState.value = updated
            // The view model receives the same updated object just written to briefState, so the
            // screen and the dashboard hold the same brief.
            viewModel.updateApplication(updated)
        } else {
            errorMessage.value = it.message ?: "Envoi refusé."
        }
    }.onFailure { errorMessage.value = it.message ?: "Envoi impossible." }
}

/** BriefSubmitter as a coroutine body, for the Java callers that launch it (SubmitPostAction kind 0). */
class BriefSubmitter(
    private val api: AvenirApi,
    private val applicationId: String,
    private val story: String,
    private val photos: MutableState<List<FileSnapshot>>,
    private val videos: MutableState<List<FileSnapshot>>,
    private val loading: MutableState<Boolean>,
    private val viewModel: DashboardViewModel,
    private val submitted: MutableState<Boolean>,
    private val sent: MutableState<Boolean>,
    private val briefState: MutableState<ApplicationBrief?>,
    private val errorMessage: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The call passes eleven arguments and leaves out the continuation, so it resolves to the
     * top-level suspend function rather than to this class's constructor.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        BriefSubmitter(api, applicationId, story, photos, videos, loading, viewModel, submitted, sent, briefState, errorMessage)
    }
}
