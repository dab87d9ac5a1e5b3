/*
 * Singleton AppEvent with no fields; it is recognised only by type.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object PresentationFeedbackRequestEvent : AppEvent
