/*
 * Declares the camera screen route, whose path carries a sessionId argument.
 */
package tech.belvizo.semester.app.ui.navigation

data object CameraPage : Route("CameraScreen/{sessionId}")
