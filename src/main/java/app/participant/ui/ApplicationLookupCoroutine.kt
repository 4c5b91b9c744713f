/*
 * Resolves the brief for applicationId: the mission's own application when its id matches,
 * otherwise the matching entry from the full list, otherwise the mission's application.
 */
package app.participant.ui

import cg.avenir.participant.data.ApplicationBrief
import cg.avenir.participant.data.AvenirApi

suspend fun ApplicationLookupCoroutine(
    scope: kotlinx.coroutines.CoroutineScope,
    missionId: Int?,
    api: AvenirApi,
    applicationId: String
): ApplicationBrief? {
    // Failures in either api call are caught and the function returns null.
    return runCatching {
        val application = if (missionId != null) api.mission(missionId).application else null
        val currentId =
            if (application != null) application.id else null
        val isCurrent = ((currentId) != null) && ((currentId) == applicationId)
        if (!isCurrent) {
            api.applications()
                .applications.firstOrNull { it.id == applicationId } ?: application
        } else {
            application
        }
    }.getOrNull()
}
