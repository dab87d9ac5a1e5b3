package tech.belvizo.semester.app.ui

/**
 * A suspending wrapper that returns the result of fetchCourse() unchanged.
 */
suspend fun AppViewModel.loadCourse() = fetchCourse()
