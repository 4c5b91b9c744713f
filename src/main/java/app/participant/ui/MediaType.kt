package app.participant.ui

/** Which media the photo picker offers. */
enum class MediaType { Images, Videos, All }
