package app.participant.ui

/**
 * Value snapshot of platform status; equal fields make equal instances.
 */
data class PlatformPulseState(
  val points: Int,
  val rank: String,
  val nextTitle: String,
  val unread: Int,
  val noticeIds: Set<String>,
  val linked: Boolean
)
