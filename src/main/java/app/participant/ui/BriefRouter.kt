/*
 * Decides where a tapped entry leads. If the mission number matches a brief with a non-blank id,
 * and either any brief is allowed or that brief's proof status is "rejected", the brief id goes to
 * onBriefSelected. Otherwise the mission number goes to onMissionSelected, or, with no number, a
 * route name picked from the path prefix goes to onRouteSelected.
 */
package app.participant.ui

import cg.avenir.participant.data.ApplicationBrief

internal class BriefRouter(
    private val missionNumber: Int?,
    private val allowAny: Boolean,
    private val onBriefSelected: (String) -> Unit,
    private val onMissionSelected: (Int) -> Unit,
    private val path: String,
    private val onRouteSelected: (String) -> Unit,
    private val briefs: List<ApplicationBrief>,
) : () -> Unit {
    override fun invoke() {
        val brief = missionNumber?.let { value -> briefs.firstOrNull { it.missionNumber == value } }
        val briefId =
            brief
                ?.id
                ?.takeIf { !it.isBlank() }

        // Without allowAny, a matched brief opens directly only when proofStatus equals "rejected"
        // exactly; any other status falls through to onMissionSelected with the same number.
        if (briefId != null && (allowAny || brief?.proofStatus == "rejected")) {
            onBriefSelected(briefId)
            return
        }

        when {
            missionNumber != null -> onMissionSelected(missionNumber)
            path.startsWith("/survey/choisis") -> onRouteSelected("choisis")
            path.startsWith("/survey/activiste") -> onRouteSelected("activiste")
            path.startsWith("/survey/formation") -> onRouteSelected("formation")
            path.startsWith("/profile/") -> onRouteSelected("profil")
            else -> onRouteSelected("missions")
        }
    }
}
