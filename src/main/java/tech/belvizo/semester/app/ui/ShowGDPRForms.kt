/*
 * Data-free AppEvent object; one shared instance, nothing stored inside it.
 */
package tech.belvizo.semester.app.ui

import tech.belvizo.semester.utils.AppEvent

object ShowGDPRForms : AppEvent
