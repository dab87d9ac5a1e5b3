package tech.belvizo.semester.app.ui

/**
 * A suspending wrapper that returns the result of fetchCourseUnits() unchanged.
 */
suspend fun AppViewModel.loadCourseUnits() = fetchCourseUnits()
