package app.store

/** A titled group of menu entries; ids are the routes of the panels listed under the title. */
data class NavSection(val title: String, val ids: List<String>)
