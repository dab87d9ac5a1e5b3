package tech.belvizo.semester.app.ui

/**
 * A suspending wrapper that returns whatever appEvents() yields on the view model.
 */
suspend fun AppViewModel.loadAppEvents() = appEvents()
