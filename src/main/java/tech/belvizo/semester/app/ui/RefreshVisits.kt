package tech.belvizo.semester.app.ui

/**
 * A suspending wrapper that delegates to updateVisits() and returns its result.
 */
suspend fun AppViewModel.refreshVisits() = updateVisits()
