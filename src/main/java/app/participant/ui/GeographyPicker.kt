package app.participant.ui

/** Which list the registration form's searchable picker shows. */
enum class GeographyPicker { Department, NearestCenter }
