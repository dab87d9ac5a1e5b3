/*
 * Declares a field-free AppEvent singleton shared by all its references.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object RequestRecurrentFeedbackEvent : AppEvent
